/*
 * Chooses removeFav or addFav for mId with type "module", depending on the current isCollect
 * value, and returns the API response.
 */
package com.soldedor.gzk.activity

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.net.ApiService

internal suspend fun ModuleLiveActivity.onClickCollectAsync () :  ApiResponse<Boolean> {
        // isCollect is only read here, never updated.
        return if (isCollect.get()) {
            ApiService.get().removeFav(mId, "module")//取消收藏
        } else {
            ApiService.get().addFav(mId, "module")//收藏
        }
    }
