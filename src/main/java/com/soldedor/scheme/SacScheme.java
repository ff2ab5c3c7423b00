/*
 * Routes every link with the "midas" scheme to the package com.soldedor.sac. handle checks with
 * the PackageManager whether that package is installed. If it is, the link is sent again as an
 * ACTION_VIEW intent; otherwise the store details page for the package opens. Errors are printed
 * and swallowed.
 */
package com.soldedor.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class SacScheme extends Scheme {

    @Override
    public String getScheme() {
        return "midas";
    }

    @Override
    public String getHost() {
        return "sac.com";
    }

    @Override
    public String getPackageName() {
        return "com.soldedor.sac";
    }

    @Override
    public boolean isMatch(Uri uri) {
        final String scheme = uri.getScheme();
        // Host and path are ignored, so this accepts every midas link, including live-room ones;
        // LiveScheme sits earlier in SchemeUtils' list and gets those first.
        return TextUtils.equals(scheme, getScheme());
    }

    @Override
    public void handle(Context context, Uri uri) {
        final boolean installed = isAppInstalled(context,getPackageName());
        if(installed){
            try {
                // The intent names no target package, so the system resolves the link to any
                // activity registered for it.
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
            // Any exception, including the one for an unknown package, is mapped to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
