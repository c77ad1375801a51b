/*
 * Gson-mapped customization option with its group name, label, price and selected flag, each JSON
 * key matching its property.
 */
package com.dravirel.module.pojos

import com.google.gson.annotations.SerializedName

data class Item(@SerializedName("groupName")
                val groupName: String,
                @SerializedName("label")
                val label: String,
                @SerializedName("price")
                val price: Double,
                @SerializedName("isSelected")
                val isSelected: Boolean)
