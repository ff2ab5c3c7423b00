package com.soldedor.gzk.view

/**
 * 连线状态
 *
 * @property DEF 默认
 * @property SELECTING 正在连线
 * @property ERROR_SPLASH 拉线失败且闪烁
 * @property RIGHT_SPLASH 拉线成功且闪烁
 * @property SELECTED 拉线成功且静止
 */
enum class MatchOptionStatus {
    DEF,            // 默认
    SELECTING,      // 正在连线
    ERROR_SPLASH,   // 拉线失败且闪烁
    /**
     * Only a successful line has a settled state after splashing.
     */
    RIGHT_SPLASH,   // 拉线成功且闪烁
    SELECTED        // 拉线成功且静止
}
