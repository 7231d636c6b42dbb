/*
 * The private constructor prevents instances, and no navigation actions are declared.
 */
package com.zaltato.lmslib.ui.dashboard

class MyDashboardFragmentDirections private constructor() {
    companion object
}
