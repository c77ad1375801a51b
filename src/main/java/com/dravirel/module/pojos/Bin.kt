/*
 * Location record for a bin: name, row, column, zone, section, color and sort order, all nullable
 * and defaulting to null.
 */
package com.dravirel.module.pojos

data class Bin(var name: String? = null,
               var row: Int? = null,
               var column: Int? = null,
               var zone: String? = null,
               var section: String? = null,
               var color: String? = null,
               var sortOrder: Int? = null){

}
