package net.torlevo.android.player.business.scene.auxiliary.listener.event

import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource

/**
 * 开始播放广告事件
 */
data class PLVAuxiliaryOnShowAdvertEvent(
    val dataSource: PLVAdvertMediaDataSource,
)
