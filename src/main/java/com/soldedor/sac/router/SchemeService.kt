/*
 * ARouter provider contract with one jump entry that takes a Context and a url string.
 */
package com.soldedor.sac.router

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface SchemeService : IProvider {

    fun jump(context: Context, url: String)
}
