package com.zaltato.lmslib.ui.calendar

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher

/**
 * Shows the search field's clear icon (its end drawable) while the field has text, and hides it
 * (alpha 0) when the field is empty. The icon keeps its space and touch area either way.
 */
class SearchTextWatcher(private val clearIcon: Drawable?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        clearIcon?.alpha = if (s.isNullOrEmpty()) 0 else 255
    }
}
