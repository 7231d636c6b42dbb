/*
 * Declares no navigation actions: nothing can construct it, and its companion is empty.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsSurveyDetailsFragmentDirections private constructor() {
  companion object
}
