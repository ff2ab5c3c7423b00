/*
 * Starts OcrActivity and sends its recognized text back to one caller through companion-level
 * state. start stores the callback and the lifecycle owner, subscribes the companion to the event
 * bus and launches the activity. A Message with code OCR_SUCCESS, delivered on the main thread,
 * passes its OCR_CONTENT string, or an empty string if there is none, to the stored callback. A
 * second start replaces the first caller's callback and owner.
 */
package com.soldedor.paper.camera

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OCR {

    companion object {

        const val OCR_SUCCESS = "OCR_SUCCESS"

        const val OCR_CONTENT = "OCR_CONTENT"

        private var callback: ((String) -> Unit)? = null

        private var currentOwner: LifecycleOwner? = null

        fun start(context: Context, lifecycleOwner: LifecycleOwner, callback: (String) -> Unit) {
            this.callback = callback
            this.currentOwner = lifecycleOwner
            // The observer unregisters and clears the callback when the latest owner is destroyed, so the
            // result never reaches a dead caller.
            lifecycleOwner.lifecycle.addObserver(OCRObserver(this))
            EventBusUtils.register(this)
            context.startActivity(Intent(context, OcrActivity::class.java))
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessage(message: Message) {
            if (message.code == OCR_SUCCESS) {
                // Once the owner is destroyed the callback is null, so a late result is dropped
                // silently.
                callback?.invoke(message.getString(OCR_CONTENT) ?: "")
            }
        }
    }

    // Unsubscribes and drops the callback when the owner is destroyed
    class OCRObserver(private val ocr: Companion) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // If an earlier owner is destroyed after a newer start, it returns here and does not
            // tear down the newer caller's subscription.
            if (owner !== currentOwner) return
            EventBusUtils.unregister(ocr)
            callback = null
            currentOwner = null
        }
    }
}
