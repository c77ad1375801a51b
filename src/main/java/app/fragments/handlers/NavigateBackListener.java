/*
 * Volley success listener, used by CancelOrderAction for the cancel request: on any response it
 * ignores the payload, stops the fragment's timer through cancelTimer and then navigates up one
 * level with the fragment's NavController.
 */
package app.fragments.handlers;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.Response;
import com.dravirel.module.fragments.ProductsFragment;

public final class NavigateBackListener implements Response.Listener {
    public final ProductsFragment fragment;

    public NavigateBackListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResponse(Object o) {
        fragment.cancelTimer();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }
}
