/*
 * Base fragment that turns on options menus, keeps at most one visible progress dialog, and sends
 * a non-blank title to LMSLib's title handler each time the fragment resumes.
 */
package com.zaltato.lmslib.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zaltato.lmslib.LMSLib

abstract class BaseFragment : Fragment() {

    private var progressDialog: Dialog? = null

    /**
     * Subclasses override this to publish a title; the default blank string means onResume reports
     * no title.
     */
    open fun getTitle(): String = ""

    open fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    open fun showProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        progressDialog = showLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Calls getTitle twice, so an override should return the same value both times; nothing
        // happens when titleHandler is null.
        if (getTitle().isNotBlank()) {
            LMSLib.titleHandler?.invoke(getTitle())
        }
    }
}
