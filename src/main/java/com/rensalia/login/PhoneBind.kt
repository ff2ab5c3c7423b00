package com.rensalia.login

import android.app.Activity
import com.rensalia.login.dialog.BindByPhoneDialog

/**
 * A WeChat or QQ account with no phone number yet is bound to one before it can log in; success
 * gets the login token stored by the dialog.
 */
object PhoneBind {

    fun wxBind(activity: Activity, oauthId: String, success: (String) -> Unit, fail: () -> Unit) {
        BindByPhoneDialog(activity, 1, oauthId, success, fail).show()
    }

    fun qqBind(activity: Activity, oauthId: String, success: (String) -> Unit, fail: () -> Unit) {
        BindByPhoneDialog(activity, 2, oauthId, success, fail).show()
    }
}
