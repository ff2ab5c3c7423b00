/*
 * Calls removeFav or addFav for the activity's module id, as isCollect decides.
 */
package com.soldedor.main.activity

import com.rensalia.net.ApiResponse
import com.soldedor.main.request.ApiService

suspend fun toggleFavorite(activity: ModuleDetailActivity): ApiResponse<Boolean?> {
    // This function does not update isCollect itself.
    if (activity.isCollect.get()) {
        return ApiService.get().removeFav(activity.mId, "module")
    } else {
        return ApiService.get().addFav(activity.mId, "module")
    }
}
