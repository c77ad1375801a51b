/*
 * Captures the HashMap<String, Language> type so Gson can deserialize a generic language map.
 */
package app.fragments.handlers;

import com.dravirel.module.pojos.Language;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class LanguageMapToken extends TypeToken<HashMap<String, Language>> {
}
