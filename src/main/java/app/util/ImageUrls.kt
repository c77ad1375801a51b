/*
 * Resolves server image paths against the API base URL.
 */
package app.util

import android.net.Uri

/**
 * Turns an image path from the server into the URL Fresco loads: an absolute URL passes through,
 * null stays null, and a relative path gets the scheme and host of AppUtils.apiBaseUrl.
 */
object ImageUrls {

    @JvmStatic
    fun build(path: String?): String? {
        if (path.isNullOrEmpty() || Uri.parse(path).scheme != null) return path
        // Without a base URL, the relative path is returned unchanged.
        val base = Uri.parse(AppUtils.apiBaseUrl ?: return path)
        // Only the base's scheme and authority are kept and its path is dropped. A missing leading
        // slash is added, so "a.png" and "/a.png" give the same URL.
        return base.scheme + "://" + base.encodedAuthority + (if (path.startsWith("/")) path else "/$path")
    }
}
