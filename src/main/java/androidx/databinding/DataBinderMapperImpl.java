/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding, and
 * turns a root view's tag back into a layout id. Both directions go through lookup, which gives
 * the file name of each of the seventeen bound layouts. getDataBinder checks the root's tag
 * against that name before it picks the binding class, and getLayoutId walks LAYOUT_IDS and
 * compares each lookup result with the name cut out of the tag. lookup, LAYOUT_IDS and the branch
 * chain in getDataBinder must all list the same layouts, or one direction gives null or 0 for a
 * layout the others know.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.BarcodeDialogBinding;
import app.databinding.CartDialogBinding;
import app.databinding.CartItemBinding;
import app.databinding.ConfirmOrderBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.HomeNavBinding;
import app.databinding.LabelBinding;
import app.databinding.ListDialogBinding;
import app.databinding.ListItemBinding;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.MissingItemsBinding;
import app.databinding.OrderRowBinding;
import app.databinding.OrderSummaryBinding;
import app.databinding.ProductsBinding;
import app.databinding.ProfileBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchProductRowBindingImpl;

import co.dravirel.merchant.R;

/**
 * Maps each bound layout to its binding class, as the data-binding compiler would generate it.
 * DataBindingUtil creates this class by name. A layout's root view carries the tag
 * "layout/<name>_0"; layouts without a binding (splash, dialogs without one) give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that lookup doesn't know, such as a layout without a binding, returns null before the
    // tag is read, so that view is never checked.
    String name = lookup(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    // The tag must equal "layout/" + name + "_0" exactly; for fragment_home that is
    // "layout/fragment_home_0". A null tag or another layout's tag throws instead of building a
    // binding over the wrong view tree.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Binding class names don't follow the file names (products_row gives CartItemBinding,
    // confirmation_popup gives MissingItemsBinding), so each pairing has to be kept by hand. Every
    // id that passes lookup has a branch here, so the null at the end is reached only by an id
    // that lookup names and no branch covers.
    if (layoutId == R.layout.activity_nav_main) {
      return new HomeNavBinding(component, view);
    } else if (layoutId == R.layout.fragment_login) {
      return new LoginFragmentBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_home) {
      return new HomeFragmentBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_profile) {
      return new ProfileBinding(component, view);
    } else if (layoutId == R.layout.fragment_search) {
      return new SearchBinding(component, view);
    } else if (layoutId == R.layout.fragment_products) {
      return new ProductsBinding(component, view);
    } else if (layoutId == R.layout.orders_row) {
      return new OrderRowBinding(component, view);
    } else if (layoutId == R.layout.products_row) {
      return new CartItemBinding(component, view);
    } else if (layoutId == R.layout.complete_order_row) {
      return new ConfirmOrderBinding(component, view);
    } else if (layoutId == R.layout.search_product_row) {
      return new SearchProductRowBindingImpl(component, view);
    } else if (layoutId == R.layout.list_section_header) {
      return new LabelBinding(component, view);
    } else if (layoutId == R.layout.list_result_item) {
      return new ListItemBinding(component, view);
    } else if (layoutId == R.layout.add_bag_popup) {
      return new BarcodeDialogBinding(component, view);
    } else if (layoutId == R.layout.confirmation_popup) {
      return new MissingItemsBinding(component, view);
    } else if (layoutId == R.layout.nok_alert_layout) {
      return new CartDialogBinding(component, view);
    } else if (layoutId == R.layout.nok_list_alert_layout) {
      return new ListDialogBinding(component, view);
    } else if (layoutId == R.layout.order_summary) {
      return new OrderSummaryBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a <merge> root, so there is never more than one root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not shaped "layout/<name>_0", gives 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Cuts off the 7-character prefix and the 2-character "_0" suffix, so "layout/orders_row_0"
    // gives "orders_row". The shortest tag that passes, "layout/_0", gives an empty name that
    // matches no layout.
    String name = tag.substring("layout/".length(), tag.length() - 2);
    // A linear scan over the seventeen ids. lookup's names are all distinct, so at most one id
    // matches.
    for (int id : LAYOUT_IDS) {
      if (name.equals(lookup(id))) {
        return id;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR variable ids are mapped here, so every id gives null.
    return null;
  }

  /**
   * The layouts that getLayoutId can resolve, in the same order as lookup's checks.
   */
  private static final int[] LAYOUT_IDS = {
      R.layout.activity_nav_main, R.layout.fragment_login, R.layout.fragment_home,
      R.layout.fragment_profile, R.layout.fragment_search, R.layout.fragment_products,
      R.layout.orders_row, R.layout.products_row, R.layout.complete_order_row,
      R.layout.search_product_row, R.layout.list_section_header, R.layout.list_result_item,
      R.layout.add_bag_popup, R.layout.confirmation_popup, R.layout.nok_alert_layout,
      R.layout.nok_list_alert_layout, R.layout.order_summary
  };

  /** The layout's file name when it has a binding, else null. */
  private static String lookup(int layoutId) {
    // Compares the id with each layout in turn and returns the first match's file name.
    // getDataBinder builds the expected root tag from this name and getLayoutId compares against
    // it, so a name that differs from the one in the root's tag makes getDataBinder throw for that
    // layout.
    if (layoutId == R.layout.activity_nav_main) return "activity_nav_main";
    if (layoutId == R.layout.fragment_login) return "fragment_login";
    if (layoutId == R.layout.fragment_home) return "fragment_home";
    if (layoutId == R.layout.fragment_profile) return "fragment_profile";
    if (layoutId == R.layout.fragment_search) return "fragment_search";
    if (layoutId == R.layout.fragment_products) return "fragment_products";
    if (layoutId == R.layout.orders_row) return "orders_row";
    if (layoutId == R.layout.products_row) return "products_row";
    if (layoutId == R.layout.complete_order_row) return "complete_order_row";
    if (layoutId == R.layout.search_product_row) return "search_product_row";
    if (layoutId == R.layout.list_section_header) return "list_section_header";
    if (layoutId == R.layout.list_result_item) return "list_result_item";
    if (layoutId == R.layout.add_bag_popup) return "add_bag_popup";
    if (layoutId == R.layout.confirmation_popup) return "confirmation_popup";
    if (layoutId == R.layout.nok_alert_layout) return "nok_alert_layout";
    if (layoutId == R.layout.nok_list_alert_layout) return "nok_list_alert_layout";
    if (layoutId == R.layout.order_summary) return "order_summary";
    return null;
  }
}
