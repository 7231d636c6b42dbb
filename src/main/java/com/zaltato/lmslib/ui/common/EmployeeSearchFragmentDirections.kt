/*
 * Declares a class that cannot be instantiated; its companion object has no members.
 */
package com.zaltato.lmslib.ui.common

class EmployeeSearchFragmentDirections private constructor() {
    companion object {
    }
}
