/*
 * Declares no navigation actions, and its private constructor prevents any instance.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsSCORMDetailsFragmentDirections private constructor() {
    companion object
}
