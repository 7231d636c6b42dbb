/*
 * Declares the typed view holder for one catalog item row. It exposes the favourite and options
 * image buttons, the icon and four text labels, with a Context and a CatalogItem as bindable
 * variables. Unlike the screen bindings, inflate takes a parent and an attach flag, so rows can be
 * sized against their container. A concrete subclass implements the setters, and the getters
 * return the stored fields.
 */
package com.zaltato.lmslib.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CatalogItem;

public abstract class CatalogItemListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageButton optionsButton;

  @NonNull
  public final TextView startAndEndDates;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView typeAndLevelLabel;

  /**
   * Context offered to layout expressions. It is null until the subclass stores one.
   */
  @Bindable
  protected Context mContext;

  /**
   * Row data for layout expressions. It is null until setCatalogItem is implemented to store one.
   */
  @Bindable
  protected CatalogItem mCatalogItem;

  public CatalogItemListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favButton, ImageView iconImage, ImageButton optionsButton,
      TextView startAndEndDates, TextView subtitleLabel, TextView titleLabel,
      TextView typeAndLevelLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favButton = favButton;
    this.iconImage = iconImage;
    this.optionsButton = optionsButton;
    this.startAndEndDates = startAndEndDates;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.typeAndLevelLabel = typeAndLevelLabel;
  }

  public static CatalogItemListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogItemListItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing the parent lets the row root take layout params from it. With attachToRoot false,
    // adding it is left to the caller, and with true the parent receives it at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_catalog_item, root, attachToRoot, component);
  }

  /**
   * Left to the concrete binding. getContext returns what it stores.
   */
  public abstract void setContext(Context context);

  public Context getContext() {
    return mContext;
  }

  /**
   * Left to the concrete binding. getCatalogItem returns what it stores.
   */
  public abstract void setCatalogItem(CatalogItem catalogItem);

  public CatalogItem getCatalogItem() {
    return mCatalogItem;
  }
}
