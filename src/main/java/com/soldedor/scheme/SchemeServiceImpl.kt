package com.soldedor.scheme

import android.content.Context
import com.soldedor.sac.router.SchemeService

/**
 * Provider behind /scheme/service: hands a URL to SchemeUtils.
 */
class SchemeServiceImpl : SchemeService {

    override fun init(context: Context) {
    }

    override fun jump(context: Context, url: String) {
        SchemeUtils.jump(context, url)
    }
}
