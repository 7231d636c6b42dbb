/*
 * Declares the typed handle for the instructor details dialog layout: one avatar view and two
 * bindable variables, the dialog fragment and a catalog session. The setters are abstract, so a
 * concrete subclass decides how a new value is marked dirty and rebound. The getters return the
 * stored field, which is null until a setter runs.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.CatalogItemDetails;
import com.zaltato.lmslib.ui.common.InstructorDetailsDialogFragment;

public abstract class InstructorDetailsDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @Bindable
  protected InstructorDetailsDialogFragment mFragment;

  @Bindable
  protected CatalogItemDetails.Session mSession;

  public InstructorDetailsDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  /**
   * Abstract because the implementing class must store the value and also schedule a rebind, so
   * callers use this method rather than writing mFragment directly.
   */
  public abstract void setFragment(@Nullable InstructorDetailsDialogFragment fragment);

  @Nullable
  public InstructorDetailsDialogFragment getFragment() {
    return mFragment;
  }

  public abstract void setSession(@Nullable CatalogItemDetails.Session session);

  @Nullable
  public CatalogItemDetails.Session getSession() {
    return mSession;
  }

  @NonNull
  public static InstructorDetailsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstructorDetailsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and attachToRoot false, so it comes back detached and
    // the caller decides where to place it.
    return ((InstructorDetailsDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_dialog_instructor_details, null, false, component));
  }
}
