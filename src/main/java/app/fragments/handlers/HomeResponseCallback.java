package app.fragments.handlers;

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

public final class HomeResponseCallback implements Response.Listener {
    public final HomeFragment fragment;

    @Override
    public final void onResponse(Object response) {
        HomeFragment fragment = this.fragment;
        // A null response leaves the languages and the layout direction unchanged.
        JsonElement json = (JsonObject) response;
        if (json != null) {
            Gson gson = new Gson();
            Type type = new LanguageMapType().getType();
            String text = json.toString();
            // trims whitespace from both ends of the response text
            int endIndex = text.length() - 1;
            int startIndex = 0;
            boolean startFound = false;
            while (startIndex <= endIndex) {
                // Characters at or below a space count as whitespace, as in String.trim. The start
                // is found first, then the end moves back, and text that is empty or all blank
                // yields an empty range.
                boolean isWhitespace = text.charAt(!startFound ? startIndex : endIndex) <= ' ';
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                        continue;
                    }
                    startIndex++;
                    continue;
                }
                if (!isWhitespace) {
                    break;
                }
                endIndex--;
            }
            HashMap languages = (HashMap) gson.fromJson(text.subSequence(startIndex, endIndex + 1).toString(), type);
            fragment.getModel().languages = languages;
            // AppState is created here if no instance exists yet.
            if (AppState.instance == null) {
                AppState.instance = new AppState();
            }
            AppState appState = AppState.instance;
            Language lang = appState.getLanguage();
            // Only an exact "rtl" sets the window to right-to-left (1); any other value, or no
            // language, sets left-to-right (0).
            if (Objects.equals(lang == null ? null : lang.getLayoutDirection(), "rtl")) {
                fragment.B0().getWindow().getDecorView().setLayoutDirection(1);
            } else {
                fragment.B0().getWindow().getDecorView().setLayoutDirection(0);
            }
            fragment.getBinding().setLanguage(fragment.getModel().getLanguage());
            HomeFragmentBinding binding = (HomeFragmentBinding) fragment.getBinding();
            synchronized (binding) {
                // Flag 4 is set under the binding's own lock, the same one its binding pass uses,
                // before j() is called.
                binding.pendingFlags = 4L;
            }
            binding.j();
        }
    }

    public HomeResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
