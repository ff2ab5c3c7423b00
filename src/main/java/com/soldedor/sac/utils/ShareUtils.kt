/*
 * Shares web links and images through the Umeng social SDK from the most recently added activity.
 * Each function takes the last reference in appInstance.activityList and silently does nothing if
 * the list is empty or the reference has been cleared. The overloads without a platform show
 * ShareDialog and hand the chosen platform on; the overloads with a platform build the media and
 * call ShareAction directly, first calling Tencent.setIsPermissionGranted(true).
 */
package com.soldedor.sac.utils

import android.graphics.Bitmap
import com.soldedor.sac.appInstance
import com.soldedor.sac.app
import com.soldedor.sac.copy
import com.tencent.tauth.Tencent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtils {

    /**
     * 分享web
     * @param url String
     * @param image String  分享链接的封面，图标
     * @param title String 网页标题
     * @param desc String 网页标题下面的小字
     */
    @JvmStatic
    fun shareWeb(url: String, image: String = "", title: String = "", desc: String = ""){
        // Returning early here keeps last() from throwing NoSuchElementException on an empty list.
        if (appInstance.activityList.isEmpty()) return
        val act = appInstance.activityList.last().get()
        if (act!=null){
            ShareDialog(act, true){
                // A null platform comes only from the copy button, so the link is copied instead
                // of shared.
                if (it == null){
                    copy(url)
                }else{
                    // Delegates to the platform overload, which looks up the current activity
                    // again.
                    shareWeb(url, image, title, desc, it)
                }
            }.show()
        }
    }

    /**
     * web分享
     * @param url String
     * @param image String              分享链接的封面，图标
     * @param title String              网页标题
     * @param desc String               网页标题下面的小字
     * @param platform SHARE_MEDIA      平台
     */
    @JvmStatic
    fun shareWeb(url: String, image: String = "", title: String = "", desc: String = "", platform: SHARE_MEDIA){
        if (appInstance.activityList.isEmpty()) return
        val act = appInstance.activityList.last().get()
        if (act!=null){
            Tencent.setIsPermissionGranted(true)
            val shareWeb = UMWeb(url)
            shareWeb.title = title
            shareWeb.setDescription(desc)
            // A thumbnail is attached only for a non-empty image string; with the default "" the
            // link is shared without a cover.
            if (image.isNotEmpty()){
                shareWeb.setThumb(UMImage(app, image))
            }
            ShareAction(act).withMedia(shareWeb).setPlatform(platform).share()
        }
    }


    /**
     * 分享系统图片
     * @param url String
     */
    @JvmStatic
    fun share(url: String){
        if (appInstance.activityList.isEmpty()) return
        val act = appInstance.activityList.last().get()
        if (act!=null){
            // showCopy is false, so the copy row is hidden and the callback only receives the five
            // platform values.
            ShareDialog(act, false){ platform ->
                Tencent.setIsPermissionGranted(true)
                ShareAction(act).withMedia(UMImage(act, url)).setPlatform(platform).share()
            }.show()
        }


    }

    /**
     * 分享系统图片
     * @param bitmap Bitmap
     * @param platform SHARE_MEDIA
     */
    @JvmStatic
    fun share(bitmap: Bitmap,platform:SHARE_MEDIA){
        if (appInstance.activityList.isEmpty()) return
        val act = appInstance.activityList.last().get()
        if (act!=null){
            Tencent.setIsPermissionGranted(true)
            val shareImage = UMImage(act, bitmap)
            // Sets quality compression with JPEG output for the bitmap before it is sent.
            shareImage.compressStyle = UMImage.CompressStyle.QUALITY//质量压缩
            shareImage.compressFormat = Bitmap.CompressFormat.JPEG
            ShareAction(act).withMedia(shareImage).setPlatform(platform).share()
        }

    }

}
