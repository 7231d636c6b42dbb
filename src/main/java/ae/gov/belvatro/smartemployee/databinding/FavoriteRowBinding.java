/*
 * Keeps typed references to a row of four favorite slots, so callers can reach each view without
 * searching the view tree. Each slot n from 1 to 4 has a matching set: bgn and iconn ImageViews, a
 * buttonn TextView and a mainviewn RelativeLayout. A separate LinearLayout, mainView, and the root
 * LinearLayout complete the set. All eighteen references are final and are filled once by the
 * private constructor, in parameter order.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FavoriteRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ImageView bg4;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  /**
   * The number in an icon, bg, button or mainview name is the slot index. Setting slot 2, for
   * example, means touching bg2, icon2, button2 and mainview2 together.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  /**
   * mainView differs from mainview1 through mainview4 only in letter case and suffix. It is a
   * LinearLayout while they are RelativeLayouts, so mixing them up in typed code fails to compile.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RelativeLayout mainview1;

  @NonNull
  public final RelativeLayout mainview2;

  @NonNull
  public final RelativeLayout mainview3;

  @NonNull
  public final RelativeLayout mainview4;

  private FavoriteRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull ImageView bg3, @NonNull ImageView bg4,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3,
      @NonNull TextView button4, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull LinearLayout mainView,
      @NonNull RelativeLayout mainview1, @NonNull RelativeLayout mainview2,
      @NonNull RelativeLayout mainview3, @NonNull RelativeLayout mainview4) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.mainView = mainView;
    this.mainview1 = mainview1;
    this.mainview2 = mainview2;
    this.mainview3 = mainview3;
    this.mainview4 = mainview4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView, which is a different field from mainView even though both are
    // LinearLayouts.
    return rootView;
  }
}
