/*
 * Declares the three views of the event type row and static helpers that inflate
 * `_lms_list_item_event_type`. The row binds no variables, so callers fill `typeLabel` and
 * `toggleImage` themselves through these public fields.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;

/**
 * Unlike the other row bindings, this class has no bindable fields and no setters. The subclass
 * only finds and assigns the views.
 */
public abstract class EventTypeListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView toggleImage;

  @NonNull
  public final TextView typeLabel;

  public EventTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, ImageView toggleImage, TextView typeLabel) {
    // The subclass passes 0 as `_localFieldCount`.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.toggleImage = toggleImage;
    this.typeLabel = typeLabel;
  }

  public static EventTypeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EventTypeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // `attachToRoot` decides whether the inflated view is added to `root`. The cast depends on
    // `inflateInternal` returning this layout's binding.
    return (EventTypeListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_event_type, root, attachToRoot, bindingComponent);
  }
}
