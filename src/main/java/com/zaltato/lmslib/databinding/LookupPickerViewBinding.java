/*
 * Declares the binding base for the lookup picker view layout. Its EditText, disclosure ImageView,
 * RecyclerView and root LinearLayout are exposed as final fields filled by the constructor, and
 * the bound LookupPickerView is held in mView. Subclasses implement setView, and the inflate
 * helpers inflate _lms_view_lookup_picker through ViewDataBinding.inflateInternal with the
 * caller's parent and attach flag.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.LookupPickerView;

public abstract class LookupPickerViewBinding extends ViewDataBinding {
  @Bindable
  protected LookupPickerView mView;

  @NonNull
  public final EditText catalogEditText;

  @NonNull
  public final ImageView disclosureImage;

  @NonNull
  public final RecyclerView lookupsRecyclerView;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * The view arguments arrive from the subclass already resolved, so this constructor only stores
   * them. _localFieldCount tells the superclass how many observable slots the subclass uses.
   */
  public LookupPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText catalogEditText, ImageView disclosureImage, RecyclerView lookupsRecyclerView,
      LinearLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogEditText = catalogEditText;
    this.disclosureImage = disclosureImage;
    this.lookupsRecyclerView = lookupsRecyclerView;
    this.rootContainer = rootContainer;
  }

  public abstract void setView(@Nullable LookupPickerView view);

  @Nullable
  public LookupPickerView getView() {
    // Returns whatever setView last stored, which may be null.
    return mView;
  }

  @NonNull
  public static LookupPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout._lms_view_lookup_picker, root, attachToRoot, component);
  }
}
