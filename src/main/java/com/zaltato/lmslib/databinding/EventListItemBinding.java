/*
 * Declares the container and date label of the event list row, the bindable date and event
 * variables, and static helpers that inflate `_lms_list_item_event`. The subclass writes the
 * formatted date and the event's title and display name. `setDate` and `setEvent` can be called
 * independently, and each triggers a rebind of only its own views.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.interfaces.Event;

import java.time.LocalDate;

/**
 * Abstract: the subclass implements `setDate`, `setEvent` and the view-writing logic.
 */
public abstract class EventListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView dateLabel;

  /**
   * Both variables may be null. Their getters return whatever the last setter stored.
   */
  @Bindable
  protected LocalDate mDate;

  @Bindable
  protected Event mEvent;

  public EventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, TextView dateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.dateLabel = dateLabel;
  }

  /**
   * The implementation marks only the date views as changed and requests a rebind.
   */
  public abstract void setDate(LocalDate date);

  public LocalDate getDate() {
    return mDate;
  }

  public abstract void setEvent(Event event);

  public Event getEvent() {
    return mEvent;
  }

  public static EventListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EventListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast depends on `inflateInternal` returning this layout's binding. `attachToRoot`
    // decides whether the view is added to `root`.
    return (EventListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_event, root, attachToRoot, bindingComponent);
  }
}
