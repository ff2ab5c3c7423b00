package com.soldedor.tinker

import com.tencent.tinker.loader.app.TinkerApplication

// Tinker shell application that loads patches and delegates to SacApplication
class RealApplication : TinkerApplication(
    15,
    "com.soldedor.sac.SacApplication",
    "com.tencent.tinker.loader.TinkerLoader",
    false
)
