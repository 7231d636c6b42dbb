/*
 * Declares no navigation actions, and the private constructor prevents any instances.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsSessionsFragmentDirections private constructor() {
    companion object {
    }
}
