/*
 * Lists the two kinds of app: merchant and warehouse.
 */
package com.dravirel.module.pojos

enum class AppType {
    MERCHANT,
    WAREHOUSE,
}
