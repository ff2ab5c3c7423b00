/*
 * Loads one FM item by fmId and shows it as a shareable card with a QR code, three share buttons
 * and a save-to-gallery button. onCreate calls getFmInfo, which builds a RequestListenerBuilder
 * from a before/async/success block, observes a new StateLiveData with it, and launches a
 * coroutine that stores the executeHttp result there. The observer hands that result to the
 * success block, which passes its fm_info to bindView.
 */
package com.soldedor.fm.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmInfo
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.fm.databinding.ActivityFmShareBinding
import com.soldedor.sac.hide
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.show
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.ShareUtils
import com.soldedor.sac.utils.Utils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch

class FmShareActivity : BaseActivity() {

    private lateinit var binding: ActivityFmShareBinding

    /**
     * Public JvmField so the generated ARouter injector can assign it directly. It stays 0 when no
     * extra was passed, and getFmInfo sends whatever value it holds when the request runs.
     */
    @JvmField
    var fmId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFmShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolBar = binding.toolBar
        setStatusBarWithNav(toolBar)
        // Runs on every onCreate, so a recreated activity fetches the item again.
        getFmInfo()
    }

    private fun getFmInfo() {
        val activity: ComponentActivity = this
        // Request callbacks: async calls the API with the current fmId, and success binds the
        // fm_info of the returned FmInfo.
        val function: RequestListenerBuilder<FmInfo>.() -> Unit = {
            before {
                binding.hide(binding.toolBar)
            }
            async {
                ApiService.get().getFmInfo(fmId)
            }
            success {
                binding.show()
                bindView(it.fm_info)
            }
        }
        // Only a BaseActivity has a status page to drive
        if ((activity as? BaseActivity) != null) {
            val rootView = (activity as BaseActivity).rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<FmInfo>()
            val builder = RequestListenerBuilder<FmInfo>()
            builder.function()
            // The observer is attached before the coroutine assigns data.value, so the result
            // reaches the builder's callbacks.
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            // rootView may be null here; the safe call then skips the loading status.
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // executeHttp wraps the async block, and whatever it returns becomes the LiveData
                // value the observer reacts to.
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<FmInfo>()
            val builder = RequestListenerBuilder<FmInfo>()
            builder.function()
            // Same flow as the branch above, but with no root view, so no status page is driven.
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
    }

    private fun bindView(data: Audio) {
        binding.shareView.background = ShapeUtils.createFillShape(
            "#FFFFFF", 10
        )
        binding.topContainer.background = ShapeUtils.createFillShape(
            "#F5F5F5",
            floatArrayOf(10f, 10f, 0f, 0f)
        )
        binding.title.text = data.title
        binding.publishTime.text = "上新日期：${data.publish_at}"
        binding.newsTitle.text = data.title
        binding.content.text = data.content

        binding.qrCodeContainer.background = ShapeUtils.createStrokeShape(
            "#D0D0D0",
            dp(0.5f)
        )

        // Square QR code of the share link. A null link is encoded as an empty string, and a null
        // bitmap leaves the image view unchanged.
        Utils.generateQRCode(data.share_h5 ?: "", dp(60), dp(60))?.let {
            binding.qrCode.setImageBitmap(it)
        }

        // The three share buttons differ only in target platform; a null content is sent as an
        // empty description.
        binding.wxShare.setOnClickListener2 {
            ShareUtils.shareWeb(
                url = data.share_h5 ?: "",
                title = data.title,
                desc = data.content ?: "",
                platform = SHARE_MEDIA.WEIXIN
            )
        }

        binding.pyqShare.setOnClickListener2 {
            ShareUtils.shareWeb(
                url = data.share_h5 ?: "",
                title = data.title,
                desc = data.content ?: "",
                platform = SHARE_MEDIA.WEIXIN_CIRCLE
            )
        }

        binding.qqShare.setOnClickListener2 {
            ShareUtils.shareWeb(
                url = data.share_h5 ?: "",
                title = data.title,
                desc = data.content ?: "",
                platform = SHARE_MEDIA.QQ
            )
        }

        binding.downLoadBtn.setOnClickListener2 {
            // Captures shareView as it is at click time, and the timestamp keeps each saved name
            // distinct per millisecond.
            Utils.saveBitmapToGallery(
                context = this@FmShareActivity,
                bitmap = getBitmapFromView(binding.shareView),
                displayName = "sac_${System.currentTimeMillis()}",
                success = {
                    popToast("保存成功")
                }, fail = {
                    popToast("保存失败")
                }
            )
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // The view must already be laid out, since Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
