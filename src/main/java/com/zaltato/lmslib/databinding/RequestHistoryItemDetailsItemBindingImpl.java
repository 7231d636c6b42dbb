/*
 * Binds one RequestHistoryItem to a row layout. It shows the item's note body in bodyLabel and
 * hides both that label and the plain View in slot 1 when the body is empty. Setting the item
 * through setHistoryItem or setVariable marks a dirty bit and requests a rebind. executeBindings
 * later copies and clears the bits under the instance lock, reads the note body and writes text
 * and visibility to the views. The constructor ends with invalidateAll, so one binding pass runs
 * even if no item is ever set, and that pass leaves the body hidden.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.RequestHistoryItem;

public class RequestHistoryItemDetailsItemBindingImpl extends RequestHistoryItemDetailsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag. Slots 3 and 4 hold the
        // avatar and title, which receive no data from this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 3);
        sViewsWithIds.put(R.id.titleLabel, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;

    public RequestHistoryItemDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root at 0, the plain View at 1, the body label at 2 and the two
        // id-mapped views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RequestHistoryItemDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Tags are cleared once each view has been captured, so the layout's binding tags do not
        // stay on the views.
        this.bodyLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and falls inside the 0x3 mask that executeBindings
                // tests, so every bound view is rewritten on the next pass.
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
        // Only the historyItem variable is known here; any other id returns false so the caller
        // can tell the value was not applied.
        if (BR.historyItem == variableId) {
            setHistoryItem((RequestHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistoryItem(@Nullable RequestHistoryItem HistoryItem) {
        mHistoryItem = HistoryItem;
        synchronized(this) {
            // Bit 0x1 records that the item changed. The lock keeps this update from racing with
            // executeBindings while it clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.historyItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A change that arrives mid-pass
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyItemNoteBody = null;
        int historyItemNoteBodyEmptyViewGONEViewVISIBLE = 0;
        RequestHistoryItem historyItem = mHistoryItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (historyItem != null) {
                    // read historyItem.noteBody
                    historyItemNoteBody = historyItem.getNoteBody();
                }

                // A null item leaves the body null, and null counts as empty, so both a missing
                // item and a note body of "" make both views GONE.
                boolean historyItemNoteBodyEmpty = TextUtils.isEmpty(historyItemNoteBody);
            if((dirtyFlags & 0x3L) != 0) {
                if(historyItemNoteBodyEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // hide the body and its divider when the note has no text
                if (historyItemNoteBodyEmpty) {
                    // For a non-empty body the visibility keeps its initial 0, which is
                    // View.VISIBLE.
                    historyItemNoteBodyEmptyViewGONEViewVISIBLE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.bodyLabel.setVisibility(historyItemNoteBodyEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.bodyLabel, historyItemNoteBody);
            this.mboundView1.setVisibility(historyItemNoteBodyEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
