/*
 * Declares no navigation actions from the withdraw form; nothing can be created or called.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityWithdrawFormFragmentDirections private constructor() {
    companion object {
    }
}
