/*
 * Binds the requests list screen. It fills three summary cards from the first three refiners in
 * the view model's requests resource, highlights the card whose key matches the selected refiner,
 * and keeps the search field and the search LiveData in step both ways. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and redraws only the view groups whose masks match. Clicks on
 * the cards and the add button arrive through four numbered listeners and are routed by
 * _internalCallbackOnClick to the view model or the fragment.
 */
package com.zaltato.lmslib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.zaltato.lmslib.data.models.RequestsRefiner;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.common.LookupPickerView;
import com.zaltato.lmslib.ui.customviews.LMSEditText;
import com.zaltato.lmslib.ui.requests.RequestsListFragment;
import com.zaltato.lmslib.ui.requests.RequestsViewModel;

import java.util.List;

@SuppressWarnings("unchecked")
public class RequestsListFragmentBindingImpl extends RequestsListFragmentBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the views found by id to binding slots 12 to 17. Slots 0 to 11 come from the layout's
   * binding tags, giving the 18 slots passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headerLayout, 12);
    sViewsWithIds.put(R.id.catalogPicker, 13);
    sViewsWithIds.put(R.id.requestTypesPicker, 14);
    sViewsWithIds.put(R.id.summaryLayout, 15);
    sViewsWithIds.put(R.id.requestsRecyclerView, 16);
    sViewsWithIds.put(R.id.noRequestsLayout, 17);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * The four click listeners carry ids 1 to 4, which _internalCallbackOnClick switches on: 1, 2
   * and 3 are the first, second and third cards, and 4 is the add button.
   */
  @Nullable
  private final View.OnClickListener mCallback55;

  @Nullable
  private final View.OnClickListener mCallback56;

  @Nullable
  private final View.OnClickListener mCallback57;

  @Nullable
  private final View.OnClickListener mCallback58;

  /**
   * mboundView2, 5 and 8 are the first, second and third card containers; 4, 7 and 10 hold their
   * titles, and 3, 6 and 9 hold their counts.
   */
  @NonNull
  private final TextView mboundView10;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final LinearLayout mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final TextView mboundView7;

  @NonNull
  private final LinearLayout mboundView8;

  @NonNull
  private final TextView mboundView9;

  /**
   * Attached as the text watcher only when bit 0x20 is set, so it is installed once per full
   * invalidation. A null view model or null LiveData drops the edit without any error.
   */
  private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Pushes the edited search text back into the view model
      String viewModelSearchTextGet = TextViewBindingAdapter.getTextString(searchEditText);
      RequestsViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelSearchText = viewModel.getSearchParamLiveData();
        if (viewModelSearchText != null) {
          viewModelSearchText.setValue(viewModelSearchTextGet);
        }
      }
    }
  };

  /**
   * Bit layout: 0x1 is the search LiveData, 0x2 the selected-refiner LiveData, 0x4 the requests
   * resource LiveData, 0x8 the fragment, 0x10 the view model and 0x20 a full rebind. It starts as
   * all ones, but the constructor's invalidateAll replaces that with 0x20.
   */
  private long mDirtyFlags = -1L;

  public RequestsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks the library to collect 18 views from the root, by binding tag or by the ids in
    // sViewsWithIds, before the private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private RequestsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 3 as the local field count, matching the three LiveData slots 0 to 2 used in
    // executeBindings. The casts require each slot to hold the view type the layout puts there;
    // otherwise a ClassCastException is thrown.
    super(bindingComponent, root, 3, (Button) bindings[11], (LookupPickerView) bindings[13], (LinearLayout) bindings[12], (LinearLayout) bindings[17], (LookupPickerView) bindings[14], (RecyclerView) bindings[16], (LMSEditText) bindings[1], (FrameLayout) bindings[15]);
    // Clearing the binding tags frees these views for ordinary tags afterwards; setRootTag then
    // ties the root back to this binding.
    this.addRequestButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.searchEditText.setTag(null);
    setRootTag(root);
    this.mCallback55 = new OnClickListener(this, 1);
    this.mCallback56 = new OnClickListener(this, 2);
    this.mCallback57 = new OnClickListener(this, 3);
    this.mCallback58 = new OnClickListener(this, 4);
    // Runs last so the first rebind sees every view and listener already assigned.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit counts as pending, including 0x8, which causes no redraw.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them, so any pending bits are dropped. 0x20 falls
        // inside every mask in executeBindings, so everything is redrawn and the listeners are
        // reattached.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the search text, 1 the
    // selected refiner, 2 the requests resource. A true return makes the base class schedule a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchText((MutableLiveData<String>) object, fieldId);
      case 1 :
        // Slot 1 is registered with the selected-refiner LiveData in executeBindings.
        return onChangeViewModelRequestTypes((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelRequestsResource((LiveData<Resource<ApiListResponse<RequestsRefiner>>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSearchText(MutableLiveData<String> ViewModelSearchText,
      int fieldId) {
    // Only BR._all marks the bit; any other id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRequestTypes(MutableLiveData<String> ViewModelRequestTypes,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Public, unlike its two sibling handlers, but reached the same way, through onFieldChange for
   * slot 2.
   */
  public final boolean onChangeViewModelRequestsResource(
      LiveData<Resource<ApiListResponse<RequestsRefiner>>> ViewModelRequestsResource, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than fragment or viewModel, leaving both fields untouched.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((RequestsListFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((RequestsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable RequestsListFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // No mask in executeBindings tests 0x8 on its own, so a new fragment redraws nothing. The
        // click handler reads mFragment at the moment the button is pressed.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable RequestsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 falls in the search, card and count masks, so a new view model rebinds all three
        // groups and re-registers its LiveData in slots 0 to 2.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that arrives mid-rebind
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RequestsViewModel viewModel = mViewModel;
    String searchText = null;
    Drawable firstBackground = null;
    int firstCountColor = 0;
    int firstTitleColor = 0;
    Drawable secondBackground = null;
    int secondCountColor = 0;
    int secondTitleColor = 0;
    Drawable thirdBackground = null;
    int thirdCountColor = 0;
    int thirdTitleColor = 0;
    String firstCount = null;
    String secondCount = null;
    String thirdCount = null;

    // 0x37 is every bit except the fragment's, so only a fragment change skips the value work.
    if ((dirtyFlags & 0x37L) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<String> viewModelSearchText = null;
            if (viewModel != null) {
                viewModelSearchText = viewModel.getSearchParamLiveData();
            }
            // Registering even a null LiveData keeps slot 0 matched to the current view model, so
            // the LiveData of a replaced view model no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelSearchText);
            if (viewModelSearchText != null) {
                searchText = viewModelSearchText.getValue();
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {
            LiveData<String> viewModelSelectedRefiner = null;
            LiveData<Resource<ApiListResponse<RequestsRefiner>>> viewModelRequestsResource = null;
            if (viewModel != null) {
                viewModelSelectedRefiner = viewModel.getSelectedRefinerLiveData();
                viewModelRequestsResource = viewModel.getRequestsRefinersLiveData();
            }
            // Both registrations are refreshed whenever any of 0x2, 0x4, 0x10 or 0x20 is set, so a
            // change to either LiveData rebuilds all three cards.
            updateLiveDataRegistration(1, viewModelSelectedRefiner);
            updateLiveDataRegistration(2, viewModelRequestsResource);

            // Any step of this chain may be null. A null anywhere leaves refiners null, so every
            // card key is null and every count shown becomes 0.
            String selectedKey = null;
            if (viewModelSelectedRefiner != null) {
                selectedKey = viewModelSelectedRefiner.getValue();
            }
            Resource<ApiListResponse<RequestsRefiner>> resource = null;
            if (viewModelRequestsResource != null) {
                resource = viewModelRequestsResource.getValue();
            }
            ApiListResponse<RequestsRefiner> response = null;
            if (resource != null) {
                response = resource.getData();
            }
            List<RequestsRefiner> refiners = null;
            if (response != null) {
                refiners = response.getResult();
            }
            RequestsRefiner firstRefiner = null;
            RequestsRefiner secondRefiner = null;
            RequestsRefiner thirdRefiner = null;
            // Each summary card takes the entry at its index; a card with no entry stays empty.
            if (refiners != null) {
                // Example: with two entries, only the checks for indexes 0 and 1 pass, so
                // thirdRefiner stays null and its key and count fall back to null and 0.
                thirdRefiner = refiners.size() > 2 ? refiners.get(2) : null;
                firstRefiner = refiners.size() > 0 ? refiners.get(0) : null;
                secondRefiner = refiners.size() > 1 ? refiners.get(1) : null;
            }
            String thirdKey = thirdRefiner != null ? thirdRefiner.getKey() : null;
            String firstKey = firstRefiner != null ? firstRefiner.getKey() : null;
            String secondKey = secondRefiner != null ? secondRefiner.getKey() : null;

            // A summary card is highlighted when its refiner's key equals the selected one
            boolean thirdSelected = java.util.Objects.equals(selectedKey, thirdKey);
            boolean firstSelected = java.util.Objects.equals(selectedKey, firstKey);
            boolean secondSelected = java.util.Objects.equals(selectedKey, secondKey);

            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= thirdSelected ? 2105472L : 1052736L;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= firstSelected ? 8391168L : 4195584L;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= secondSelected ? 688128L : 344064L;
            }

            // A selected card gets the primary button background with white title and count. An
            // unselected card gets the white card background, the primary title color and the
            // highlighted count color.
            thirdTitleColor = getColorFromResource(mboundView10, thirdSelected ? R.color._lms_txt_white : R.color._lms_txt_primary);
            thirdCountColor = getColorFromResource(mboundView9, thirdSelected ? R.color._lms_txt_white : R.color._lms_txt_highlighted);
            thirdBackground = AppCompatResources.getDrawable(mboundView8.getContext(), thirdSelected ? R.drawable._lms_bg_button_primary : R.drawable._lms_bg_card_white_8);
            firstBackground = AppCompatResources.getDrawable(mboundView2.getContext(), firstSelected ? R.drawable._lms_bg_button_primary : R.drawable._lms_bg_card_white_8);
            firstTitleColor = firstSelected ? getColorFromResource(mboundView4, R.color._lms_txt_white) : getColorFromResource(mboundView4, R.color._lms_txt_primary);
            firstCountColor = getColorFromResource(mboundView3, firstSelected ? R.color._lms_txt_white : R.color._lms_txt_highlighted);
            secondBackground = AppCompatResources.getDrawable(mboundView5.getContext(), secondSelected ? R.drawable._lms_bg_button_primary : R.drawable._lms_bg_card_white_8);
            secondCountColor = secondSelected ? getColorFromResource(mboundView6, R.color._lms_txt_white) : getColorFromResource(mboundView6, R.color._lms_txt_highlighted);
            secondTitleColor = getColorFromResource(mboundView7, secondSelected ? R.color._lms_txt_white : R.color._lms_txt_primary);

            // Counts depend only on the resource, not on the selection, so 0x34 leaves out 0x2 and
            // a selection change alone skips this. Example: one entry with count 5 yields "5", "0"
            // and "0".
            if ((dirtyFlags & 0x34L) != 0) {
                int thirdCountValue = thirdRefiner != null ? thirdRefiner.getCount() : 0;
                int firstCountValue = firstRefiner != null ? firstRefiner.getCount() : 0;
                int secondCountValue = secondRefiner != null ? secondRefiner.getCount() : 0;
                thirdCount = String.valueOf(thirdCountValue);
                firstCount = String.valueOf(firstCountValue);
                secondCount = String.valueOf(secondCountValue);
            }
        }
    }

        // Only a full rebind (0x20) attaches the four click listeners and the search text watcher,
        // so this happens once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.addRequestButton.setOnClickListener(mCallback58);
            this.mboundView2.setOnClickListener(mCallback55);
            this.mboundView5.setOnClickListener(mCallback56);
            this.mboundView8.setOnClickListener(mCallback57);
            // The three plain watcher hooks are null; only the inverse listener is passed, so
            // edits reach the view model through it alone.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
        }

        // Colors and backgrounds are redrawn together whenever the selection, the resource or the
        // view model changes.
        if ((dirtyFlags & 0x36L) != 0) {
                this.mboundView10.setTextColor(thirdTitleColor);
                ViewBindingAdapter.setBackground(this.mboundView2, firstBackground);
                this.mboundView3.setTextColor(firstCountColor);
                this.mboundView4.setTextColor(firstTitleColor);
                ViewBindingAdapter.setBackground(this.mboundView5, secondBackground);
                this.mboundView6.setTextColor(secondCountColor);
                this.mboundView7.setTextColor(secondTitleColor);
                ViewBindingAdapter.setBackground(this.mboundView8, thirdBackground);
                this.mboundView9.setTextColor(thirdCountColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, firstCount);
                TextViewBindingAdapter.setText(this.mboundView6, secondCount);
                TextViewBindingAdapter.setText(this.mboundView9, thirdCount);
        }
        // Runs on a change to the search LiveData, a new view model or a full rebind, so the field
        // shows the current view model's query after a swap.
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.searchEditText, searchText);
        }
    }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each card handler walks the same chain, and a null at any step makes the click do nothing.
    // A card with no entry at its index does nothing.
    switch(sourceId) {
      // Card 1 selects the key of entry 0; cases 2 and 3 repeat the walk for entries 1 and 2. The
      // LiveData is read at click time, so a click uses the newest resource even before a pending
      // rebind has run.
      case 1: {
        RequestsViewModel viewModel = mViewModel;
        if (viewModel != null) {
          LiveData<Resource<ApiListResponse<RequestsRefiner>>> viewModelRequestsResource = viewModel.getRequestsRefinersLiveData();
          if (viewModelRequestsResource != null) {
            Resource<ApiListResponse<RequestsRefiner>> resource = viewModelRequestsResource.getValue();
            if (resource != null) {
              ApiListResponse<RequestsRefiner> response = resource.getData();
              if (response != null) {
                List<RequestsRefiner> refiners = response.getResult();
                if (refiners != null) {
                  RequestsRefiner refiner = refiners.size() > 0 ? refiners.get(0) : null;
                  if (refiner != null) {
                    // Nothing here changes the views directly; the highlight moves only through a
                    // later rebind triggered by the observed LiveData slots.
                    viewModel.setSelectedRefiner(refiner.getKey());
                  }
                }
              }
            }
          }
        }
      }
      break;
      case 2: {
        RequestsViewModel viewModel = mViewModel;
        if (viewModel != null) {
          LiveData<Resource<ApiListResponse<RequestsRefiner>>> viewModelRequestsResource = viewModel.getRequestsRefinersLiveData();
          if (viewModelRequestsResource != null) {
            Resource<ApiListResponse<RequestsRefiner>> resource = viewModelRequestsResource.getValue();
            if (resource != null) {
              ApiListResponse<RequestsRefiner> response = resource.getData();
              if (response != null) {
                List<RequestsRefiner> refiners = response.getResult();
                if (refiners != null) {
                  RequestsRefiner refiner = refiners.size() > 1 ? refiners.get(1) : null;
                  if (refiner != null) {
                    viewModel.setSelectedRefiner(refiner.getKey());
                  }
                }
              }
            }
          }
        }
      }
      break;
      case 3: {
        RequestsViewModel viewModel = mViewModel;
        if (viewModel != null) {
          LiveData<Resource<ApiListResponse<RequestsRefiner>>> viewModelRequestsResource = viewModel.getRequestsRefinersLiveData();
          if (viewModelRequestsResource != null) {
            Resource<ApiListResponse<RequestsRefiner>> resource = viewModelRequestsResource.getValue();
            if (resource != null) {
              ApiListResponse<RequestsRefiner> response = resource.getData();
              if (response != null) {
                List<RequestsRefiner> refiners = response.getResult();
                if (refiners != null) {
                  RequestsRefiner refiner = refiners.size() > 2 ? refiners.get(2) : null;
                  if (refiner != null) {
                    viewModel.setSelectedRefiner(refiner.getKey());
                  }
                }
              }
            }
          }
        }
      }
      break;
      // The add button is the only control routed to the fragment; with no fragment set, the click
      // is ignored.
      case 4: {
        RequestsListFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.onAddRequestClick();
        }
      }
      break;
    }
  }
}
