/*
 * Holds a progress dialog layout whose root is a RelativeLayout, exposed through getRoot and
 * through the public rootContainer field; the private constructor receives both as separate
 * references.
 */
package com.zaltato.lmslib.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LmsViewProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  private LmsViewProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
