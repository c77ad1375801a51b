/*
 * Wraps a CheckCredibilityData under data, which stays null until assigned.
 */
package com.dravirel.module.pojos

class CheckCredibilityResponseBean {

    var data: CheckCredibilityData? = null


}
