/*
 * Holds one Audio value under the field name fm_info.
 */
package com.soldedor.fm.entry

import com.soldedor.sac.entry.Audio

data class FmInfo(
    val fm_info: Audio
)
