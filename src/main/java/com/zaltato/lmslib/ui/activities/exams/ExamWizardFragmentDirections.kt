/*
 * Declares the exam wizard's navigation directions, which define no outgoing actions.
 */
package com.zaltato.lmslib.ui.activities.exams

class ExamWizardFragmentDirections private constructor() {
  public companion object
}
