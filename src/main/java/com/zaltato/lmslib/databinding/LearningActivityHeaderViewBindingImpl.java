/*
 * Binds a LearningActivity to the header layout and routes two clicks to a
 * LearningActivityHeaderView. The setters record changes as bits in mDirtyFlags (0x1 activity, 0x2
 * view, 0x4 full invalidation) and request a rebind. executeBindings takes and clears those bits
 * under a lock, reads the activity's values once, and writes the text and the subtitle's
 * visibility into the views. Click listeners are attached only on a full invalidation, and each
 * listener carries a source id that _internalCallbackOnClick uses to pick the handler, reading
 * mView at click time.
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
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.activities.LearningActivityHeaderView;

public class LearningActivityHeaderViewBindingImpl extends LearningActivityHeaderViewBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback63;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    
    /**
     * Begins with all bits set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        // These views are mapped by id rather than by layout tag; each number is the view's slot
        // in the 13-entry array from mapBindings and must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.iconImage, 9);
        sViewsWithIds.put(R.id.mandatoryLabel, 10);
        sViewsWithIds.put(R.id.activityProgressBar, 11);
        sViewsWithIds.put(R.id.activityProgressValueLabel, 12);
    }
    
    public LearningActivityHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LearningActivityHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearProgressIndicator) bindings[11]
                , (TextView) bindings[12]
                , (Button) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                );
        // Views found through binding tags have those tags cleared after mapping, which leaves the
        // root tag, set by setRootTag, as the only link back to this binding.
        this.continueCourseButton.setTag(null);
        this.disclosureIndicatorImage.setTag(null);
        // The root and slot 5 have no public field; slot 5 is the label that shows the activity
        // code.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.priorityLabel.setTag(null);
        this.startAndEndDates.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.typeAndLevelLabel.setTag(null);
        setRootTag(root);
        // Source id 2 goes to the continue button and id 1 to the disclosure image, and these ids
        // must match the cases in _internalCallbackOnClick. Both listeners are created before
        // invalidateAll, so they exist when the first binding pass attaches them.
        this.mCallback64 = new OnClickListener(this, 2);
        this.mCallback63 = new OnClickListener(this, 1);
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
            // Sets only 0x4, which executeBindings treats both as a reason to attach listeners
            // and, through the 0x5 mask, as a reason to rebind every text field.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int viewDataBindingCompatId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    /**
     * Dispatches by BR variable id and returns false for any id this layout does not declare, so
     * callers can detect a wrong variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.learningActivity == variableId) {
            setLearningActivity((LearningActivity) variable);
        }
        else if (BR.view == variableId) {
            setView((LearningActivityHeaderView) variable);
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
            // Bit 0x1 marks the activity as changed; executeBindings checks it together with 0x4
            // through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable LearningActivityHeaderView View) {
        this.mView = View;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, so changing the view repaints nothing;
            // the click handlers pick up the new value when they read mView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside the lock, so a setter that runs during the pass sets
        // fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearningActivity learningActivity = mLearningActivity;
        String learningActivityGetCode = null;
        String learningActivityGetTitle = null;
        String learningActivityGetPriority = null;
        String learningActivityGetDescription = null;
        String learningActivityGetStartAndEndDates = null;
        String learningActivityGetUI_listItem_typeNameAndLevel = null;
        int learningActivityGetDescriptionEmptyViewGONEViewVISIBLE = 0;

        // With a null activity every string stays null, so the labels are emptied and the subtitle
        // is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (learningActivity != null) {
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


                // read TextUtils.isEmpty(description)
                boolean descriptionEmptyViewDescriptionEmptyViewGONE = TextUtils.isEmpty(learningActivityGetDescription);
            if((dirtyFlags & 0x5L) != 0) {
                // Example: a description of "" or null makes isEmpty true, so the subtitle gets
                // View.GONE, while "Intro" gives View.VISIBLE.
                if(descriptionEmptyViewDescriptionEmptyViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE
                learningActivityGetDescriptionEmptyViewGONEViewVISIBLE = ((descriptionEmptyViewDescriptionEmptyViewGONE) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are set only on a full invalidation; setting the activity alone (0x1) leaves
        // them untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueCourseButton.setOnClickListener(mCallback64);
            this.disclosureIndicatorImage.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Unlike the list item, this header binds neither the mandatory label nor the
            // visibility of the dates.
            TextViewBindingAdapter.setText(this.mboundView5, learningActivityGetCode);
            TextViewBindingAdapter.setText(this.priorityLabel, learningActivityGetPriority);
            TextViewBindingAdapter.setText(this.startAndEndDates, learningActivityGetStartAndEndDates);
            this.subtitleLabel.setVisibility(learningActivityGetDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subtitleLabel, learningActivityGetDescription);
            TextViewBindingAdapter.setText(this.titleLabel, learningActivityGetTitle);
            TextViewBindingAdapter.setText(this.typeAndLevelLabel, learningActivityGetUI_listItem_typeNameAndLevel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mView into a local before the null check, so a concurrent setView
        // cannot clear it between the check and the call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                LearningActivityHeaderView view = mView;
                if (view != null) {


                    view.onViewCourse();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                LearningActivityHeaderView view = mView;
                if (view != null) {


                    view.onToggle();
                }
                break;
            }
        }
    }
}
