/*
 * Adds the favourite when addFav is true and removes it otherwise, always with the type "module".
 */
package com.soldedor.gzk.net

import com.rensalia.net.ApiResponse

suspend fun favCall(addFav: Boolean, moduleId: Int): ApiResponse<Boolean> {
    return if (addFav) {
        ApiService.get().addFav(moduleId, "module")
    } else {
        ApiService.get().removeFav(moduleId, "module")
    }
}
