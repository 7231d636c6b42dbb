/*
 * A holder that can't be instantiated and whose empty companion declares no navigation actions.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsAttendanceFragmentDirections private constructor() {
    companion object
}
