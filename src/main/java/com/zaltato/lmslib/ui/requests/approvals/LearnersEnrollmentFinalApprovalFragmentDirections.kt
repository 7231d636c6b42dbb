/*
 * Declares no navigation actions: an empty companion and a private constructor.
 */
package com.zaltato.lmslib.ui.requests.approvals

class LearnersEnrollmentFinalApprovalFragmentDirections private constructor() {
    companion object {

    }
}
