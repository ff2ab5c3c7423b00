/*
 * Decrypts a hex-encoded, AES-encrypted video JSON response into a PLVVodVideoJsonVO and adds
 * read-only helpers over that object. The teaser helpers read the nested player values first and
 * fall back to the top-level fields. videoType sorts the video by keepsource, seed and fullmp4,
 * and isNeedVideoToken and isVrmEncrypted depend on it. The other helpers split comma lists and
 * pick a preview image interval from the duration.
 */
package net.torlevo.android.player.business.scene.common.model.api.vo

import com.google.gson.reflect.TypeToken
import com.pelrinex.foundationsdk.component.exts.decodeBase64
import com.pelrinex.foundationsdk.utils.PLVGsonUtil
import com.pelrinex.foundationsdk.utils.PLVTimeUnit
import com.pelrinex.thirdpart.blankj.utilcode.util.ConvertUtils
import com.pelrinex.thirdpart.blankj.utilcode.util.EncryptUtils
import java.nio.charset.Charset
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// The lowercase MD5 of the video id supplies the AES key (first half) and IV (second half);
// the decrypted body is Base64-encoded JSON.
internal fun PLVVodVideoJsonRequestResultVO.decrypt(videoId: String): PLVVodVideoJsonVO? {
    // A null body returns null before any cipher work is done.
    body ?: return null
    val md5String = EncryptUtils.encryptMD5ToString(videoId).toLowerCase(Locale.CHINA)
    val key = md5String.substring(0, 16)
    val iv = md5String.substring(16, 32)
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        // The key and IV are the ASCII bytes of 16 hex characters each, so this is AES-128 with a
        // 16-byte IV.
        init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
    }
    // The body must be hex text. doFinal throws on a wrong key or bad padding, and nothing here
    // catches it.
    val decryptedData = cipher.doFinal(ConvertUtils.hexString2Bytes(body))
    val decodeData = String(decryptedData, Charset.forName("UTF-8")).decodeBase64(0)
    return PLVGsonUtil.fromJson(object : TypeToken<PLVVodVideoJsonVO>() {}, decodeData)
}

internal fun PLVVodVideoJsonVO.isShowHeadTeaser(): Boolean {
    // Either flag equal to 1 turns the teaser on, and a null player falls through to the top-level
    // flag.
    return player?.teaser_show == 1 || teaser_show == 1
}

internal fun PLVVodVideoJsonVO.headTeaserUrl(): String? {
    return player?.teaser_url ?: teaser_url
}

internal fun PLVVodVideoJsonVO.headTeaserTime(): PLVTimeUnit {
    // A missing or non-numeric value becomes zero seconds; for example, "abc" gives 0.
    return PLVTimeUnit.seconds((player?.teaser_time ?: teaser_time)?.toIntOrNull() ?: 0)
}

internal fun PLVVodVideoJsonVO.isShowTailTeaser(): Boolean {
    return player?.tail_show == 1 || tail_show == 1
}

internal fun PLVVodVideoJsonVO.tailTeaserUrl(): String? {
    return player?.tail_url ?: tail_url
}

internal fun PLVVodVideoJsonVO.tailTeaserTime(): PLVTimeUnit  {
    return PLVTimeUnit.seconds((player?.tail_time ?: tail_time)?.toIntOrNull() ?: 0)
}

internal fun PLVVodVideoJsonVO.isSupportAudioOnlyMode(): Boolean {
    return aac_link != null
}

internal fun PLVVodVideoJsonVO.isNeedVideoToken(): Boolean {
    return videoType == PLVVodVideoType.ENCRYPTED_M3U8
}

internal fun PLVVodVideoJsonVO.isNotAllowHttpDns(): Boolean {
    // A null httpDns does not block HTTP DNS. Only an exact 0, or hls302 equal to "1", does.
    return httpDns == 0 || hls302 == "1"
}

internal fun PLVVodVideoJsonVO.isNotSupportMediaCodec(): Boolean {
    return hlsPrivate == 2
}

internal fun PLVVodVideoJsonVO.isVrmEncrypted(): Boolean {
    return videoType == PLVVodVideoType.ENCRYPTED_M3U8 && (hlsPrivate ?: 0) > 0
}

internal val PLVVodVideoJsonVO.videoType: PLVVodVideoType
    get() {
        // Branch order decides the result. keepsource "1" wins over all other fields. Seed 1 with
        // fullmp4 "0" gives ENCRYPTED_M3U8, and a null seed with fullmp4 "0" reaches the else
        // branch and gives MP4.
        return when {
            keepsource == "1" -> PLVVodVideoType.SOURCE
            seed == 0 && fullmp4 != "1" -> PLVVodVideoType.MP4
            seed == 0 && fullmp4 == "1" -> PLVVodVideoType.UNENCRYPTED_M3U8
            // Seed 0 has already been handled above, so fullmp4 "1" only reaches this branch when
            // seed is neither 0 nor 1.
            seed == 1 || fullmp4 == "1" -> PLVVodVideoType.ENCRYPTED_M3U8
            else -> PLVVodVideoType.MP4
        }
    }

internal val PLVVodVideoJsonVO.cdnTypeList: List<String>
    get() {
        return cdn_types?.run {
            // Entries are not trimmed, and blank ones are dropped: "a, b,, " gives ["a", " b"].
            split(",").filter { it.isNotBlank() }
        } ?: emptyList()
    }

internal val PLVVodVideoJsonVO.tsCdnList: List<String>
    get() {
        return tsCdns?.run {
            split(",").filter { it.isNotBlank() }
        } ?: emptyList()
    }

internal val PLVVodVideoJsonVO.progressImageInterval: PLVTimeUnit
    get() {
        return when {
            // The bounds are inclusive: 60 seconds gives 2, 61 gives 3, 600 gives 5, and 601 gives
            // 15.
            durationSeconds <= 60 -> PLVTimeUnit.seconds(2)
            durationSeconds <= 240 -> PLVTimeUnit.seconds(3)
            durationSeconds <= 600 -> PLVTimeUnit.seconds(5)
            else -> PLVTimeUnit.seconds(15)
        }
    }
