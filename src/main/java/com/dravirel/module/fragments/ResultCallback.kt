/*
 * A result callback that, being Serializable, can be put into a Bundle.
 */
package com.dravirel.module.fragments

import android.os.Bundle
import java.io.Serializable

interface ResultCallback : Serializable {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?)
}
