package com.zaltato.lmslib.ui.dashboard

/**
 * The private constructor blocks instances, and the companion has no navigation actions.
 */
class DashboardHomeFragmentDirections private constructor() {
    companion object {
    }
}
