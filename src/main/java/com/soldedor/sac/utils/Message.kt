/*
 * Event payload carried over EventBus: a code, a Bundle of typed values and the sender's class
 * name. Each put method writes into the Bundle and returns the same Message, so calls can be
 * chained. The get methods fall back on Bundle defaults, so a missing number reads as zero or
 * false, and a missing string, object or list reads as null.
 */
package com.soldedor.sac.utils

import android.os.Bundle
import android.os.Parcelable

data class Message(
	val code: String,
	val data: Bundle = Bundle(),
	var from: String? = null,
) {

	fun putInt(key: String, value: Int): Message {
		data.putInt(key, value)
		return this
	}

	fun getInt(key: String): Int {
		return data.getInt(key)
	}

	fun putLong(key: String, value: Long): Message {
		data.putLong(key, value)
		return this
	}

	fun getLong(key: String): Long {
		return data.getLong(key)
	}

	fun putDouble(key: String, value: Double): Message {
		data.putDouble(key, value)
		return this
	}

	fun getDouble(key: String): Double {
		return data.getDouble(key)
	}

	fun putFloat(key: String, value: Float): Message {
		data.putFloat(key, value)
		return this
	}

	fun getFloat(key: String): Float {
		return data.getFloat(key)
	}

	fun putBoolean(key: String, value: Boolean): Message {
		data.putBoolean(key, value)
		return this
	}

	fun getBoolean(key: String): Boolean {
		return data.getBoolean(key)
	}

	fun putString(key: String, value: String): Message {
		data.putString(key, value)
		return this
	}

	fun getString(key: String): String? {
		return data.getString(key)
	}

	fun putObject(key: String, obj: Parcelable): Message {
		data.putParcelable(key, obj)
		return this
	}

	fun <T : Parcelable> getObject(key: String): T? {
		return data.getParcelable<T>(key)
	}

	fun <T : Parcelable> putList(key: String, value: List<T>): Message {
		// The cast requires value to actually be an ArrayList; any other List implementation
		// throws ClassCastException.
		data.putParcelableArrayList(key, value as ArrayList<out Parcelable>)
		return this
	}

	fun <T : Parcelable> getList(key: String): List<T>? {
		return data.getParcelableArrayList<T>(key)
	}


}
