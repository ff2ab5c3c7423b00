/*
 * Wraps the default greenrobot EventBus. register skips subscribers that are already registered.
 * sendMessage builds a Message, stamps it with the sender's class name, lets the caller fill it
 * through the block, and then posts it.
 */
package com.soldedor.sac.utils

import org.greenrobot.eventbus.EventBus

class EventBusUtils {

    companion object {

        fun register(subscriber: Any) {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber)
            }
        }

        fun unregister(subscriber: Any) {
            EventBus.getDefault().unregister(subscriber)
        }

        fun sendMessage(from: Any, code: String, block: Message.() -> Unit) {
            val message = Message(code)
            message.from = from.javaClass.name
            message.block()
            EventBus.getDefault().post(message)
        }
    }
}
