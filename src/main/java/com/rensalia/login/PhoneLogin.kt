/*
 * Opens the phone login bottom dialog with the caller's success and failure callbacks and the
 * starting privacy checkbox state.
 */
package com.rensalia.login

import android.app.Activity
import com.rensalia.login.dialog.LoginByPhoneDialog

object PhoneLogin {

    fun login(activity: Activity, success:(token:String)->Unit, fail:()->Unit, checkBoxChecked: Boolean = false) {
        LoginByPhoneDialog(activity, success, fail, checkBoxChecked).show()
    }
}
