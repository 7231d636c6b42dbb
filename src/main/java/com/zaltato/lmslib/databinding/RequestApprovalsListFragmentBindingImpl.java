/*
 * Keeps the approvals header in step with RequestApprovalsViewModel through three observed
 * LiveData fields: the search text, the selected refiner and the refiners resource. A setter or a
 * LiveData change sets a dirty bit and schedules a rebind. executeBindings then takes and clears
 * the bits and runs only the blocks whose mask meets them, first computing each card's look and
 * count from the current values and then applying them. Search edits go back through an inverse
 * listener. Card taps reach _internalCallbackOnClick through numbered callbacks and ask the view
 * model to select a refiner.
 */
package com.zaltato.lmslib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.Resource;
import com.zaltato.lmslib.data.models.ApiListResponse;
import com.zaltato.lmslib.data.models.RequestApprovalsRefiner;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.common.LookupPickerView;
import com.zaltato.lmslib.ui.customviews.LMSEditText;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalsListFragment;
import com.zaltato.lmslib.ui.requests.approvals.RequestApprovalsViewModel;

import java.util.List;

/**
 * Binds the approvals screen like the requests list: the search text both ways, and one summary
 * card per refiner (submitted, approved, rejected, forwarded) that shows its count, is highlighted
 * while its refiner is selected, and selects it when tapped.
 */
@SuppressWarnings("unchecked")
public class RequestApprovalsListFragmentBindingImpl extends RequestApprovalsListFragmentBinding implements OnClickListener.Listener {
  /**
   * No included layouts, so mapBindings resolves only this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no binding expressions; slots 0 to 13 hold the bound views (the root, the
   * search field and, per card, the card, its count and its title).
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 14 to 22 are views reached only by id; the constructor hands them to the superclass
    // fields, and mapBindings is told to fill 23 slots, 0 to 22.
    sViewsWithIds.put(R.id.headerLayout, 14);
    sViewsWithIds.put(R.id.catalogPicker, 15);
    sViewsWithIds.put(R.id.requestTypePicker, 16);
    sViewsWithIds.put(R.id.learningObjectPicker, 17);
    sViewsWithIds.put(R.id.sourcePicker, 18);
    sViewsWithIds.put(R.id.separator1, 19);
    sViewsWithIds.put(R.id.summaryLayout, 20);
    sViewsWithIds.put(R.id.requestsRecyclerView, 21);
    sViewsWithIds.put(R.id.noRequestsLayout, 22);
  }

  /**
   * Card i takes slots 2+3i to 4+3i, so the four cards fill slots 2 to 13 exactly.
   */
  private static final int CARD_COUNT = 4;

  @NonNull
  private final RelativeLayout mboundView0;

  /** Per card: the card, its count label and its title label. */
  @NonNull
  private final LinearLayout[] mCards = new LinearLayout[CARD_COUNT];
  @NonNull
  private final TextView[] mCounts = new TextView[CARD_COUNT];
  @NonNull
  private final TextView[] mTitles = new TextView[CARD_COUNT];
  /**
   * One callback per card, built once in the constructor and attached only on a full rebind; each
   * carries the source id that _internalCallbackOnClick turns back into a refiner index.
   */
  @NonNull
  private final View.OnClickListener[] mCardCallbacks = new View.OnClickListener[CARD_COUNT];

  /**
   * Two-way half of the search binding: executeBindings installs it on the search field, so each
   * text change runs onChange.
   */
  private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Pushes the edited search text back into viewModel.searchParamLiveData
      String searchText = TextViewBindingAdapter.getTextString(searchEditText);
      // Without a view model or its search LiveData, the edit is not stored anywhere and only the
      // field shows it.
      RequestApprovalsViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelSearchParamLiveData = viewModel.getSearchParamLiveData();
        if (viewModelSearchParamLiveData != null) {
          // setValue suits this spot because text-change callbacks run on the main thread, which
          // setValue requires.
          viewModelSearchParamLiveData.setValue(searchText);
        }
      }
    }
  };

  /**
   * Dirty bits: 0x1 search text, 0x2 selected refiner, 0x4 refiners resource, 0x8 fragment, 0x10
   * view model, 0x20 full rebind.
   */
  private long mDirtyFlags = -1L;

  public RequestApprovalsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and puts each tagged or id-listed view into its
    // slot of the 23-entry array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private RequestApprovalsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed LiveData fields: 0 search text, 1 selected refiner, 2 refiners resource.
    super(bindingComponent, root, 3, (LookupPickerView) bindings[15], (LinearLayout) bindings[14], (LookupPickerView) bindings[17], (LinearLayout) bindings[22], (LookupPickerView) bindings[16], (RecyclerView) bindings[21], (LMSEditText) bindings[1], (View) bindings[19], (LookupPickerView) bindings[18], (FrameLayout) bindings[20]);
    // Bound views carry a layout binding tag only so mapBindings can find them; it is cleared once
    // each view is in its slot.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchEditText.setTag(null);
    for (int i = 0; i < CARD_COUNT; i++) {
      // Example: card 0 uses slots 2, 3 and 4, and card 3 uses slots 11, 12 and 13.
      mCards[i] = (LinearLayout) bindings[2 + 3 * i];
      mCards[i].setTag(null);
      mCounts[i] = (TextView) bindings[3 + 3 * i];
      mCounts[i].setTag(null);
      mTitles[i] = (TextView) bindings[4 + 3 * i];
      mTitles[i].setTag(null);
      // Source ids 1 to 4 select the first to fourth refiner.
      mCardCallbacks[i] = new OnClickListener(this, i + 1);
    }
    // Ties this binding to the root view so it can be found from that view later.
    setRootTag(root);
    // Replaces the field's all-ones start value with 0x20 alone; since 0x20 is in every mask of
    // executeBindings, the first pass still runs every block.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Only this binding's own bits count, as the layout includes no other bindings.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing: earlier bits can be dropped because 0x20 alone selects every
        // block.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // LiveData changes arrive as BR._all; any other property id leaves the bits alone and returns
    // false, so no rebind is asked for.
    if (fieldId != BR._all) {
      return false;
    }
    switch (localFieldId) {
      // Example: a new search value marks 0x1, so the next pass meets mask 0x31 and rewrites the
      // search text, while the cards' mask 0x36 is missed and the cards are left alone.
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      case 1 :
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      case 2 :
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this layout has no such variable; a value of
    // the wrong type fails its cast with a ClassCastException.
    if (BR.fragment == variableId) {
      setFragment((RequestApprovalsListFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((RequestApprovalsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable RequestApprovalsListFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable RequestApprovalsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 is in both data masks, 0x31 and 0x36. A new view model therefore re-reads and
        // re-registers all three LiveData fields on the next pass. With null they are
        // unregistered, the search text is cleared and every card shows 0, unselected.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * The refiners of the loaded resource, or null while nothing is loaded.
   */
  @Nullable
  private static List<RequestApprovalsRefiner> refinersOf(@Nullable LiveData<Resource<ApiListResponse<RequestApprovalsRefiner>>> refinersLiveData) {
    // Stops at the first null link: no LiveData, no value yet, or a resource without data all give
    // null, which both callers treat as nothing loaded.
    Resource<ApiListResponse<RequestApprovalsRefiner>> resource = refinersLiveData != null ? refinersLiveData.getValue() : null;
    ApiListResponse<RequestApprovalsRefiner> response = resource != null ? resource.getData() : null;
    return response != null ? response.getResult() : null;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that lands while views are being set
      // marks fresh bits and is bound on a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RequestApprovalsViewModel viewModel = mViewModel;
    String searchText = null;
    // These arrays are filled and read only under the same mask 0x36, so the zero defaults of the
    // colour arrays are never applied to a view.
    Drawable[] backgrounds = new Drawable[CARD_COUNT];
    int[] countColors = new int[CARD_COUNT];
    int[] titleColors = new int[CARD_COUNT];
    String[] counts = new String[CARD_COUNT];

    // 0x31 combines the search text (0x1), the view model (0x10) and a full rebind (0x20).
    if ((dirtyFlags & 0x31L) != 0) {
        LiveData<String> viewModelSearchParamLiveData = null;
        if (viewModel != null) {
            viewModelSearchParamLiveData = viewModel.getSearchParamLiveData();
        }
        // Moves the slot 0 observer to the current LiveData and drops the old one; with null
        // nothing is observed. Updates arrive only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, viewModelSearchParamLiveData);
        if (viewModelSearchParamLiveData != null) {
            searchText = viewModelSearchParamLiveData.getValue();
        }
    }
    // The refiners LiveData is replaced on each reload, and the fragment then selects a refiner
    // again, so a change of the selection also re-reads and re-registers the refiners.
    if ((dirtyFlags & 0x36L) != 0) {
        LiveData<RequestApprovalsRefiner> viewModelSelectedRefinerLiveData = null;
        LiveData<Resource<ApiListResponse<RequestApprovalsRefiner>>> viewModelRefinersLiveData = null;
        if (viewModel != null) {
            viewModelSelectedRefinerLiveData = viewModel.getSelectedRefinerLiveData();
            viewModelRefinersLiveData = viewModel.getRequestApprovalsRefinersLiveData();
        }
        updateLiveDataRegistration(1, viewModelSelectedRefinerLiveData);
        updateLiveDataRegistration(2, viewModelRefinersLiveData);
        RequestApprovalsRefiner selectedRefiner = viewModelSelectedRefinerLiveData != null ? viewModelSelectedRefinerLiveData.getValue() : null;
        List<RequestApprovalsRefiner> refiners = refinersOf(viewModelRefinersLiveData);
        for (int i = 0; i < CARD_COUNT; i++) {
            // Cards past the end of the list get null. With two refiners loaded, cards 2 and 3
            // stay unhighlighted and show 0; before loading, all four do.
            RequestApprovalsRefiner refiner = refiners != null && refiners.size() > i ? refiners.get(i) : null;
            // A card is highlighted when its refiner's status is the selected one.
            boolean selected = refiner != null && selectedRefiner != null && refiner.getKey() == selectedRefiner.getKey();
            backgrounds[i] = AppCompatResources.getDrawable(mCards[i].getContext(), selected ? R.drawable._lms_bg_button_primary : R.drawable._lms_bg_card_white_8);
            countColors[i] = getColorFromResource(mCounts[i], selected ? R.color._lms_txt_white : R.color._lms_txt_highlighted);
            titleColors[i] = getColorFromResource(mTitles[i], selected ? R.color._lms_txt_white : R.color._lms_txt_primary);
            // A missing refiner counts as 0, so an empty card shows "0" rather than blank text.
            counts[i] = String.valueOf(refiner != null ? refiner.getCount() : 0);
        }
    }

    // Click listeners and the text watcher do not depend on data, so they are attached only on a
    // full rebind, which the constructor's invalidateAll schedules.
    if ((dirtyFlags & 0x20L) != 0) {
        for (int i = 0; i < CARD_COUNT; i++) {
            mCards[i].setOnClickListener(mCardCallbacks[i]);
        }
        // The before, on and after callbacks are null; only the inverse listener is passed, and
        // the adapter calls it on each text change.
        TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
    }
    // Same mask as the compute block above, so every array entry applied here was computed in this
    // pass.
    if ((dirtyFlags & 0x36L) != 0) {
        for (int i = 0; i < CARD_COUNT; i++) {
            ViewBindingAdapter.setBackground(mCards[i], backgrounds[i]);
            mCounts[i].setTextColor(countColors[i]);
            mTitles[i].setTextColor(titleColors[i]);
            TextViewBindingAdapter.setText(mCounts[i], counts[i]);
        }
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // setText returns early when the field already holds the same text, so the echo of the
        // user's own edit through the LiveData does not reset the field or loop back into
        // onChange.
        TextViewBindingAdapter.setText(this.searchEditText, searchText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Card n selects refiner n - 1; a click before the refiners are loaded does nothing.
    RequestApprovalsViewModel viewModel = mViewModel;
    if (viewModel != null) {
      // Reads the refiners at click time rather than those last bound. Example: sourceId 3 gives
      // index 2, so the third refiner is selected only if at least three are loaded.
      List<RequestApprovalsRefiner> refiners = refinersOf(viewModel.getRequestApprovalsRefinersLiveData());
      int index = sourceId - 1;
      if (refiners != null && refiners.size() > index) {
        viewModel.selectRefiner(refiners.get(index));
      }
    }
  }
}
