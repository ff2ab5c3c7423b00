/*
 * Provides a ViewModel that hands out a new StateLiveData on each call.
 */
package com.soldedor.sac.net

import androidx.lifecycle.ViewModel
import com.rensalia.net.StateLiveData

class ApiViewModel : ViewModel() {

    inline fun <T> getStateLiveData(): StateLiveData<T> = StateLiveData()
}
