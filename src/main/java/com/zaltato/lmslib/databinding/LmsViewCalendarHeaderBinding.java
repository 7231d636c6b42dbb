/*
 * Wraps an inflated calendar header: a LinearLayout with a month title, next and previous month
 * labels, and an included legend. Those children are exposed as final fields. bind looks up each
 * child under the given root, and for the legend it hands the found view to
 * LmsViewCalendarDayLegendBinding.bind, so the header carries a nested binding instead of a raw
 * view.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltato.lmslib.R;

public final class LmsViewCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView headerNextMonthLabel;

  @NonNull
  public final TextView headerPreviousMonthLabel;

  /**
   * Built during bind from the child with id legendLayout, and only after the three label lookups
   * have succeeded.
   */
  @NonNull
  public final LmsViewCalendarDayLegendBinding legendLayout;

  private LmsViewCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerLabel, @NonNull TextView headerNextMonthLabel,
      @NonNull TextView headerPreviousMonthLabel,
      @NonNull LmsViewCalendarDayLegendBinding legendLayout) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.headerNextMonthLabel = headerNextMonthLabel;
    this.headerPreviousMonthLabel = headerPreviousMonthLabel;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsViewCalendarHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.headerNextMonthLabel;
      TextView headerNextMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerNextMonthLabel == null) {
        break missingId;
      }

      id = R.id.headerPreviousMonthLabel;
      TextView headerPreviousMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerPreviousMonthLabel == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // The nested bind runs only once the legend view has been found. An exception thrown inside
      // it propagates out of this method without reaching the header's own missing-view message.
      LmsViewCalendarDayLegendBinding binding_legendLayout = LmsViewCalendarDayLegendBinding.bind(legendLayout);

      // The cast requires the root passed to bind to be a LinearLayout. Any other type fails here
      // with a ClassCastException, after all children have already been found.
      return new LmsViewCalendarHeaderBinding((LinearLayout) rootView, headerLabel,
          headerNextMonthLabel, headerPreviousMonthLabel, binding_legendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
