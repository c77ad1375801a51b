/*
 * States that choose which products ProductAdapter's filter keeps.
 */
package com.dravirel.module.services

class ServicesModel {

    enum class ProductActivityState {
        PENDING,
        SCANNED,
        MISSING,
        BAGS
    }
}
