/*
 * Declares no navigation actions; the private constructor blocks outside instantiation.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsExamDetailsFragmentDirections private constructor() {
  companion object
}
