/*
 * Declares no navigation actions for this screen; the private constructor prevents instances.
 */
package com.zaltato.lmslib.ui.enrollment

class SelfEnrollmentFragmentDirections private constructor() {
    companion object {
    }
}
