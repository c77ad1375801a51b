/*
 * Contract for anything that exposes one non-null display label.
 */
package com.dravirel.module.pojos

interface ILabelItem {
    val label: String
}
