/*
 * Holds one advert's URL, image flag, click target, duration, skip rules and finish callback as a
 * media data source that can be turned into a plain URL source.
 */
package net.torlevo.android.player.business.scene.auxiliary.model.vo

import com.pelrinex.foundationsdk.utils.PLVTimeUnit
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVUrlMediaDataSource

/**
 * 广告媒体数据源，广告信息封装在此对象中
 */
data class PLVAdvertMediaDataSource(
    val advertId: String,
    val url: String,
    val isImage: Boolean,
    val clickNavigationUrl: String?,
    val duration: PLVTimeUnit,
    val canSkip: Boolean,
    val beforeSkipDuration: PLVTimeUnit?,
    /** 广告播放完成回调 */
    internal val onFinishAdvert: suspend () -> Unit,
) : PLVMediaDataSource() {
    /**
     * Only url is passed to the new source; the skip settings, duration and onFinishAdvert are
     * not.
     */
    fun toUrlDataSource(): PLVMediaDataSource {
        return PLVUrlMediaDataSource(url)
    }
}
