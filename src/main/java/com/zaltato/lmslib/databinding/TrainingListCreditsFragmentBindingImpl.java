/*
 * Shows a "view as of year" heading for the credits training list by observing the view model's
 * selected learning-activity-year LiveData and formatting its display name into a string resource.
 * setViewModel sets a dirty bit and requests a rebind. In executeBindings the LiveData is
 * registered as observed local field 0, so later value changes reach onFieldChange, which sets bit
 * 0x1 and returns true to trigger another pass. Each pass reads the current value, picks either
 * its display name or an empty string, and writes the formatted text to the heading TextView.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.LearningActivityYear;
import com.zaltato.lmslib.ui.activities.LearningSummaryView;
import com.zaltato.lmslib.ui.credits.TrainingListCreditsFragment;
import com.zaltato.lmslib.ui.credits.TrainingListCreditsViewModel;

public class TrainingListCreditsFragmentBindingImpl extends TrainingListCreditsFragmentBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in this map are found by resource id rather than by binding tag. The number is
        // their slot in the bindings array, so slots 2 to 5 hold the container, the summary
        // layout, the summary view and the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.trainingSummaryLayout, 3);
        sViewsWithIds.put(R.id.learningSummaryView, 4);
        sViewsWithIds.put(R.id.learningActivitiesRecyclerView, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public TrainingListCreditsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root FrameLayout, 1 is the heading TextView found by tag,
        // and 2 to 5 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrainingListCreditsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that the year LiveData
        // occupies.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (LearningSummaryView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh flag. It lies inside mask 0xd, so it forces the
                // LiveData registration and the heading text to be redone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((TrainingListCreditsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TrainingListCreditsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable TrainingListCreditsFragment Fragment) {
        // Only the field is set: there is no dirty bit, no notification and no rebind.
        // executeBindings never reads mFragment, so changing the fragment alone leaves the views
        // as they are.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable TrainingListCreditsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches what updateLiveDataRegistration placed in slot 0. Any other
                // slot id returns false, meaning no rebind is needed.
                return onChangeData((MutableLiveData<LearningActivityYear>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(MutableLiveData<LearningActivityYear> Data, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled, which is how a LiveData value change is reported. Returning
            // true tells the base class to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        LearningActivityYear dataGet = null;
        TrainingListCreditsViewModel viewModel = mViewModel;
        String viewModelSelectedLearningActivityYearNameViewAsOfYear = null;
        String viewModelSelectedLearningActivityYearDisplayNameBViewGetContext = null;
        boolean dataGetIsNull = false;
        LiveData<LearningActivityYear> data = null;

        // Mask 0xd covers data (0x1), viewModel (0x4) and full refresh (0x8). The fragment bit 0x2
        // is left out, so it never causes work here.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSelectedLearningActivityYearLiveData()
                    data = viewModel.getSelectedLearningActivityYearLiveData();
                }
                // Registering on every such pass moves observation to whichever LiveData the
                // current view model returns. If the view model is null, null is passed here and
                // the year value is treated as missing.
                updateLiveDataRegistration(0, data);


                if (data != null) {
                    // read viewModel.selectedLearningActivityYear.getValue()
                    dataGet = data.getValue();
                }


                // read vm.selectedLearningActivityYear.getValue() == null
                dataGetIsNull = ((dataGet) == (null)) ? true : false;
            // Bits 0x10 and 0x20 exist only in this local copy of the flags. They choose which
            // branch below supplies the name and are never written back to mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(dataGetIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // This branch runs only when the value was non-null, and getDisplayName is given the root
        // view's Context.
        if ((dirtyFlags & 0x10L) != 0) {

                if (dataGet != null) {
                    // read viewModel.selectedLearningActivityYear.getValue().getDisplayName(root.getContext())
                    viewModelSelectedLearningActivityYearDisplayNameBViewGetContext = dataGet.getDisplayName(getRoot().getContext());
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // With no selected year, the name becomes the empty string rather than null, so
                // String.format receives "" as its argument. For example, a year whose display
                // name is X yields the resource string formatted with X, while no year yields it
                // formatted with "".
                if (dataGetIsNull) {
                    // read ''
                    viewModelSelectedLearningActivityYearDisplayNameBViewGetContext = "";
                }

                // read String.format(@string/_lms_label_view_as_of_year, viewModelSelectedLearningActivityYearDisplayNameBViewGetContext)
                viewModelSelectedLearningActivityYearNameViewAsOfYear = String.format(mboundView1.getResources().getString(R.string._lms_label_view_as_of_year), viewModelSelectedLearningActivityYearDisplayNameBViewGetContext);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The heading is rewritten on every pass inside the mask, even when its text has not
            // changed.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSelectedLearningActivityYearNameViewAsOfYear);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selectedLearningActivityYear.getValue() != null
        flag 5 (0x20L): viewModel.selectedLearningActivityYear.getValue() == null
    flag mapping end*/
}
