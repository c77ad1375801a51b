/*
 * Takes the language map fetched for the home screen and stores it on the fragment's model. It
 * then sets the window's layout direction and rebinds the home layout with the model's current
 * language. A null response is ignored.
 */
package app.fragments.handlers;

import android.view.View;

import com.android.volley.Response;
import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.Language;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.core.AppState;
import app.databinding.HomeFragmentBinding;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

public final class HomeResponseCallback implements Response.Listener<JsonObject> {
    public final HomeFragment fragment;

    @Override
    public final void onResponse(JsonObject response) {
        HomeFragment fragment = this.fragment;
        JsonElement json = (JsonObject) response;
        if (json != null) {
            Gson gson = new Gson();
            // The map's generic type comes from a token subclass, because a plain class literal
            // cannot carry the key and value types.
            Type type = new LanguageMapToken().getType();
            String text = json.toString();
            // trims whitespace from both ends of the response text
            HashMap<String, Language> languages = gson.fromJson(text.trim(), type);
            fragment.getModel().languages = languages;
            if (AppState.instance == null) {
                AppState.instance = new AppState();
            }
            AppState appState = AppState.instance;
            Language lang = appState.getLanguage();
            // The check is exact and case-sensitive: rtl selects right-to-left, while RTL, a null
            // language or a null direction all fall to left-to-right.
            if (Objects.equals(lang == null ? null : lang.getLayoutDirection(), "rtl")) {
                fragment.requireActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                fragment.requireActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // The binding gets the model's language, while the direction above came from the
            // AppState singleton.
            fragment.getBinding().setLanguage(fragment.getModel().getLanguage());
            HomeFragmentBinding binding = (HomeFragmentBinding) fragment.getBinding();
            // marks every binding dirty and requests a rebind
            binding.invalidateAll();
        }
    }

    public HomeResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
