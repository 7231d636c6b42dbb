/*
 * Binds a LearningActivity to a list item: the code, title, priority, schedule, description and
 * type-and-level labels get text, and the mandatory label, schedule and subtitle get a visibility
 * computed from that data. setLearningActivity sets bit 0x1 and invalidateAll sets 0x2 in
 * mDirtyFlags, and each then requests a rebind. executeBindings takes and clears those bits under
 * a lock. If either bit is set, it reads the activity once and writes every bound view. No click
 * listeners are attached, and the continue button is only mapped by id.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivity;

public class LearningActivityItemBindingImpl extends LearningActivityItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final TextView mboundView5;
    
    /**
     * All bits are set at construction and replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 8 to 11 of the twelve-entry array are found by id, and the private constructor
        // casts them to the icon, progress bar, progress value label and continue button.
        sViewsWithIds.put(R.id.iconImage, 8);
        sViewsWithIds.put(R.id.activityProgressBar, 9);
        sViewsWithIds.put(R.id.activityProgressValueLabel, 10);
        sViewsWithIds.put(R.id.continueCourseButton, 11);
    }
    
    public LearningActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LearningActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearProgressIndicator) bindings[9]
                , (TextView) bindings[10]
                , (Button) bindings[11]
                , (ImageView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                );
        // Views located by binding tag have that tag cleared after mapping, so only the root,
        // through setRootTag, links back to this binding.
        this.mandatoryLabel.setTag(null);
        // Slot 5 has no public field; it shows the activity code.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.priorityLabel.setTag(null);
        this.rootContainer.setTag(null);
        this.startAndEndDates.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.typeAndLevelLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind; executeBindings tests it together with 0x1 through
            // the 0x3 mask, so both paths repaint all views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int viewDataBindingCompatId) {
        // No observable fields are registered, so field changes cause no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.learningActivity; any other id returns false.
        boolean variableSet = true;
        if (BR.learningActivity == variableId) {
            setLearningActivity((LearningActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearningActivity(@Nullable LearningActivity LearningActivity) {
        this.mLearningActivity = LearningActivity;
        synchronized(this) {
            // Flags the activity as changed under the lock shared with executeBindings, then
            // notifies property observers before scheduling the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means that a setter running mid-pass
        // adds new bits and requests another pass, so its change is not dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearningActivity learningActivity = mLearningActivity;
        String learningActivityGetCode = null;
        boolean learningActivityMandatory = false;
        int learningActivityGetMandatoryVISIBLEViewGONE = 0;
        String learningActivityGetTitle = null;
        String learningActivityGetPriority = null;
        String learningActivityGetDescription = null;
        String learningActivityGetStartAndEndDates = null;
        String learningActivityGetUI_listItem_typeNameAndLevel = null;
        int learningActivityGetDescriptionEmptyViewGONEViewVISIBLE = 0;
        int learningActivityGetStartAndEndDatesEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null activity leaves mandatory false and every string null, so the labels are
                // emptied and the mandatory label, schedule and subtitle are all hidden.
                if (learningActivity != null) {
                    // read learningActivity.mandatory
                    learningActivityMandatory = learningActivity.isMandatory();
                    // read learningActivity.code
                    learningActivityGetCode = learningActivity.getCode();
                    // read learningActivity.title
                    learningActivityGetTitle = learningActivity.getCourseTitle();
                    // read learningActivity.priority
                    learningActivityGetPriority = learningActivity.getPriorityName();
                    // read learningActivity.startAndEndDates
                    learningActivityGetStartAndEndDates = learningActivity.getScheduleText(getRoot().getContext());
                    // read learningActivity.description
                    learningActivityGetDescription = learningActivity.getCourseSubTitle();
                    // read learningActivity.typeNameAndLevel
                    learningActivityGetUI_listItem_typeNameAndLevel = learningActivity.getDisplayTitle(getRoot().getContext());
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: an activity whose isMandatory() returns true gives View.VISIBLE for the
                // mandatory label, while false or a null activity gives View.GONE.
                if(learningActivityMandatory) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read learningActivity.mandatory ? View.VISIBLE : View.GONE
                learningActivityGetMandatoryVISIBLEViewGONE = ((learningActivityMandatory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read TextUtils.isEmpty(startAndEndDates)
                boolean startAndEndDatesEmptyViewGONEViewVISIBLE = TextUtils.isEmpty(learningActivityGetStartAndEndDates);
                // read TextUtils.isEmpty(description)
                boolean descriptionEmptyViewDescriptionEmptyViewGONE = TextUtils.isEmpty(learningActivityGetDescription);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: getScheduleText returning "" or null hides the dates view, and any
                // non-empty text shows it.
                if(startAndEndDatesEmptyViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // The description follows the same rule, so an empty or null value hides
                // subtitleLabel.
                if(descriptionEmptyViewDescriptionEmptyViewGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(startAndEndDates) ? View.GONE : View.VISIBLE
                learningActivityGetStartAndEndDatesEmptyViewGONEViewVISIBLE = ((startAndEndDatesEmptyViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE
                learningActivityGetDescriptionEmptyViewGONEViewVISIBLE = ((descriptionEmptyViewDescriptionEmptyViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the header, this item binds the visibility of the mandatory label.
            this.mandatoryLabel.setVisibility(learningActivityGetMandatoryVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, learningActivityGetCode);
            TextViewBindingAdapter.setText(this.priorityLabel, learningActivityGetPriority);
            // The dates view gets its text before its visibility, while the subtitle gets its
            // visibility first; each pair comes from one value, so the end state is the same.
            TextViewBindingAdapter.setText(this.startAndEndDates, learningActivityGetStartAndEndDates);
            this.startAndEndDates.setVisibility(learningActivityGetStartAndEndDatesEmptyViewGONEViewVISIBLE);
            this.subtitleLabel.setVisibility(learningActivityGetDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subtitleLabel, learningActivityGetDescription);
            TextViewBindingAdapter.setText(this.titleLabel, learningActivityGetTitle);
            TextViewBindingAdapter.setText(this.typeAndLevelLabel, learningActivityGetUI_listItem_typeNameAndLevel);
        }
    }
}
