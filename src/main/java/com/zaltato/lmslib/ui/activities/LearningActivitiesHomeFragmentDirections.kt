/*
 * Empty navigation holder for the home fragment, with no actions.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivitiesHomeFragmentDirections private constructor() {
    companion object
}
