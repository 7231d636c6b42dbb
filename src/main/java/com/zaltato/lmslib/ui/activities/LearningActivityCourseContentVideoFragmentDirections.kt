/*
 * Holds no navigation actions, and its private constructor prevents instances.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityCourseContentVideoFragmentDirections private constructor() {
    companion object {  }
}
