/*
 * Base binding for the navigation host layout; the fragment container passed in is not kept as a
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseNavHostBinding extends ViewDataBinding {
  public BaseNavHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView homNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
