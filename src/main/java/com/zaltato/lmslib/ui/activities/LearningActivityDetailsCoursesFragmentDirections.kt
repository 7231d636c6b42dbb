/*
 * Declares no navigation actions; the private constructor blocks outside instantiation.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsCoursesFragmentDirections private constructor() {
  companion object
}
