package com.soldedor.sac.activity

import org.android.agoo.mezu.MeizuPushReceiver

/**
 * 魅族 Receiver
 */
class MfrMzMessageReceiver : MeizuPushReceiver()
