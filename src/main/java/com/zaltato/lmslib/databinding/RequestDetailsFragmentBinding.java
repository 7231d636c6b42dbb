/*
 * Holds typed references to the tab strip, its container and the pager inside the request-details
 * layout, plus two bindable slots for a view model and a fragment that callers read back through
 * the getters. Instances come from the static inflate methods, which hand the layout resource to
 * ViewDataBinding.inflateInternal with no parent and no attach, so the caller adds the root view
 * to a container itself.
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
import com.zaltato.lmslib.ui.requests.RequestDetailsFragment;
import com.zaltato.lmslib.ui.requests.RequestsViewModel;

public abstract class RequestDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected RequestsViewModel mViewModel;

  @Bindable
  protected RequestDetailsFragment mFragment;

  /**
   * The views arrive already looked up; the implementing class passes them in after mapping the
   * layout's views into an array.
   */
  public RequestDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, LinearLayout tabLayoutContainer, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RequestDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, using the process-wide default binding component from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequestDetailsFragmentBinding>inflateInternal(inflater, R.layout._lms_fragment_request_details, null, false, component);
  }

  @Nullable
  public RequestsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public RequestDetailsFragment getFragment() {
    return mFragment;
  }
}
