/*
 * Renders a `LearnerProfile` into the submission-results row. `setLearner` and `invalidateAll`
 * only set bits in `mDirtyFlags` and request a rebind. `executeBindings` then snapshots and clears
 * the mask and writes the learner's code, name, business group, job title and avatar into the
 * views. `statusLabel`, the indicators and the avatar container are located but never written
 * here.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearnerProfile;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

public class EnrollmentLearnerWithSubmissionResultsListItemBindingImpl extends EnrollmentLearnerWithSubmissionResultsListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 5 have no entry here. They are the views that the constructor reads by index and
   * whose tags it clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.avatarImageContainer, 6);
    sViewsWithIds.put(R.id.warningIndicator, 7);
    sViewsWithIds.put(R.id.errorIndicator, 8);
    sViewsWithIds.put(R.id.learnerInfoLayout, 9);
    sViewsWithIds.put(R.id.statusLabel, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * -1 marks everything dirty until invalidateAll() in the constructor sets 0x2. setLearner adds
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public EnrollmentLearnerWithSubmissionResultsListItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count is 11 because the slots run from 0 to 10, with `statusLabel` holding the highest
    // index, 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EnrollmentLearnerWithSubmissionResultsListItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so `onFieldChange` never has a field to react to. The cast
    // indices must match `sViewsWithIds`, for example 10 for `statusLabel`.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        );
    // Only the views written by `executeBindings`, plus the root, have their tags cleared.
    this.avatarImage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // A full invalidation at the end ensures the first `executeBindings` fills the views even
    // without a `setLearner` call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies within the 0x3 mask, so both blocks of `executeBindings` run after this
        // call.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from a `setLearner` or `invalidateAll` call until `executeBindings` resets the mask
        // to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // With no observed fields registered, every id returns false.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than `BR.learner` yields false and the value is dropped. A non-null value of
    // the wrong type fails the cast with `ClassCastException`.
    boolean variableSet = true;
    if (BR.learner == variableId) {
      setLearner((LearnerProfile) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLearner(@Nullable LearnerProfile Learner) {
    // The field is assigned before bit 0x1 is set, so a rebind that sees the bit reads the new
    // learner.
    this.mLearner = Learner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.learner);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The mask is taken and cleared under the lock, so a `setLearner` during the rest of this pass
    // sets a new bit instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String learnerJobTitle = null;
    java.lang.String learnerPhotoForUrl = null;
    java.lang.String learnerOrgName = null;
    java.lang.String learnerCode = null;
    com.zaltato.lmslib.data.models.LearnerProfile learner = mLearner;
    java.lang.String learnerName = null;

    // Bit 0x1 or 0x2 triggers the reads. For a null learner all five values stay null, and null is
    // what the views receive.
    if ((dirtyFlags & 0x3L) != 0) {
      if (learner != null) {
        // read learner.jobTitle
        learnerJobTitle = learner.getJobTitle();
        // read learner.documentURL
        learnerPhotoForUrl = learner.getDocumentURL();
        // read learner.businessGroupName
        learnerOrgName = learner.getBusinessGroupName();
        // read learner.learnerCode
        learnerCode = learner.getLearnerCode();
        // read learner.learnerName
        learnerName = learner.getLearnerName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // `statusLabel`, `avatarImageContainer` and the two indicator views are not touched here.
      // Any change to them goes through the public fields. `loadAvatarImage` always receives null
      // as its last argument.
      BindingAdaptersKt.loadAvatarImage(this.avatarImage, learnerPhotoForUrl, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, learnerCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, learnerName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, learnerOrgName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, learnerJobTitle);
    }
  }
}
