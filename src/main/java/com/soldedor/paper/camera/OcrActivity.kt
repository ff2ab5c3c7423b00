/*
 * Drives an OCR capture flow. A type dialog offers camera or album, and each choice first asks for
 * a permission. The chosen type, held in the shared OcrViewModel, swaps in the matching fragment.
 * A taken picture brings in the crop fragment, and the start_ocr signal uploads the image at the
 * camera path as a multipart form. Success broadcasts the recognized text over the event bus and
 * closes the screen; any other outcome shows a retry dialog. The isCancel flags decide whether
 * dismissing a dialog also finishes the activity.
 */
package com.soldedor.paper.camera

import android.Manifest
import android.os.Bundle
import androidx.activity.viewModels
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.dialog.CommonPermissionDialog
import com.soldedor.gzk.net.ApiService
import com.soldedor.image.loadGif
import com.soldedor.paper.camera.OcrViewModel.OcrType
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityOcrBinding
import com.soldedor.sac.module.databinding.DialogOcrFailBinding
import com.soldedor.sac.module.databinding.DialogOcrIngBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class OcrActivity : BaseActivity() {
    private lateinit var binding: ActivityOcrBinding
    private val ocrViewModel: OcrViewModel by viewModels()

    //点击取消时sheet会调onDismiss，所以先设置个标记位
    private var isCancel = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrBinding.inflate(layoutInflater)
        //点击off区域可选择退出，选择了类型后就不能退出了
        binding.root.setOnClickListener2 {
            // Tapping the root closes the screen only while ocr_type is still null; once a type is
            // set, taps are ignored.
            if (null == this.ocrViewModel.ocr_type.value) finish()
        }
        setContentView(binding.root)
        setTranslate(binding.toolBar)

        //选择进行ocr自动识别的方式
        val ocrTypeDialog: OcrTypeDialog = OcrTypeDialog(
            this,
            this::onClickTakePicture,
            this::onClickPhotoAlbum)
        // isCancel is still true only if neither onClickTakePicture nor onClickPhotoAlbum has run,
        // so any other way of closing the type dialog ends the activity.
        ocrTypeDialog.setOnDismissListener {
            if (isCancel) this.finish()
        }
        //post之后再显示选择框
        binding.root.post { ocrTypeDialog.show() }

        //根据类型显示相应的fragment
        ocrViewModel.ocr_type.observe(this) {
            // Any other value, including null, leaves the fragment container as it is.
            when (it) {
                OcrType.CAMERA -> supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CameraFragment())
                    .commit()
                OcrType.ALBUM -> supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, GalleryFragment())
                    .commit()
                else -> {}
            }
        }

        //拍照或从相册中选择图片后，进入裁剪界面
        this.ocrViewModel.take_pic_bitmap.observe(this) {
            // The bitmap itself is not read here; each emission replaces the current fragment with
            // PicCutFragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PicCutFragment())
                .commit()
        }

        //开始进行ocr文字识别
        this.ocrViewModel.start_ocr.observe(this) { startOcr() }
    }

    private fun startOcr() {
        val path = this.ocrViewModel.getCameraPath(this)
        val file: File = File(path)
        // require throws IllegalArgumentException when the file is missing, so no dialog is shown
        // and no request is sent.
        require(file.exists()) {
            "文件${path}不存在"
        }
        //构建ocr文件的body
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val cameraBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        builder.addFormDataPart("file", file.name, cameraBody)
        val body = builder.build()

        //加载框
        val loadingDialog = BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            val binding = DialogOcrIngBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.gif.loadGif(R.drawable.gif_ocr_ing)
        }

        //ocr成功时才判断关闭画面，否则显示重试框
        var isOcrFail: Boolean = true
        val rootView: StatusPageLayout? = this.rootView
        val viewModelScope = getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<String>()
        val listener = RequestListenerBuilder<String>()
        listener.apply {
            before {
                loadingDialog.show()
            }
            async {
                ApiService.get().ocrImage(body)
            }
            // isOcrFail starts true and is cleared only here, so every path that reaches complete
            // without success shows the retry dialog.
            success { data ->
                isOcrFail = false
                EventBusUtils.sendMessage("", "OCR_SUCCESS") {
                    putString("OCR_CONTENT", data)
                }
            }
            // complete runs after both success and failure: it hides the loading dialog, then
            // either finishes or offers a retry.
            complete {
                loadingDialog.dismiss()
                if (isOcrFail) showOcrFailDialog() else finish()
            }
        }
        // The listener is wired by hand. The state observer is registered first, then the before
        // action is invoked directly, and only then is the async block run through executeHttp.
        // Its result, assigned to stateLiveData, triggers success and complete.
        stateLiveData.observeState(viewModelScope.getOwner(), listener, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        // The request runs on the view-model scope. The fragments are removed right after the
        // launch, without waiting for the result.
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                listener.mAsync.invoke(this@launch)
            }
        }

        //移除所有fragment
        removeAllFragments()
    }

    private fun showOcrFailDialog() {
        BaseDialog.with(this) {
            //点击取消时sheet会调onDismiss，所以先设置个标记位
            var isCancel = true

            window?.setBackgroundDrawable(background)
            val binding = DialogOcrFailBinding.inflate(layoutInflater)
            setContentView(binding.root)

            //关闭弹框
            binding.closeBtn.setOnClickListener2 { dismiss() }

            //重新提交
            binding.reSubmit.background = ShapeUtils.createFillShape("#202020", 22)
            // Retry clears this dialog's local flag before dismissing, so its dismiss listener
            // keeps the activity open. startOcr then reads the same camera path again.
            binding.reSubmit.setOnClickListener2 {
                isCancel = false
                dismiss()
                startOcr()
            }

            // Closing through the close button, or any other dismissal, leaves the flag true and
            // finishes the activity.
            setOnDismissListener {
                if (isCancel) this@OcrActivity.finish()
            }

            show()
        }
    }

    fun onClickTakePicture() {
        // The flag is cleared before the permission request. If the permission dialog ends in its
        // permissionDefined callback, that callback finishes the activity instead.
        this.isCancel = false
        //需要相机权限
        val dialog = CommonPermissionDialog(this).apply<CommonPermissionDialog> {
            permissionName(Manifest.permission.CAMERA)
            permissionDesc("拍照进行文字识别，需要开启相机权限")
            permissionDefined {
                this@OcrActivity.finish()
            }
        }
        dialog.applyAndRequest(this) {
            // Setting the type fires the ocr_type observer, which shows CameraFragment.
            this.ocrViewModel.setOcrType(OcrType.CAMERA)
        }
    }

    fun onClickPhotoAlbum() {
        this.isCancel = false
        //需要读取相册权限
        val dialog = CommonPermissionDialog(this).apply<CommonPermissionDialog> {
            permissionName(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionDesc("从相册中选择图片进行文字识别，需要开启读取相册权限")
            permissionDefined {
                this@OcrActivity.finish()
            }
        }
        dialog.applyAndRequest(this) {
            // Setting the type fires the ocr_type observer, which shows GalleryFragment.
            this.ocrViewModel.setOcrType(OcrType.ALBUM)
        }
    }

    private fun removeAllFragments() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Every attached fragment is removed in one transaction. commit schedules the change
        // rather than applying it at once.
        fragmentManager.fragments.forEach {
            fragmentTransaction.remove(it)
        }
        fragmentTransaction.commit()
    }
}
