/*
 * Exposes the views of one cart product row as public fields for code that fills them. The
 * constructor accepts fourteen views and binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Product row views. Twelve of the fourteen views passed in are kept; addRemove and
 * productContainer are not stored.
 */
public abstract class CartItemBaseBinding extends ViewDataBinding {
  public final ImageView addButton;

  public final RelativeLayout addRemoveLayout;

  public final SimpleDraweeView productImage;

  public final TextView itemCountText;

  public final TextView quantityText;

  public final ImageView removeButton;

  public final RecyclerView customOptionsList;

  public final TextView shelveText;

  /**
   * Receives the view the concrete binding takes from slot 1, not the view whose id is
   * productLayout; that view arrives as the productContainer argument.
   */
  public final RelativeLayout productLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public final LinearLayout actionsLayout;

  /**
   * Stores each kept argument in the field of the same name. Argument order must match the casts
   * in the concrete constructor, because parameters of the same type can be swapped without any
   * compile error.
   */
  public CartItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, LinearLayout addRemove, RelativeLayout addRemoveLayout,
      SimpleDraweeView productImage, TextView itemCountText, LinearLayout productContainer,
      TextView quantityText, ImageView removeButton, RecyclerView customOptionsList,
      TextView shelveText, RelativeLayout productLayout, TextView subtitleText,
      TextView titleText, LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addRemoveLayout = addRemoveLayout;
    this.productImage = productImage;
    this.itemCountText = itemCountText;
    this.quantityText = quantityText;
    this.removeButton = removeButton;
    this.customOptionsList = customOptionsList;
    this.shelveText = shelveText;
    this.productLayout = productLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionsLayout = actionsLayout;
  }
}
