/*
 * Gson-mapped group of customization options, holding a label, a group type string and its Item
 * list; ItemDto parses a list of these.
 */
package com.dravirel.module.pojos

import com.google.gson.annotations.SerializedName

data class Customizations(@SerializedName("label")
                                val label: String,
                          @SerializedName("groupType")
                                val groupType: String,
                          @SerializedName("items")
                          val items:List<Item>)
