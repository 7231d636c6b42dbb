/*
 * Declares no navigation actions; the private constructor and empty companion expose nothing.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityCourseContentImageFragmentDirections private constructor() {
    companion object {

    }

}
