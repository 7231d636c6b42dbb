/*
 * Lets a component react to a back press, and is Serializable so implementations can travel in a
 * Bundle.
 */
package com.zaltato.lmslib.data.models.interfaces

import java.io.Serializable

interface BackHandler : Serializable {
    fun handleBackPress():Boolean
}
