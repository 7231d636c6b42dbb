/*
 * Holds typed references to the tab strip, its container and the page pager of the learning
 * activities home layout, and inflates that layout through the data binding library. Both inflate
 * overloads end in inflateInternal, which builds the concrete binding. That binding's constructor
 * then passes the located views into these fields.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.R;

public abstract class LearningActivitiesHomeFragmentBinding extends ViewDataBinding {

  @NonNull public final TabLayout tabLayout;

  @NonNull public final LinearLayout tabLayoutContainer;

  @NonNull public final ViewPager2 viewPager;

  /**
   * The three view arguments must already be the views found in the inflated tree, since the
   * fields are final and annotated non-null.
   */
  public LearningActivitiesHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, LinearLayout tabLayoutContainer,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LearningActivitiesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, so both overloads share one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningActivitiesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_learning_activities_home, null,
        false, component);
  }
}
