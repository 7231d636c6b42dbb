/*
 * Abstract binding base for the activity layout. It exposes its FrameLayout container and passes
 * the component, root view and observed-field count on to ViewDataBinding.
 */
package ae.gov.belvatro.smartemployee.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LmsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public LmsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
