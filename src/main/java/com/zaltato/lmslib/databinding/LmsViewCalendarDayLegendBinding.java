package com.zaltato.lmslib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the weekday legend included in the calendar header. Nothing reads its children, so
 * it holds only the root.
 */
public final class LmsViewCalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LmsViewCalendarDayLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated legend. The root must be a LinearLayout.
   */
  @NonNull
  public static LmsViewCalendarDayLegendBinding bind(@NonNull View rootView) {
    return new LmsViewCalendarDayLegendBinding((LinearLayout) rootView);
  }
}
