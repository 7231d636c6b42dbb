/*
 * Bundles the views of a panel with a RelativeLayout root: a ListView of buttons, a title, an icon
 * and a divider, a logged-out RelativeLayout with its own prompt and login text, and a nested
 * QuickActionsPlaceholderBinding for the six-button block. All references are fixed at
 * construction and read through public fields or getRoot.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QuickActionsWidgetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ListView buttonList;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final RelativeLayout loggedOutView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final RelativeLayout mainView;

  /**
   * This is a binding object, not a View. Reach its buttons through placeholder.button1 and the
   * like, and use placeholder.getRoot() to act on the whole six-button block at once.
   */
  @NonNull
  public final QuickActionsPlaceholderBinding placeholder;

  @NonNull
  public final TextView pleaseLogin;

  @NonNull
  public final TextView quickActionsTitle;

  private QuickActionsWidgetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull ListView buttonList, @NonNull ImageView divider,
      @NonNull RelativeLayout loggedOutView, @NonNull TextView loginButton,
      @NonNull RelativeLayout mainView, @NonNull QuickActionsPlaceholderBinding placeholder,
      @NonNull TextView pleaseLogin, @NonNull TextView quickActionsTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.buttonList = buttonList;
    this.divider = divider;
    this.loggedOutView = loggedOutView;
    this.loginButton = loginButton;
    this.mainView = mainView;
    this.placeholder = placeholder;
    this.pleaseLogin = pleaseLogin;
    this.quickActionsTitle = quickActionsTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
