/*
 * Wires the file picker layout's three clickable views to the fragment and tracks when that wiring
 * must be redone. The constructor maps five views, creates one click listener per source id and
 * calls invalidateAll(), so the first executeBindings() pass attaches the listeners. Clicks come
 * back through _internalCallbackOnClick(), which reads mFragment at click time. Because of that,
 * setFragment() only has to flag a change, and no listener is reattached. mDirtyFlags, guarded by
 * synchronized(this), is the state shared by the setters and the bind pass.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.FilePickerDialogFragment;

/**
 * Click callbacks: 1 type label -> showFileTypeSelector(), 2 choose button ->
 * openFilePicker(), 3 submit button -> submit().
 */
public class FilePickerDialogFragmentBindingImpl extends FilePickerDialogFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the file name label is looked up by id, at index 4. The other three children are
        // found by their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fileValueLabel, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;

    public FilePickerDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array: the root at index 0 plus the four children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilePickerDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is indexed by layout position, so it is reordered here to fit the superclass
        // parameters: choose button 2, type label 1, file label 4, submit button 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        // Clears the binding tags that mapBindings read, so the bound views no longer carry them.
        this.chooseFileButton.setTag(null);
        this.fileTypeValueLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id, and that id, not the field name, picks the case in
        // _internalCallbackOnClick(). For example, mCallback125 has id 2, is set on the choose
        // button, and ends in openFilePicker().
        mCallback125 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        mCallback126 = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 so that the first bind pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1 fragment bit. Nothing is
                // lost, because executeBindings() acts only on 0x2.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((FilePickerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable FilePickerDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings() never tests it, so a new fragment causes
            // no view work. The callbacks simply read the new value on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable fragment property before the rebind is scheduled.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll(). The listeners are final fields, so one pass serves for
        // the life of the binding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.chooseFileButton.setOnClickListener(mCallback125);
            this.fileTypeValueLabel.setOnClickListener(mCallback124);
            this.submitButton.setOnClickListener(mCallback126);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                FilePickerDialogFragment fragment = mFragment;

                // mFragment is copied into a local first, so the null check and the call use the
                // same reference even if setFragment() runs on another thread in between. With no
                // fragment set, the click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showFileTypeSelector();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                FilePickerDialogFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openFilePicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                FilePickerDialogFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
