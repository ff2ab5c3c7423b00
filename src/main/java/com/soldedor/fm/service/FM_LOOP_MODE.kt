/*
 * Persists the chosen loop mode by ordinal in default MMKV, falling back to ORDER when unset.
 */
package com.soldedor.fm.service

import com.tencent.mmkv.MMKV

enum class FM_LOOP_MODE {
    ORDER,//顺序播放
    SINGLE;//单曲循环

    companion object {
        fun getMode(): FM_LOOP_MODE {
            val value = MMKV.defaultMMKV().getInt("FM_LOOP_MODE", ORDER.ordinal)
            // Stored ordinals map back by position, so reordering entries changes saved modes.
            return FM_LOOP_MODE.entries[value]
        }

        fun setMode(mode: FM_LOOP_MODE) {
            MMKV.defaultMMKV().putInt("FM_LOOP_MODE", mode.ordinal)
        }
    }

}
