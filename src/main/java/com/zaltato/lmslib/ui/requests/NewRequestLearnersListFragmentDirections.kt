package com.zaltato.lmslib.ui.requests

/**
 * Its companion is empty, so it offers no navigation actions from the learners list screen.
 */
class NewRequestLearnersListFragmentDirections private constructor() {
  companion object
}
