/*
 * Declares the tab strip, its container and the ViewPager2 for the approval details screen, plus
 * slots for a RequestApprovalsViewModel and a RequestApprovalDetailsFragment. Unlike the other
 * fragment bindings in this package, it declares getters for the slots but no setters. The inflate
 * methods load the details layout with no parent and no attachment.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalDetailsFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalsViewModel;

public abstract class RequestApprovalDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * No setter is declared in this class, so getViewModel returns only what a subclass assigns
   * here, or null before that.
   */
  @Bindable
  protected RequestApprovalsViewModel mViewModel;

  @Bindable
  protected RequestApprovalDetailsFragment mFragment;

  public RequestApprovalDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, LinearLayout tabLayoutContainer,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RequestApprovalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestApprovalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent with attachToRoot false returns a detached root that the caller must
    // add to its container.
    return (RequestApprovalDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout._lms_fragment_request_approval_details, null, false, component);
  }

  @Nullable
  public RequestApprovalsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public RequestApprovalDetailsFragment getFragment() {
    return mFragment;
  }
}
