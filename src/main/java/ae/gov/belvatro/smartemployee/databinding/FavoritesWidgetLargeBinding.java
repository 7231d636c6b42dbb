/*
 * Holds the views of a larger favorites widget layout with the same title, icon, add button,
 * divider, ListView and logged-out fields as FavoritesWidgetBinding. It adds a bgAppIcon ImageView
 * and has no placeholder binding. All ten references, counting rootView, are final and are set
 * once by the private constructor.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FavoritesWidgetLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView appIcon;

  /**
   * bgAppIcon exists only in this larger binding. Code shared with FavoritesWidgetBinding cannot
   * rely on it.
   */
  @NonNull
  public final ImageView bgAppIcon;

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

  @NonNull
  public final TextView pleaseLogin;

  private FavoritesWidgetLargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView appIcon, @NonNull ImageView bgAppIcon, @NonNull ImageView divider,
      @NonNull ListView favoritesList, @NonNull TextView favoritesTitle,
      @NonNull RelativeLayout loggedOutView, @NonNull TextView loginButton,
      @NonNull TextView pleaseLogin) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appIcon = appIcon;
    this.bgAppIcon = bgAppIcon;
    this.divider = divider;
    this.favoritesList = favoritesList;
    this.favoritesTitle = favoritesTitle;
    this.loggedOutView = loggedOutView;
    this.loginButton = loginButton;
    this.pleaseLogin = pleaseLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root passed first to the constructor.
    return rootView;
  }
}
