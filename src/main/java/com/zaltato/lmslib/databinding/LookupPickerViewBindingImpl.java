/*
 * Implements the lookup picker binding: the EditText shows the display name of the selected lookup
 * from the LookupPickerView, and a click on it calls the view's onToggleList. Three dirty bits
 * drive executeBindings: 0x1 when the observed LiveData changes, 0x2 when setView runs, and 0x4 on
 * invalidateAll. Each pass re-reads getSelectedLookupLiveData, registers it in slot 0 and writes
 * the name, but attaches the click listener only on a full pass.
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.zaltato.lmslib.data.models.interfaces.Lookup;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.common.LookupPickerView;

public class LookupPickerViewBindingImpl extends LookupPickerViewBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns array slots 2 and 3 by id to the disclosure image and the list, which the private
   * constructor then casts.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.disclosureImage, 2);
    sViewsWithIds.put(R.id.lookupsRecyclerView, 3);
  }

  @Nullable
  private final View.OnClickListener mCallback118;

  private long mDirtyFlags = -1L;

  public LookupPickerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LookupPickerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A localFieldCount of 1 matches the single LiveData slot handled in onFieldChange. The view
    // array order is EditText at 1, image at 2, list at 3, and root at index 0.
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.catalogEditText.setTag(null);
    this.rootContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback118 = new OnClickListener(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLiveData((MutableLiveData<Lookup>) variable, fieldId);
    }
    return false;
  }

  public final boolean onChangeLiveData(MutableLiveData<Lookup> LiveData, int fieldId) {
    // Only a change reported with BR._all marks bit 0x1; any other field id returns false and
    // leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.view == variableId) {
      setView((LookupPickerView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable LookupPickerView View) {
    this.mView = View;
    // flag as dirty
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    LiveData<Lookup> liveDataGetSelectedLookupLiveDataF = null;
    // display name of the selected lookup
    String javaLangStringLiveDataGetSelectedLookupDisplayNameB = null;
    // selected lookup
    Lookup liveDataLiveDataGetSelectedLookupLiveDataV = null;

    synchronized(this) {
      // make a copy of flags and reset
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // LookupPickerView
    LookupPickerView view = mView;
    // Example: with a view bound, a LiveData change sets only 0x1. Since 0x1 & 0x7 is nonzero, the
    // name is recomputed and set; since 0x1 & 0x4 is zero, the listener is not attached again.
    if ((dirtyFlagsLocal & 0x7L) != 0) {
        // view != null
        boolean entityViewJavaLangObjectNull = false;

        entityViewJavaLangObjectNull = (view) != (null);
        if (entityViewJavaLangObjectNull) {
            liveDataGetSelectedLookupLiveDataF = view.getSelectedLookupLiveData();
        }

        // Registering on every pass keeps slot 0 tied to the LiveData the current view returns, so
        // a setView with a different view moves observation to that view's LiveData.
        updateLiveDataRegistration(0, liveDataGetSelectedLookupLiveDataF);

        if (liveDataGetSelectedLookupLiveDataF != null) {
            liveDataLiveDataGetSelectedLookupLiveDataV = liveDataGetSelectedLookupLiveDataF.getValue();
        }

        // selected lookup != null
        boolean liveDataLiveDataGetSelectedLookupLiveDataNull = false;

        // A null view, a null LiveData or a null value each leave the name null, and that null is
        // still written to the EditText.
        liveDataLiveDataGetSelectedLookupLiveDataNull = (liveDataLiveDataGetSelectedLookupLiveDataV) != (null);
        if (liveDataLiveDataGetSelectedLookupLiveDataNull) {
          javaLangStringLiveDataGetSelectedLookupDisplayNameB = liveDataLiveDataGetSelectedLookupLiveDataV.getDisplayName(getRoot().getContext());
        }
    }
    if ((dirtyFlagsLocal & 0x4L) != 0) {
        // This runs only on a full pass (bit 0x4), which the constructor triggers through
        // invalidateAll, so the listener is in place after the first binding.
        this.catalogEditText.setOnClickListener(mCallback118);
    }
    if ((dirtyFlagsLocal & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.catalogEditText, javaLangStringLiveDataGetSelectedLookupDisplayNameB);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // view
    LookupPickerView view = mView;
    // onToggleList is called only when a LookupPickerView is bound at click time; with none bound,
    // the click does nothing.
    boolean androidxDatabindingViewDataBindingSafeUnboxViewIsNotNull = false;
    // view != null
    boolean javaLangObjectNull = false;

    javaLangObjectNull = (view) != (null);
    if (javaLangObjectNull) {
      androidxDatabindingViewDataBindingSafeUnboxViewIsNotNull = true;
    }
    if (androidxDatabindingViewDataBindingSafeUnboxViewIsNotNull) {
      view.onToggleList();
    }
  }
}
