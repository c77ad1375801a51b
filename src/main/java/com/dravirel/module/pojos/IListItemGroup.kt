/*
 * A list item that also holds child items, re-declaring image URL, label and view type.
 */
package com.dravirel.module.pojos

interface IListItemGroup : IListItem {
    override val imageUrl: String?
    val items: List<IListItem>
    override val label: String?
    override val viewType: Int
}
