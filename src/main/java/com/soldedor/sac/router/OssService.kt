/*
 * ARouter provider contract for uploading a list of Uris, ending in a String on success or a bare
 * fail callback.
 */
package com.soldedor.sac.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider

interface OssService : IProvider {

    fun uploadUris(context: Context, uris: List<Uri>, success: (String) -> Unit, fail: () -> Unit)
}
