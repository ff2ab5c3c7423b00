package com.soldedor.mine.fragment

/**
 * Declaration order fixes the ordinals: USABLE 0, USED 1, EXPIRED 2.
 */
enum class Type {
    USABLE, // 未使用
    USED,   // 已使用
    EXPIRED  // 已失效
}
