/*
 * Declares no navigation actions, and the private constructor prevents any instance.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityCourseContentSCORMFragmentDirections private constructor() {
    companion object
}
