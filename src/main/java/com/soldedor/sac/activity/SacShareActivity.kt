/*
 * Shows a share poster over a background image. The user can share a web link to WeChat, WeChat
 * Moments or QQ, or save the poster to the gallery. SacShareActivity$$ARouter$$Autowired fills the
 * six nullable fields from intent extras; onCreate only reads them and treats null as an empty
 * string.
 */
package com.soldedor.sac.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.soldedor.image.loadImage
import com.soldedor.image.loadImageAdjust
import com.soldedor.image.loadLocalImage
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.common.databinding.ActivitySacShareBinding
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShareUtils
import com.soldedor.sac.utils.Utils
import com.umeng.socialize.bean.SHARE_MEDIA

class SacShareActivity : BaseActivity(){

    @JvmField
    var bg_img: String? = null;
    @JvmField
    var share_img: String? = null;
    @JvmField
    var share_img_path: String? = null;
    @JvmField
    var title: String? = null;
    @JvmField
    var content: String? = null;
    @JvmField
    var share_h5: String? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySacShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bgImgView = binding.bgView
        val shareImgView = binding.shareView

        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.toolBar).transparentBar().init()

        loadImageAdjust(bgImgView, bg_img ?: "")
        // A remote share_img wins over a local share_img_path; when both are null or empty the
        // poster view gets no image.
        if (!share_img.isNullOrEmpty()) {
            loadImage(shareImgView, share_img!!)
        } else if (!share_img_path.isNullOrEmpty()) {
            loadLocalImage(shareImgView, share_img_path!!)
        }

        binding.wxShare.setOnClickListener2 {
            ShareUtils.shareWeb(share_h5 ?: "", title = title ?: "", desc = content ?: "", platform = SHARE_MEDIA.WEIXIN)
        }

        binding.pyqShare.setOnClickListener2 {
            ShareUtils.shareWeb(share_h5 ?: "", title = title ?: "", desc = content ?: "", platform = SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        binding.qqShare.setOnClickListener2 {
            ShareUtils.shareWeb(share_h5 ?: "", title = title ?: "", desc = content ?: "", platform = SHARE_MEDIA.QQ)
        }

        binding.downLoadBtn.setOnClickListener2 {
            // The file name carries the current time in milliseconds, e.g. "sac_12345", so saves
            // made at different milliseconds get different names. The two lambdas show the success
            // and failure toasts.
            Utils.saveBitmapToGallery(this, getBitmapFromView(binding.shareView), "sac_" + System.currentTimeMillis(), {
                popToast("保存成功")
            }, {
                popToast("保存失败")
            })
        }
    }

    /**
     * Draws the view's current content into a new ARGB_8888 bitmap at 4 bytes per pixel, so a
     * 1080×1920 view takes 8,294,400 bytes. The view must already be laid out, since createBitmap
     * rejects a zero width or height.
     */
    private fun getBitmapFromView(view: View) : Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
