package net.torlevo.android.player.business.scene.auxiliary.listener.event

import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource

/**
 * 广告剩余时间倒计时事件
 */
data class PLVAuxiliaryAdvertTimeLeftCountDownEvent(
    val timeLeftInSeconds: Int,
    val dataSource: PLVAdvertMediaDataSource,
)
