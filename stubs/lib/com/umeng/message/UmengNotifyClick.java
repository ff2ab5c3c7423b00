// Stand-in for Umeng push's UmengNotifyClick (absent from the served push 6.0.1): reads a vendor-channel click's message from the intent.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public abstract class UmengNotifyClick {
    /** Intent extra holding the pushed message as JSON. */
    private static final String EXTRA_BODY = "body";

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(EXTRA_BODY);
        if (body == null || body.isEmpty()) {
            return;
        }
        UMessage message;
        try {
            message = new UMessage(new JSONObject(body));
        } catch (Exception e) {
            Log.w("UmengNotifyClick", "unreadable message: " + body, e);
            return;
        }
        onMessage(message);
    }

    public abstract void onMessage(UMessage msg);
}
