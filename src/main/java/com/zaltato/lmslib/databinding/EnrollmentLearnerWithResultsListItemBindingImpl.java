/*
 * Renders a `LearnerProfile` into the results row in two stages. `setLearner` and `invalidateAll`
 * only record changes as bits in `mDirtyFlags` and request a rebind. `executeBindings` later
 * snapshots and clears that mask, reads the learner, and writes the code, name, business group,
 * job title and avatar into the views. The priority label shows the priority's own label resource
 * when a priority is present, and the fixed `_lms_label_priority` string otherwise.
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

public class EnrollmentLearnerWithResultsListItemBindingImpl extends EnrollmentLearnerWithResultsListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 6 have no entry here. They hold the views that the constructor reads by index and
   * whose tags it then clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.avatarImageContainer, 7);
    sViewsWithIds.put(R.id.warningIndicator, 8);
    sViewsWithIds.put(R.id.errorIndicator, 9);
    sViewsWithIds.put(R.id.learnerInfoLayout, 10);
    sViewsWithIds.put(R.id.learnerOptionsLayout, 11);
    sViewsWithIds.put(R.id.mandatorySwitch, 12);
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
   * Starts at -1, so every bit counts as dirty until the constructor's invalidateAll() replaces it.
   * setLearner sets 0x1 and invalidateAll() sets 0x2. 0x4 and 0x8 are only ever added to the local
   * copy in executeBindings().
   */
  private long mDirtyFlags = -1L;

  public EnrollmentLearnerWithResultsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count is 13 because the slots run from 0 to 12, the highest being `mandatorySwitch` at
    // 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private EnrollmentLearnerWithResultsListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 local field count matches `onFieldChange`, which has no observed field to handle. Each
    // cast index has to agree with `sViewsWithIds`: for example, slot 12 is the `SwitchCompat` and
    // slot 8 is `warningIndicator`.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.SwitchCompat) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        );
    // Tags are cleared only on the views that `executeBindings` writes, plus the root
    // `LinearLayout`.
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
    this.priorityLabel.setTag(null);
    setRootTag(root);
    // The constructor finishes with a full invalidation, so the first `executeBindings` fills
    // every view even if `setLearner` is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the mask rather than ORing into it. Bit 0x2 falls inside the 0x3 mask that
        // guards every read and write in `executeBindings`, so all bound views are refreshed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any `setLearner` or `invalidateAll` call until the next
        // `executeBindings` zeroes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // The binding was constructed with a local field count of 0, so every id leads to false and
    // nothing is marked dirty.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than `BR.learner`, and the value is then ignored. A non-null
    // value that is not a `LearnerProfile` throws `ClassCastException` at the cast.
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
    // The learner is stored before bit 0x1 is set, so any rebind that sees the bit also sees the
    // new learner. `notifyPropertyChanged` runs before the rebind request.
    this.mLearner = Learner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.learner);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The mask is copied and zeroed under the lock. A `setLearner` arriving while the rest of this
    // method runs sets a fresh bit and requests another pass, so that change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean learnerIsPriorityNonNull = false;
    java.lang.String learnerJobTitle = null;
    java.lang.String learnerPhotoForUrl = null;
    java.lang.String learnerOrgName = null;
    com.zaltato.lmslib.data.models.enums.Priority learnerPriority = null;
    java.lang.String priorityGetMLabel = null;
    java.lang.String learnerCode = null;
    // The learner is read once into a local, so all views in this pass come from the same object.
    com.zaltato.lmslib.data.models.LearnerProfile learner = mLearner;
    java.lang.String learnerName = null;

    // Bit 0x1 (`setLearner`) or 0x2 (`invalidateAll`) enters this block. With a null learner every
    // field stays null and `learnerIsPriorityNonNull` is false, so the text views receive null and
    // the label takes the default string.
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
        // read learner.priority
        learnerPriority = learner.getPriority();
      }
      // read learner.isPriorityNonNull
      learnerIsPriorityNonNull = (learnerPriority) != (null);
      if((dirtyFlags & 0x3L) != 0) {
        // 0x8L: the label comes from the priority, 0x4L: the default label is shown
        if(learnerIsPriorityNonNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }

    java.lang.String learnerIsPriorityNonNullLearnerPriorityGetM = null;
    int learnerPriorityGetMIconRes = 0;
    java.lang.String learnerPriorityGetMLabelObjectAndroidContent = null;

    // Reached only when the priority was non-null. This means `getString` receives the id from
    // `getLabelResId()` rather than the initial 0.
    if ((dirtyFlags & 0x8L) != 0) {

        if (learnerPriority != null) {
            // read the string resource of learner.priority's label
            learnerPriorityGetMIconRes = learnerPriority.getLabelResId();
        }

        learnerPriorityGetMLabelObjectAndroidContent = getRoot().getContext().getString(learnerPriorityGetMIconRes);
        learnerIsPriorityNonNullLearnerPriorityGetM = learnerPriorityGetMLabelObjectAndroidContent;
    }

    // Example: for a learner whose `getPriority()` is null, the block above was skipped and
    // `priorityLabel` shows `_lms_label_priority`. For a non-null priority, it shows the string
    // looked up from that priority's resource id.
    if((dirtyFlags & 0x3L) != 0) {
      if(learnerIsPriorityNonNull) {
        priorityGetMLabel = learnerIsPriorityNonNullLearnerPriorityGetM;
      }
      else {
        priorityGetMLabel = priorityLabel.getResources().getString(R.string._lms_label_priority);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The URL may be null when the learner is null or has no document URL, and null is passed as
      // the last argument in every case.
      BindingAdaptersKt.loadAvatarImage(this.avatarImage, learnerPhotoForUrl, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, learnerCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, learnerName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, learnerOrgName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, learnerJobTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priorityLabel, priorityGetMLabel);
    }
  }
}
