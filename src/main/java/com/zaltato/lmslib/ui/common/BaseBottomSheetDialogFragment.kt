/*
 * Gives bottom sheet fragments one progress dialog, which showProgressDialog creates only when
 * none is showing and dismissProgressDialog closes.
 */
package com.zaltato.lmslib.ui.common

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var progressDialog: Dialog? = null

    open fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    open fun showProgressDialog() {
        // Skips creating a second dialog while one is visible, so repeated calls don't stack
        // dialogs.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        progressDialog = showLoadingDialog()
    }
}
