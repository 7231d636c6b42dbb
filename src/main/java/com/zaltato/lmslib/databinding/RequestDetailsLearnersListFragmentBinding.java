/*
 * Declares the learners-list screen binding, with typed references to the learners RecyclerView
 * and the noLearnersLayout container. It has no bindable variables, so callers use it only to
 * reach those views after inflating.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;

public abstract class RequestDetailsLearnersListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView learnersRecyclerView;

  @NonNull
  public final LinearLayout noLearnersLayout;

  /**
   * Without variables there is nothing to observe, and the shown implementation passes 0 for
   * _localFieldCount.
   */
  public RequestDetailsLearnersListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView learnersRecyclerView, LinearLayout noLearnersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnersRecyclerView = learnersRecyclerView;
    this.noLearnersLayout = noLearnersLayout;
  }

  @NonNull
  public static RequestDetailsLearnersListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestDetailsLearnersListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Loads the learners layout detached; the caller must add the root to a container.
    return ViewDataBinding.<RequestDetailsLearnersListFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_request_details_learners, null, false, component);
  }
}
