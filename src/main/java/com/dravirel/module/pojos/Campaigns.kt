/*
 * Wraps a list of campaigns in one serializable holder under data.
 */
package com.dravirel.module.pojos

import java.io.Serializable

data class Campaigns(val data: List<Campaign>) : Serializable
