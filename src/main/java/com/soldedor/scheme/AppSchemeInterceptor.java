/*
 * Lets a URI be inspected or rewritten before routing, and returns the URI to continue with.
 */
package com.soldedor.scheme;

import android.content.Context;
import android.net.Uri;

public interface AppSchemeInterceptor {
    Uri intercept(Context context, Uri uri);
}
