package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.activities.BaseActivity;
import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.fragments.ProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppState;
import app.databinding.ProductsBinding;
import app.databinding.ProfileBinding;
import app.orders.adapter.OrderAdapter;
import app.scanner.BarcodeScannerFragment;
import app.util.AppUtils;
import co.dravirel.merchant.R;

/** Issue 10: the profile's scanner toggles and language, through the screens against the backend stand-in. */
public class ProfileTest extends AppTest {

    /**
     * Goes through the login screen and returns Home once it shows, so later helpers can start
     * from Home.
     */
    private HomeFragment home() {
        launchAndLogin("picker", "picker123");
        return waitForScreen(HomeFragment.class);
    }

    /** Opens the profile from Home's menu (entry 1). */
    private ProfileBinding profile() {
        HomeFragment home = waitForScreen(HomeFragment.class);
        // The logo tap builds popupMenu; the entry is then run by its id, as a tap on it would, so
        // the test never touches the popup's drawn list.
        home.getBinding().logoImage.performClick();
        home.popupMenu.getMenu().performIdentifierAction(home.popupMenu.getMenu().getItem(1).getItemId(), 0);
        return waitForScreen(ProfileFragment.class).getBinding();
    }

    private void back() {
        // Goes through the activity's back dispatcher, so the current fragment's registered back
        // callbacks run as they would on a system back press.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /** Opens Sam Buyer's order from Home and taps the picking screen's scan button. */
    private ProductsFragment scanInOrder() {
        HomeFragment home = waitForScreen(HomeFragment.class);
        waitForRowTapInterval(home);
        waitFor("Sam Buyer's order", () -> row(home) != null);
        // row() is looked up again rather than kept from the wait, so the click goes to whichever
        // view holds the row at this moment.
        row(home).performClick();
        ProductsFragment picking = waitForScreen(ProductsFragment.class);
        // The binding is read from the tag the data-binding library sets on a root view under
        // R.id.dataBinding, because the fragment exposes no typed getter here.
        tap(((ProductsBinding) picking.requireView().getTag(R.id.dataBinding)).scanButton);
        return picking;
    }

    /**
     * Looks only at the attached children, so a row scrolled off screen is not found; returns the
     * first matching row that still has an adapter position, or null.
     */
    private static View row(HomeFragment home) {
        RecyclerView list = home.getBinding().productsList;
        for (int i = 0; i < list.getChildCount(); i++) {
            OrderAdapter.OrderViewHolder holder = (OrderAdapter.OrderViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // a row waiting for its rebind after a reload has no position, and the app drops its clicks
            if ("Sam Buyer".equals(text(holder.binding.homeText)) && holder.getAdapterPosition() != RecyclerView.NO_POSITION) return holder.itemView;
        }
        return null;
    }

    @Test
    public void scannerChoicesSurviveReopeningAndReachTheScanButton() {
        home();
        ProfileBinding profile = profile();
        // A fresh login starts with both toggles off; that is the state the camera check at the
        // end relies on.
        assertFalse(profile.scannerLibToggle.isChecked());
        assertFalse(profile.scannerTypeToggle.isChecked());
        profile.scannerLibToggle.performClick();
        profile.scannerTypeToggle.performClick();
        back();
        profile = profile();
        assertTrue(profile.scannerLibToggle.isChecked());
        assertTrue(profile.scannerTypeToggle.isChecked());
        // Turning the library toggle on stores "zbar" under scannerLib in the app's preferences.
        assertEquals("zbar", AppUtils.getPreferences().getString("scannerLib"));
        // With the library toggle off again but the type toggle still on, the scan button is
        // expected to show the entry dialog rather than a camera.
        profile.scannerLibToggle.performClick();
        back();

        scanInOrder();
        waitFor("the entry dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog and going back returns to Home, where profile() looks for the
        // menu.
        back();

        profile = profile();
        assertFalse(profile.scannerLibToggle.isChecked());
        // With both toggles off, the scan button is expected to put BarcodeScannerFragment into
        // scannerLayout.
        profile.scannerTypeToggle.performClick();
        back();
        ProductsFragment picking = scanInOrder();
        waitFor("the camera", () -> picking.getChildFragmentManager().findFragmentById(R.id.scannerLayout) instanceof BarcodeScannerFragment);
    }

    @Test
    public void anotherLanguageSwitchesTheTexts() {
        HomeFragment home = home();
        // The spinner's entries come from the backend's texts, so "ar" must be loaded before the
        // profile opens; getPosition gives -1 for an entry the adapter lacks.
        waitFor("the backend's texts", () -> AppState.instance.languages.containsKey("ar"));
        ProfileBinding profile = profile();
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> languages = (ArrayAdapter<String>) profile.languageSpinner.getAdapter();
        profile.languageSpinner.setSelection(languages.getPosition("ar"));
        // Applying the language finishes this activity, starts BaseActivity again and stores the
        // code under lang, as the next three asserts check.
        profile.changeLanguageButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ar", AppUtils.getPreferences().getString("lang"));

        // A fresh launch reaches Home with no login step, so the stored session and language both
        // carry over the restart.
        launch();
        home = waitForScreen(HomeFragment.class);
        assertEquals("الطلبات النشطة", text(home.getBinding().titleText));
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
    }
}
