/*
 * Holds upgrade details: package size and address, message text, version strings and whether
 * updating is forced.
 */
package com.soldedor.sac.entry

data class UpgradeInfo (
  val apk_md5: String?,
  val apk_size: Int,
  val apk_url: String?,
  val content: String,
  val cur_version: String,
    val force:Boolean,//是否强制更新
  val latest_version: String?,
  val review_version: String
)
