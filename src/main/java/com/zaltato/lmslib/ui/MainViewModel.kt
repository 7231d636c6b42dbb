/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.zaltato.lmslib.ui

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
}
