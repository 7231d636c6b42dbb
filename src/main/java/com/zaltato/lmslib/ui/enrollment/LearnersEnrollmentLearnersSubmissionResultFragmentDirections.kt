/*
 * Declares no navigation actions; its private constructor prevents creating instances.
 */
package com.zaltato.lmslib.ui.enrollment

class LearnersEnrollmentLearnersSubmissionResultFragmentDirections private constructor() {
    companion object {}
}
