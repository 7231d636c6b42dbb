/*
 * Cannot be instantiated and declares no navigation actions.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsSurveyWizardFragmentDirections private constructor() {

    companion object
}
