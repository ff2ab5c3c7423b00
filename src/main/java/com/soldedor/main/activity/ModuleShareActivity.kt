/*
 * Shows a shareable card for one module and offers ways to share or save it. onCreate fills mId
 * through ARouter and then calls getModuleDetail, which fetches the ModuleDetail for that id. On
 * success, bindView colours and fills the card, draws a QR code for the share link, and wires the
 * share and save buttons. Saving goes through getBitmapFromView, which renders shareView at click
 * time.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.image.loadImage
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.ModuleDetail
import com.soldedor.sac.hide
import com.soldedor.sac.main.databinding.ActivityModuleShareBinding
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

class ModuleShareActivity : BaseActivity() {

    /**
     * These five lists are parallel: index i in each belongs to template type i + 1, so they must
     * keep the same length and order.
     */
    private val backgroundColors = listOf<String>(
        "#27241E",
        "#1C2227",
        "#261D1D",
        "#1F2725",
        "#28232A",
    )
    private val containerColors = listOf<String>(
        "#FFF0D2",
        "#D2ECFF",
        "#FFE0DB",
        "#DBFFEF",
        "#DBDBFF",
    )
    private val shadowColors = listOf<String>(
        "#F2D0B3",
        "#B3D6F2",
        "#F2BBB3",
        "#B3F2CC",
        "#B4B3F2",
    )
    private val titleColors = listOf<String>(
        "#241D0D",
        "#0D1B24",
        "#24100D",
        "#0D241A",
        "#0E0D24",
    )
    private val subTitleColors = listOf<String>(
        "#322913",
        "#132532",
        "#321713",
        "#133224",
        "#141332",
    )
    private lateinit var binding: ActivityModuleShareBinding

    @JvmField
    var mId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before getModuleDetail, because the request reads mId and would
        // otherwise go out with the default 0.
        ARouter.getInstance().inject(this)
        binding = ActivityModuleShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var toolBar : View = binding.toolBar
        setStatusBarWithNav(toolBar)
        getModuleDetail()
    }

    /**
     * Sets up the request by hand. The listener lambda fills a RequestListenerBuilder with before,
     * async and success actions. A StateLiveData observed with that builder and the optional
     * status page receives the result. The coroutine then runs the async action and publishes the
     * response.
     */
    private fun getModuleDetail() {
        val activity: ComponentActivity = this
        val listener: RequestListenerBuilder<ModuleDetail>.() -> Unit = {
            before {
                binding.hide(binding.toolBar)
            }
            async {
                ApiService.get().getModuleDetail(mId)
            }
            success {
                bindView(it)
                binding.show()
            }
        }
        // Only a BaseActivity hosts a status page
        val rootView: StatusPageLayout? = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<ModuleDetail>()
        val builder = RequestListenerBuilder<ModuleDetail>()
        // Applies the lambda so the builder holds its actions before observeState and the manual
        // start call read them.
        builder.listener()
        stateLiveData.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // Runs the builder's start action, if one was set, after the status page has been put into
        // START.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The async block runs inside executeHttp with the launching coroutine as receiver;
            // assigning the result to stateLiveData.value hands it to the observer registered
            // above.
            stateLiveData.value = getRepository().executeHttp {
                builder.mAsync(this@launch)
            }
        }
    }

    /**
     * The code expects share_template_type to be in 1..5. For example, type 2 gives index 1, which
     * means a #1C2227 background and a #D2ECFF container. A type of 0 or above 5 throws
     * IndexOutOfBoundsException.
     */
    private fun bindView(data: ModuleDetail) {
        binding.root.background = ColorDrawable(
            color(backgroundColors[data.share_template_type.minus(1)])
        )
        // Vertical gradient from the template's container colour at the top to white at the
        // bottom.
        binding.bg.background = ShapeUtils.createGradientColor(
            arrayOf(containerColors[data.share_template_type.minus(1)], "#FFFFFF"),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.shadow.imageTintList = ColorStateList.valueOf(
            color(shadowColors[data.share_template_type.minus(1)])
        )
        binding.name.setTextColor(color(titleColors[data.share_template_type.minus(1)]))
          binding.crowdTitle.setTextColor(
              color(subTitleColors[data.share_template_type.minus(1)])
          )
        binding.effectTitle.setTextColor(
            color(subTitleColors[data.share_template_type.minus(1)])
        )
        binding.moduleIcon.loadImage(data.ico)
        binding.name.text = data.name
        binding.tagName.text = data.tag_name
        binding.tagName.background = ShapeUtils.createStrokeShape(
            "#262626",
            3
        )
        binding.time.text = "预计用时" + data.min + "min"
        binding.time.background = ShapeUtils.createStrokeShape(
            "#262626",
            3
        )
        binding.crowd.text = data.crowd
        binding.effect.text = data.effect
        binding.qrCodeContainer.background = ShapeUtils.createStrokeShape(
            "#D0D0D0",
            0.5f.dp
        )
        // The 60dp square QR code encodes the same share_h5 link the share buttons send; if
        // generateQRCode returns null, the image view is left unchanged.
        val bitmap =
            Utils.generateQRCode(data.share_h5, 60.dp, 60.dp)
        bitmap?.let {
            binding.qrCode.setImageBitmap(it)
        }

        // The three share buttons differ only in target: WeChat chat, WeChat Moments and QQ.
        binding.wxShare.setOnClickListener2 {
            ShareUtils.shareWeb(
                data.share_h5,
                title = data.share_title,
                desc = data.share_desc,
                platform = SHARE_MEDIA.WEIXIN
            )
        }
        binding.pyqShare.setOnClickListener2 {
            ShareUtils.shareWeb(
                data.share_h5,
                title = data.share_title,
                desc = data.share_desc,
                platform = SHARE_MEDIA.WEIXIN_CIRCLE
            )
        }
        binding.qqShare.setOnClickListener2 {
            ShareUtils.shareWeb(
                data.share_h5,
                title = data.share_title,
                desc = data.share_desc,
                platform = SHARE_MEDIA.QQ
            )
        }
        // Renders shareView when the button is clicked, so the saved image matches what is on
        // screen; the millisecond suffix keeps file names distinct between saves.
        binding.downLoadBtn.setOnClickListener2 {
            Utils.saveBitmapToGallery(
                this@ModuleShareActivity,
                getBitmapFromView(binding.shareView),
                "sac_" + System.currentTimeMillis(),
                {
                    popToast("保存成功")
                },
                {
                    popToast("保存失败")
                }
            )
        }
    }

    /**
     * Draws the whole view into a new ARGB_8888 bitmap of its current size, 4 bytes per pixel. The
     * view must already be laid out, since Bitmap.createBitmap throws if width or height is 0.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        // 创建一个与 View 尺寸相同的 Bitmap
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // 使用此 Bitmap 创建一个 Canvas
        val canvas = Canvas(bitmap)
        // 将 View 绘制到 Canvas 上
        view.draw(canvas)
        return bitmap
    }


}
