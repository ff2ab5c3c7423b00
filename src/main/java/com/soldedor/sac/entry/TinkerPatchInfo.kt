package com.soldedor.sac.entry

/**
 * patch is the download URL and md5 the patch version; both empty means no patch.
 */
data class TinkerPatchInfo(
    val patch: String?,
    val md5: String?
)
