/*
 * Holds the key strings for the default MMKV store and writes or resets the logged-in user's
 * profile under them. saveUserInfo stores VIP state, id, name and avatar, plus mobile and the VIP
 * page address when those are non-empty. clearUserInfo overwrites those keys and the auth token
 * with empty, false or zero values rather than removing them. Keys that contain %d or %s are
 * format patterns and must be filled in before use.
 */
package com.soldedor.sac.utils

import com.soldedor.sac.entry.UserInfo
import com.tencent.mmkv.MMKV

object MMKVKeys {
	const val INVITATION_VERIFY = "INVITATION_VERIFY"
	const val APP_CHANNEL = "APP_CHANNEL"
	const val REVIEW_MODEL = "REVIEW_MODEL"
	const val GOODS_ADDRESS = "GOODS_ADDRESS"
	const val START_AD_FLAG = "START_AD_FLAG"
	const val MAIN_AD_FLAG = "MAIN_AD_FLAG"
	const val SPLASH_AD_START_TIME = "SPLASH_AD_START_TIME"
	const val USER_IS_VIP = "USER_IS_VIP"
	const val USER_MOBILE = "USER_MOBILE"
	const val AuthToken = "AuthToken"
	const val USER_ID = "USER_ID"
	const val USER_NAME = "USER_NAME"
	const val USER_AVATAR = "USER_AVATAR"
	const val START_APP_COUNT = "START_APP_COUNT"
	const val VIP_H5 = "VIP_H5"
	const val DEVICE_TYPE = "DEVICE_TYPE"
	const val SHOW_MATCH_PAPER_GUIDE = "SHOW_MATCH_PAPER_GUIDE"
	const val AGREE_PRIVACY_POLICY = "AGREE_PRIVACY_POLICY"
	const val IS_COLLECT_USER_PATH = "IS_COLLECT_USER_PATH"
	const val PLAN_SHOW_COUPON_DIALOG = "PLAN_SHOW_COUPON_DIALOG"
	const val LIVE_ROOM_CLOSE_VOICE = "LIVE_ROOM_CLOSE_VOICE"
	const val LIVE_ROOM_SHOW_MESSAGE = "LIVE_ROOM_SHOW_MESSAGE"
	const val LIVE_ROOM_AUDIO_MODE = "LIVE_ROOM_AUDIO_MODE"
	const val SL_SHOW_CAMERA_DRAG_DIALOG = "SL_SHOW_CAMERA_DRAG_DIALOG"
	/**
	 * Both %d slots are filled with String.format before use. For example, 3 and 7 give
	 * MODULE_LIST_SHOW_100_COMMENT_DIALOG_3_7.
	 */
	const val MODULE_LIST_SHOW_100_COMMENT_DIALOG = "MODULE_LIST_SHOW_100_COMMENT_DIALOG_%d_%d"
	const val MODULE_LIST_SHOW_30_COMMENT_DIALOG = "MODULE_LIST_SHOW_30_COMMENT_DIALOG_%d_%d"
	const val OPEN_COURSE_NOTE = "OPEN_COURSE_NOTE"
	const val OPEN_COURSE_FEEDBACK = "OPEN_COURSE_FEEDBACK"
	const val OPEN_SUGGEST_COURSE = "OPEN_SUGGEST_COURSE"
	const val OPEN_SEARCH_MODULE = "OPEN_SEARCH_MODULE"
	const val MODULE_LIST_LAST_AREA = "MODULE_LIST_LAST_AREA"
	const val MODULE_LIST_AREA = "MODULE_LIST_AREA_%d"
	const val MODULE_MANUAL_URGE_UPDATE = "MODULE_MANUAL_URGE_UPDATE_%d"
	const val MODULE_LIST_SHOW_AREA_DIALOG = "MODULE_LIST_SHOW_AREA_DIALOG"
	const val TIKU_LIST_LAST_CLICK_POSITION = "TIKU_LIST_LAST_CLICK_POSITION_%s_%s"
	const val TIKU_SHOW_PAPER_AREA_DIALOG = "TIKU_SHOW_PAPER_AREA_DIALOG"
	const val TIKU_PAPER_AREA = "TIKU_PAPER_AREA_%s"

	@JvmStatic
	fun saveUserInfo(userInfo: UserInfo?) {
		// A null user is treated as a logout, so every profile key is reset.
		if (null == userInfo) {
			clearUserInfo()
			return
		}
		// The user counts as VIP only when the expiry is strictly later than the current time
		// carried in the same record. For example, expiry 100 and current time 100 store false.
		if (userInfo.vip_expire_time > userInfo.current_time) {
			MMKV.defaultMMKV().putBoolean(USER_IS_VIP, true)
		} else {
			MMKV.defaultMMKV().putBoolean(USER_IS_VIP, false)
		}
		// An empty mobile here, or an empty VIP page below, leaves the previously stored value in
		// place instead of blanking it.
		if (userInfo.mobile.isNotEmpty()) {
			MMKV.defaultMMKV().putString(USER_MOBILE, userInfo.mobile)
		}
		MMKV.defaultMMKV().putInt(USER_ID, userInfo.id)
		MMKV.defaultMMKV().putString(USER_NAME, userInfo.nick)
		MMKV.defaultMMKV().putString(USER_AVATAR, userInfo.avatar)
		if (userInfo.h5_url.vip_h5.isNotEmpty()) {
			MMKV.defaultMMKV().putString(VIP_H5, userInfo.h5_url.vip_h5)
		}
	}

	@JvmStatic
	fun clearUserInfo() {
		// AuthToken is reset here, but saveUserInfo never writes it.
		MMKV.defaultMMKV().putString(AuthToken, "")
		MMKV.defaultMMKV().putBoolean(USER_IS_VIP, false)
		MMKV.defaultMMKV().putString(USER_MOBILE, "")
		MMKV.defaultMMKV().putInt(USER_ID, 0)
		MMKV.defaultMMKV().putString(USER_NAME, "")
		MMKV.defaultMMKV().putString(USER_AVATAR, "")
		MMKV.defaultMMKV().putString(VIP_H5, "")
	}
}
