/*
 * Declares no navigation actions from the certificates fragment.
 */
package com.zaltato.lmslib.ui.activities

class LearningActivityDetailsCertificatesFragmentDirections private constructor() {
    companion object
}
