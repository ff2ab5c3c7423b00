package net.torlevo.android.player.business.scene.auxiliary.listener.event

import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource

/**
 * 广告结束事件
 */
data class PLVAuxiliaryOnFinishAdvertEvent(
    val dataSource: PLVAdvertMediaDataSource,
)
