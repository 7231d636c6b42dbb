package com.zaltato.lmslib.ui.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the date with the pattern in the device locale; a null date gives an empty string.
 */
@JvmOverloads
fun Date?.formatDate(pattern: String = "dd/MM/yyyy"): String =
    this?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
