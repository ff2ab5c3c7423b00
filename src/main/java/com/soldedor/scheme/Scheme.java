/*
 * Contract for link handlers: isMatch claims a parsed link and handle acts on it, while subclasses
 * may return null from getters they do not use.
 */
package com.soldedor.scheme;

import android.content.Context;
import android.net.Uri;

public abstract class Scheme {

    public abstract String getScheme();

    public abstract String getHost();

    public abstract String getPackageName();

    public abstract boolean isMatch(Uri uri);

    public abstract void handle(Context context, Uri uri);
}
