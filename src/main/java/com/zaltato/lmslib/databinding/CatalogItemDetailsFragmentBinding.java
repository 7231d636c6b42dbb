/*
 * Declares the typed view holder for the catalog item details screen. It holds a final reference
 * to each view the layout gives an id, from the header and action buttons to the tab strip and its
 * ViewPager2, plus two bindable variables: the hosting fragment and the catalog view model.
 * Callers get an instance from inflate, which builds the view tree with no parent. They then hand
 * over the fragment and view model through the abstract setters, which a concrete subclass
 * implements. The getters return whatever is currently held in the protected fields.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment;
import com.zaltato.lmslib.ui.catalog.CatalogViewModel;

public abstract class CatalogItemDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final Button enrollButton;

  @NonNull
  public final TextView enrollMessageLabel;

  @NonNull
  public final Button favButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout hoursAndPointsLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView startAndEndDates;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView typeAndLevelLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Hosting fragment exposed to layout expressions. It stays null until a subclass stores one, and
   * getFragment returns it as is.
   */
  @Bindable
  protected CatalogItemDetailsFragment mFragment;

  /**
   * View model exposed to layout expressions. It is null until a subclass stores one.
   */
  @Bindable
  protected CatalogViewModel mViewModel;

  /**
   * Takes views the caller has already located and stores each in its final field.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding can
   * watch.
   */
  public CatalogItemDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionsLayout, TextView courseType, Button enrollButton,
      TextView enrollMessageLabel, Button favButton, LinearLayout footerLayout,
      ConstraintLayout headerLayout, LinearLayout hoursAndPointsLayout, ImageView iconImage,
      Button shareButton, TextView startAndEndDates, TextView subtitleLabel, TabLayout tabLayout,
      LinearLayout tabLayoutContainer, TextView titleLabel, TextView typeAndLevelLabel,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.courseType = courseType;
    this.enrollButton = enrollButton;
    this.enrollMessageLabel = enrollMessageLabel;
    this.favButton = favButton;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.hoursAndPointsLayout = hoursAndPointsLayout;
    this.iconImage = iconImage;
    this.shareButton = shareButton;
    this.startAndEndDates = startAndEndDates;
    this.subtitleLabel = subtitleLabel;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.titleLabel = titleLabel;
    this.typeAndLevelLabel = typeAndLevelLabel;
    this.viewPager = viewPager;
  }

  /**
   * Delegates with the default component from DataBindingUtil. That component may be null when
   * none was ever set.
   */
  public static CatalogItemDetailsFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogItemDetailsFragmentBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false mean the root is added to no container and gets no
    // layout params from a parent. The caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_fragment_catalog_item_details, null, false, component);
  }

  /**
   * Left to the concrete binding. Whatever it stores is what getFragment later returns.
   */
  public abstract void setFragment(CatalogItemDetailsFragment fragment);

  public CatalogItemDetailsFragment getFragment() {
    return mFragment;
  }

  /**
   * Left to the concrete binding, like setFragment. getViewModel reads back the stored field.
   */
  public abstract void setViewModel(CatalogViewModel viewModel);

  public CatalogViewModel getViewModel() {
    return mViewModel;
  }
}
