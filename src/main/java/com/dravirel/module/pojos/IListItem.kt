/*
 * Display contract for list rows: action, view type, texts, image or icon, price, icon tinting and
 * sort order.
 */
package com.dravirel.module.pojos

import android.net.Uri

interface IListItem {

    val action: String?

    val viewType: Int

    val label: String?
    val description: String?
    val tag: String?
    val imageUrl: String?
    val icon: Uri?
    val price: String?
    val colorizeIcon: Boolean
    val sortOrder: Int
}
