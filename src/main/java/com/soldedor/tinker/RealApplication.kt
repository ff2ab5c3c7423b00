package com.soldedor.tinker

import com.tencent.tinker.loader.app.TinkerApplication
import com.tencent.tinker.loader.shareutil.ShareConstants

// Tinker shell application that loads patches and delegates to SacApplication
class RealApplication : TinkerApplication(
    ShareConstants.TINKER_ENABLE_ALL,
    "com.soldedor.sac.SacApplication",
    "com.tencent.tinker.loader.TinkerLoader",
    false
)
