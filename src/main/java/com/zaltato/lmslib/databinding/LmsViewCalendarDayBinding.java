/*
 * Wraps an inflated calendar day cell: a ConstraintLayout holding a day label and a row of three
 * event indicator views. Each child is exposed as a typed final field. The static bind method
 * resolves every child from a given root view and then passes them to the private constructor, so
 * a caller never receives a partly filled instance.
 */
package com.zaltato.lmslib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltato.lmslib.R;

public final class LmsViewCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDayLabel;

  /**
   * Refers to the same object as the root view, because bind casts rootView itself rather than
   * looking up a child for it.
   */
  @NonNull
  public final ConstraintLayout calendarDayLayout;

  @NonNull
  public final View courseEventIndicator;

  @NonNull
  public final View examEventIndicator;

  @NonNull
  public final LinearLayout indicatorsLayout;

  @NonNull
  public final View surveyEventIndicator;

  private LmsViewCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarDayLabel, @NonNull ConstraintLayout calendarDayLayout,
      @NonNull View courseEventIndicator, @NonNull View examEventIndicator,
      @NonNull LinearLayout indicatorsLayout, @NonNull View surveyEventIndicator) {
    this.rootView = rootView;
    this.calendarDayLabel = calendarDayLabel;
    this.calendarDayLayout = calendarDayLayout;
    this.courseEventIndicator = courseEventIndicator;
    this.examEventIndicator = examEventIndicator;
    this.indicatorsLayout = indicatorsLayout;
    this.surveyEventIndicator = surveyEventIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmsViewCalendarDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the id that was just tried, so the code after the block names that id. Example: if
    // courseEventIndicator is absent, the label lookup has already succeeded, id equals
    // R.id.courseEventIndicator, and the thrown message ends with that id's resource name.
    missingId: {
      id = R.id.calendarDayLabel;
      TextView calendarDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayLabel == null) {
        break missingId;
      }

      // This cast runs after the label check, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException rather than with the missing-view error.
      ConstraintLayout calendarDayLayout = (ConstraintLayout) rootView;

      id = R.id.courseEventIndicator;
      View courseEventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (courseEventIndicator == null) {
        break missingId;
      }

      id = R.id.examEventIndicator;
      View examEventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (examEventIndicator == null) {
        break missingId;
      }

      id = R.id.indicatorsLayout;
      LinearLayout indicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsLayout == null) {
        break missingId;
      }

      id = R.id.surveyEventIndicator;
      View surveyEventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (surveyEventIndicator == null) {
        break missingId;
      }

      return new LmsViewCalendarDayBinding((ConstraintLayout) rootView, calendarDayLabel,
          calendarDayLayout, courseEventIndicator, examEventIndicator, indicatorsLayout,
          surveyEventIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
