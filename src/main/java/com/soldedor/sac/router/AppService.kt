/*
 * ARouter provider contract for opening the main screen from a scheme string.
 */
package com.soldedor.sac.router

import com.alibaba.android.arouter.facade.template.IProvider

interface AppService : IProvider {

    fun jumpToMain(scheme: String)
}
