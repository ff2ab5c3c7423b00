/*
 * Opens links meant for the package com.soldedor.gkld, matched by a plain text prefix rather than
 * by a parsed scheme. getScheme returns null, and the host value is the prefix that isMatch
 * checks. When the package is installed, the link is sent again as an ACTION_VIEW intent;
 * otherwise the store details page for the package opens.
 */
package com.soldedor.scheme;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links for the package com.soldedor.gkld, or its store page when that app is not installed.
 */
public class GKLDAppScheme extends Scheme {

    @Override
    public String getScheme() {
        return null;
    }

    @Override
    public String getHost() {
        return "com.soldedor.gkld";
    }

    @Override
    public String getPackageName() {
        return "com.soldedor.gkld";
    }

    @Override
    public boolean isMatch(Uri uri) {
        if (uri.toString().startsWith(getHost())) {
            return true;
        }
        return false;
    }

    @Override
    public void handle(Context context, Uri uri) {
        final boolean installed = isAppInstalled(context, getPackageName());
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // Like the store path, this launch is wrapped in a try block.
            try {
                // Only ActivityNotFoundException is caught here, so other launch errors propagate
                // to the caller of handle.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            goToMarket(context, getPackageName());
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

    private boolean isAppInstalled(Context context, String packageName) {
        try {
            // Any exception, including the one thrown for an unknown package, yields false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
