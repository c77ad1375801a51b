/*
 * Loads a font from the app's assets and writes it into a static field of Typeface by reflection,
 * so code that reads that default afterwards gets the asset font.
 */
package app.merchant.base.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static default fonts (DEFAULT, MONOSPACE, SERIF, SANS_SERIF) with a
 * font from the assets. A missing asset or field leaves the system font in place.
 */
public final class FontHelper {

    public static void overrideFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            // The font is loaded before the field is looked up, so a bad asset name throws before
            // anything is written.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            // the system font stays
        }
    }
}
