package com.soldedor.sac.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `SplashActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SplashActivity
        // The deep link comes as "scheme_url" from WXEntryActivity, MfrMessageActivity and /app/splash.
        substitute.scheme =
            if (substitute.intent.extras == null) substitute.scheme else substitute.intent.extras!!
                .getString("scheme_url", substitute.scheme)
    }
}
