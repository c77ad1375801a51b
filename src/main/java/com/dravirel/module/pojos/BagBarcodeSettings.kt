/*
 * Bag barcode sequence bounds, by default the eight-digit range 10000000 to 99999999.
 */
package com.dravirel.module.pojos

data class BagBarcodeSettings(var sequenceStart: Int = 10000000,
                              var sequenceEnd: Int = 99999999)
