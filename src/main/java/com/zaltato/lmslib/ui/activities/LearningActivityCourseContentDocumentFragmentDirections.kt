/*
 * Holds no navigation actions; the private constructor prevents instances.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityCourseContentDocumentFragmentDirections private constructor() {
    companion object
}
