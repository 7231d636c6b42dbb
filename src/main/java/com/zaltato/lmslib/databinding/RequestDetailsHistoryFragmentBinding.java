/*
 * Declares the binding for the notes-history screen. It holds typed references to the screen's
 * views, plus bindable view-model and fragment slots that the abstract setters fill. Callers
 * inflate through the static methods and then set the fragment and the view model. The
 * implementing class uses both to drive the note text, the checkbox state and the click and toggle
 * callbacks.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.RequestDetailsHistoryFragment;
import com.zaltato.lmslib.ui.requests.RequestDetailsViewModel;

public abstract class RequestDetailsHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final RecyclerView notesRecyclerView;

  @NonNull
  public final CheckBox notifyCheckbox;

  @NonNull
  public final ImageButton sendNote;

  @Bindable
  protected RequestDetailsViewModel mViewModel;

  @Bindable
  protected RequestDetailsHistoryFragment mFragment;

  /**
   * The implementing class supplies the views from its mapped array. _localFieldCount tells the
   * base how many observable fields it may watch: 2 here, one for the note text and one for the
   * request details.
   */
  public RequestDetailsHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout footerLayout, LinearLayout headerLayout,
      EditText notesEditText, RecyclerView notesRecyclerView, CheckBox notifyCheckbox,
      ImageButton sendNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.notesEditText = notesEditText;
    this.notesRecyclerView = notesRecyclerView;
    this.notifyCheckbox = notifyCheckbox;
    this.sendNote = sendNote;
  }

  /**
   * The implementation stores the model, sets its dirty bit and schedules a rebind. Passing null
   * clears the bound note text and unchecks the checkbox on the next pass.
   */
  public abstract void setViewModel(@Nullable RequestDetailsViewModel viewModel);

  @Nullable
  public RequestDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Set this before the user taps send or toggles the checkbox; while the fragment is null, both
   * actions do nothing.
   */
  public abstract void setFragment(@Nullable RequestDetailsHistoryFragment fragment);

  @Nullable
  public RequestDetailsHistoryFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static RequestDetailsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestDetailsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until a caller
    // attaches it.
    return ViewDataBinding.<RequestDetailsHistoryFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_request_details_history, null, false, component);
  }
}
