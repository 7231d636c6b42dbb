/*
 * Navigation directions holder with no actions; the private constructor prevents instances.
 */
package com.zaltato.lmslib.ui.requests.approvals

class RequestApprovalDetailsFragmentDirections private constructor() {
   
    companion object {
       
    }
}
