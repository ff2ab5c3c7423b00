/*
 * Logs the receiver string at error level under the tag SAC.
 */
package com.rensalia.net

import android.util.Log

fun String.log(){
    Log.e("SAC",this)
}
