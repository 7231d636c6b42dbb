/*
 * Declares the typed handle for one learner list row: the avatar view and a bindable learner
 * profile whose setter a subclass implements.
 */
package com.zaltato.lmslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;

public abstract class LearnerListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @Bindable
  protected LearnerProfile mLearner;

  public LearnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  /**
   * Abstract so the implementing class can mark the learner as changed and schedule a rebind.
   */
  public abstract void setLearner(@Nullable LearnerProfile learner);

  @Nullable
  public LearnerProfile getLearner() {
    return mLearner;
  }

  @NonNull
  public static LearnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag come from the caller, so the row can take the parent's layout
    // parameters while the caller decides whether to attach it now.
    return ((LearnerListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout._lms_list_item_learner, root, attachToRoot, component));
  }
}
