/*
 * Keeps typed values in one SharedPreferences file. Absent keys read back as false or the empty
 * string. Reads go through AppState's context, so that context must be non-null first, for example
 * set by a BaseListAdapter. The constructor creates AppState without one.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppState;

/**
 * Reads and writes the private "dravirel_preferences" file. getBoolean and getString use the
 * context held by the shared AppState.
 */
public final class PrefsStore {
    public static PrefsStore instance;
    public final AppState config;

    public PrefsStore() {
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        AppState appState2 = AppState.instance;
        this.config = appState2;
    }

    public final SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).edit();
        return editor;
    }

    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public final boolean getBoolean(String str) {
        return getPrefs(this.config.context).getBoolean(str, false);
    }

    public final String getString(String str) {
        return getPrefs(this.config.context).getString(str, "");
    }

    /**
     * Only String, Boolean, Float, Long and Integer values are written. A Double such as 3.0, or
     * null, returns without touching the file. apply updates memory at once and writes to disk in
     * the background.
     */
    public final void put(Context context, String str, Object obj) {
        SharedPreferences.Editor editor;
        if (obj instanceof String) {
            editor = getEditor(context).putString(str, (String) obj);
        } else if (obj instanceof Boolean) {
            editor = getEditor(context).putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            editor = getEditor(context).putFloat(str, ((Number) obj).floatValue());
        } else if (obj instanceof Long) {
            editor = getEditor(context).putLong(str, ((Number) obj).longValue());
        } else if (!(obj instanceof Integer)) {
            return;
        } else {
            editor = getEditor(context).putInt(str, ((Number) obj).intValue());
        }
        editor.apply();
    }
}
