/*
 * Connects the prompt dialog layout to its fragment through two click listeners that are created
 * once in the constructor. Both listeners share one callback, _internalCallbackOnClick, which
 * picks the action by the id each listener was built with and calls confirm or cancel on whichever
 * fragment is set at the moment of the click. executeBindings only attaches the listeners, and it
 * does so only on a full refresh (bit 0x2). Setting the fragment (bit 0x1) changes no view,
 * because the listeners read mFragment only when clicked.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.ui.common.PromptDialogFragment;

public class PromptDialogFragmentBindingImpl extends PromptDialogFragmentBinding
        implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views have no expressions, so they are found by id and placed in slots 3 to
        // 5 of the array.
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.titleLabel, 4);
        sViewsWithIds.put(R.id.messageLabel, 5);
    }

    /**
     * Every bit is set at start, until the constructor's invalidateAll sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button confirmButton;
    @NonNull
    private final Button cancelButton;
    @Nullable
    private final android.view.View.OnClickListener confirmListener;
    @Nullable
    private final android.view.View.OnClickListener cancelListener;

    public PromptDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PromptDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence the local field count of zero.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[1];
        this.confirmButton.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[2];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 must match the case labels in _internalCallbackOnClick: 1 is confirm, 2
        // is cancel.
        confirmListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 1);
        cancelListener = new com.zaltato.lmslib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that makes executeBindings attach the click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((PromptDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PromptDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 alone causes no view work in executeBindings; the new fragment takes effect
            // on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once per full refresh; they hold no fragment reference, so they
        // stay correct when the fragment is replaced.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(confirmListener);
            this.cancelButton.setOnClickListener(cancelListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        switch (sourceId) {
            case 1: {
                // fragment.confirm()
                PromptDialogFragment fragment = mFragment;
                boolean fragmentNotNull = false;
                fragmentNotNull = (fragment) != (null);
                // When no fragment is set, the click is ignored rather than failing; the cancel
                // case below handles it the same way.
                if (fragmentNotNull) {
                    fragment.confirm();
                }
                break;
            }
            case 2: {
                // fragment.cancel()
                PromptDialogFragment fragment = mFragment;
                boolean fragmentNotNull = false;
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.cancel();
                }
                break;
            }
        }
    }
}
