/*
 * Keeps direct references to a block with a LinearLayout root that holds six buttons, each a
 * TextView paired with a background ImageView of the same number (button3 with button3Bg, and so
 * on). The constructor stores every view once, the public final fields expose them for reading,
 * and getRoot hands back the container. QuickActionsWidgetsBinding holds an instance of this class
 * in its placeholder field, so the same block is reached through that widget binding.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QuickActionsPlaceholderBinding implements ViewBinding {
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
  public final TextView button3;

  @NonNull
  public final ImageView button3Bg;

  @NonNull
  public final TextView button4;

  @NonNull
  public final ImageView button4Bg;

  @NonNull
  public final TextView button5;

  @NonNull
  public final ImageView button5Bg;

  @NonNull
  public final TextView button6;

  @NonNull
  public final ImageView button6Bg;

  private QuickActionsPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView button1,
      @NonNull ImageView button1Bg, @NonNull TextView button2, @NonNull ImageView button2Bg,
      @NonNull TextView button3, @NonNull ImageView button3Bg, @NonNull TextView button4,
      @NonNull ImageView button4Bg, @NonNull TextView button5, @NonNull ImageView button5Bg,
      @NonNull TextView button6, @NonNull ImageView button6Bg) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button1Bg = button1Bg;
    this.button2 = button2;
    this.button2Bg = button2Bg;
    this.button3 = button3;
    this.button3Bg = button3Bg;
    this.button4 = button4;
    this.button4Bg = button4Bg;
    this.button5 = button5;
    this.button5Bg = button5Bg;
    this.button6 = button6;
    this.button6Bg = button6Bg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
