/*
 * Holds fixed references to a row whose root is a LinearLayout: two TextView buttons, each paired
 * with an ImageView, plus an inner LinearLayout. Callers read the public fields and get the top
 * view from getRoot.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QuickActionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final ImageView button1Bg;

  @NonNull
  public final TextView button2;

  @NonNull
  public final ImageView button2Bg;

  @NonNull
  public final LinearLayout mainView;

  private QuickActionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView button1,
      @NonNull ImageView button1Bg, @NonNull TextView button2, @NonNull ImageView button2Bg,
      @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button1Bg = button1Bg;
    this.button2 = button2;
    this.button2Bg = button2Bg;
    this.mainView = mainView;
  }

  /**
   * Returns LinearLayout rather than the View that ViewBinding declares, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
