/*
 * Holds the views of a favorites widget layout: title, app icon, add button, divider and a
 * ListView of favorites. It also holds a logged-out RelativeLayout with its own prompt and login
 * texts. The placeholder slots are held as a nested FavoritesPlaceholderBinding rather than as
 * flat fields, so they are reached as placeholder.button1 and so on. Every field is final and is
 * set once by the private constructor.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FavoritesWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ListView favoritesList;

  @NonNull
  public final TextView favoritesTitle;

  @NonNull
  public final RelativeLayout loggedOutView;

  @NonNull
  public final TextView loginButton;

  /**
   * This field is a whole binding object, not a single view. Its own getRoot gives the
   * placeholder's root LinearLayout.
   */
  @NonNull
  public final FavoritesPlaceholderBinding placeholder;

  @NonNull
  public final TextView pleaseLogin;

  /**
   * Parameters arrive in alphabetical order of field name after rootView, so placeholder comes
   * between loginButton and pleaseLogin.
   */
  private FavoritesWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView appIcon, @NonNull ImageView divider, @NonNull ListView favoritesList,
      @NonNull TextView favoritesTitle, @NonNull RelativeLayout loggedOutView,
      @NonNull TextView loginButton, @NonNull FavoritesPlaceholderBinding placeholder,
      @NonNull TextView pleaseLogin) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appIcon = appIcon;
    this.divider = divider;
    this.favoritesList = favoritesList;
    this.favoritesTitle = favoritesTitle;
    this.loggedOutView = loggedOutView;
    this.loginButton = loginButton;
    this.placeholder = placeholder;
    this.pleaseLogin = pleaseLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
