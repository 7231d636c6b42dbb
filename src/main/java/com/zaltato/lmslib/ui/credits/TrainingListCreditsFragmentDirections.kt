/*
 * Empty holder: its private constructor and bare companion offer nothing to call.
 */
package com.zaltato.lmslib.ui.credits

class TrainingListCreditsFragmentDirections private constructor() {
    companion object
}
