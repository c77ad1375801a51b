/*
 * Abstract base for the order summary layout binding. Its constructor accepts the layout's two
 * images, two texts and container, but passes only the component, root view and local field count
 * to ViewDataBinding and keeps none of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOrderSummaryBinding extends ViewDataBinding {

public AbstractOrderSummaryBinding(Object bindingComponent,
                      @NonNull View root,
                      int localFieldCount,
                      ImageView add,
                      TextView itemsCash,
                      TextView itemsQuantity,
                      LinearLayout orderSummaryLayout,
                      ImageView save
) {
    super(bindingComponent, root, localFieldCount);
}
}
