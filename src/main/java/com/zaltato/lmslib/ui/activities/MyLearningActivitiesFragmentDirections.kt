/*
 * Holds no navigation actions: the private constructor and empty companion expose nothing.
 */
package com.zaltato.lmslib.ui.activities

class MyLearningActivitiesFragmentDirections private constructor() {
  companion object
}
