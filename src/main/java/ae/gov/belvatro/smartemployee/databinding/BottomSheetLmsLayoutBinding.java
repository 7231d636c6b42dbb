/*
 * Holds direct references to the views of a bottom-sheet layout whose root is a CoordinatorLayout.
 * The other views are a ConstraintLayout, a LinearLayout detail container, a Toolbar and a second
 * CoordinatorLayout named test. Each field is final and is set once by the private constructor.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetLmsLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout consrr22;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final CoordinatorLayout test;

  private BottomSheetLmsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout consrr22, @NonNull LinearLayout detailContainer,
      @NonNull Toolbar myToolbar, @NonNull CoordinatorLayout test) {
    this.rootView = rootView;
    this.consrr22 = consrr22;
    this.detailContainer = detailContainer;
    this.myToolbar = myToolbar;
    this.test = test;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout passed as rootView, not test, even though both fields have
    // that type.
    return rootView;
  }
}
