package com.soldedor.scheme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.soldedor.sac.SacApplication;

import java.util.ArrayList;

public class ImageScheme extends Scheme {

    @Override
    public String getScheme() {
        return "js";
    }

    @Override
    public String getHost() {
        return "showBigImg";
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public boolean isMatch(Uri uri) {
        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        return TextUtils.equals(scheme, getScheme()) && TextUtils.equals(host, getHost());
    }

    @Override
    public void handle(Context context, Uri uri) {
        String url = uri.getQueryParameter("url");
        // A link without a url parameter is ignored; an empty value such as "url=" still proceeds.
        if (url == null) {
            return;
        }
        // The given context is not used. The application context starts the activity, and since it
        // is not an Activity the FLAG_ACTIVITY_NEW_TASK set below is required.
        Intent intent = new Intent(SacApplication.app, PhotoViewActivity.class);
        intent.putExtra("bgColor", Color.BLACK);
        intent.putExtra("showDownloadIcon", true);
        ArrayList<Uri> imageUris = new ArrayList<>();
        imageUris.add(Uri.parse(url));
        intent.putParcelableArrayListExtra("imageUris", imageUris);
        intent.putExtra("jumpPosition", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SacApplication.app.startActivity(intent);
    }
}
