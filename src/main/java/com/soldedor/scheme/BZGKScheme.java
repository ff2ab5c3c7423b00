/*
 * Routes links whose scheme is "buzhigk" to the package com.soldedor.buzhigk. handle first asks
 * the PackageManager whether that package is installed. If it is, the same link is sent again as
 * an ACTION_VIEW intent; if not, the store details page for the package opens instead. Launch
 * failures are only printed and never reach the caller.
 */
package com.soldedor.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens "buzhigk" links in the app with package com.soldedor.buzhigk, or that app's store page when
 * it is not installed.
 */
public class BZGKScheme extends Scheme {

    @Override
    public String getScheme() {
        return "buzhigk";
    }

    @Override
    public String getHost() {
        return null;
    }

    @Override
    public String getPackageName() {
        return "com.soldedor.buzhigk";
    }

    @Override
    public boolean isMatch(Uri uri) {
        final String scheme = uri.getScheme();
        return TextUtils.equals(scheme, getScheme());
    }

    @Override
    public void handle(Context context, Uri uri) {
        final boolean installed = isAppInstalled(context,getPackageName());
        if(installed){
            try {
                // The intent names no component, so Android picks whichever activity handles the
                // link; the install check does not promise that one exists, hence the catch.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            goToMarket(context,getPackageName());
        }
    }

    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAppInstalled(Context context,String packageName) {
        try {
            // Flag 0 requests no extra package details; an unknown package makes getPackageInfo
            // throw, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
