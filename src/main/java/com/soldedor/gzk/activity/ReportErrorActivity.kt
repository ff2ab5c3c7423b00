/*
 * Collects a problem report and submits it: the user picks one of three report types, writes a
 * description and may attach up to three images from the camera or the album. When there are
 * images, they are first uploaded as a multipart form, and the returned URLs are joined with
 * commas and sent to the report call along with type, content, group and targetId. Both requests
 * use the same pattern: a RequestListenerBuilder is filled, a StateLiveData is observed with it,
 * the start action runs, and then the call is launched on viewModelScope. One loading popup spans
 * both calls. It is dismissed when the upload fails or when the report call completes. The camera
 * output Uri is kept in imageUri and survives recreation, so a later capture result can still be
 * added.
 */
package com.soldedor.gzk.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.camera.Album
import com.soldedor.gzk.dialog.CommonPermissionDialog
import com.soldedor.gzk.dialog.GzkEssayCameraDialog
import com.soldedor.gzk.bean.VideoPercent
import com.soldedor.gzk.net.ApiService
import com.soldedor.gzk.net.UriUtils
import com.soldedor.gzk.view.ReportContentView
import com.soldedor.image.loadImage
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityVideoReportBinding
import com.soldedor.sac.module.databinding.ItemVideoReportPicBinding
import com.soldedor.sac.module.databinding.PopVideoReportSuccessBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.log
import com.soldedor.sac.popToast
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.CommonTextWatcher
import com.soldedor.sac.utils.KeyboardStateListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 视频报错反馈
 */
class ReportErrorActivity : BaseActivity(), GzkEssayCameraDialog.Callback {

    /**
     * Sent unchanged as the group argument of the report call. It stays an empty string unless
     * injection supplies a value.
     */
    @Autowired
    @JvmField
    var group = ""

    /**
     * Filled from the "target_id" extra and passed with every report. It keeps "0" when no value
     * is injected.
     */
    @Autowired(name = "target_id")
    @JvmField
    var targetId = "0"

    private lateinit var binding: ActivityVideoReportBinding

    private lateinit var keyboardStateListener: KeyboardStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restored before any result is delivered, so a camera capture that finishes after the
        // activity is recreated still finds its output Uri in onActivityResult.
        imageUri = savedInstanceState?.getParcelable("image_uri")

        setStatusBar(binding.toolBar)

        // Built with textColor, given "*" and a red color, next to the type title. This matches
        // the rule that submitting stays disabled until a type is chosen.
        binding.qTypeTitle.text = SpannableStringBuilder("问题类型").textColor("*", "#FF3333")
        bindType()
        bindEdit()
        // An optional "uri" extra attaches one image up front. Without it, only the add tile is
        // shown.
        bindPics(intent.getParcelableExtra("uri"))
        // Starts disabled; the type callback in bindType re-runs this with true.
        bindSubmitBtn(false)
    }

    private fun bindType() {
        // One callback is shared by all three type views. Whichever view fires clears the other
        // two, so at most one type stays chosen, and the submit button is then enabled.
        val function: (ReportContentView) -> Unit = { view ->
            if (view == binding.typeReport) {
                binding.funcReport.isChoice = false
                binding.improveReport.isChoice = false
            } else if (view == binding.funcReport) {
                binding.typeReport.isChoice = false
                binding.improveReport.isChoice = false
            } else if (view == binding.improveReport) {
                binding.funcReport.isChoice = false
                binding.typeReport.isChoice = false
            }
            bindSubmitBtn(true)
        }
        binding.typeReport.callback = function
        binding.funcReport.callback = function
        binding.improveReport.callback = function
    }

    private fun bindEdit() {
        // Once the keyboard is shown, the form is shifted up just enough that the bottom of
        // editContainer sits above the keyboard.
        binding.editContainer.background = ShapeUtils.createFillShape("#F8F8FA", 10)
        keyboardStateListener = KeyboardStateListener(this)
        keyboardStateListener.register(object: KeyboardStateListener.Callback {
            override fun onKeyBoardShow(keyboardHeight: Int) {
                val location = IntArray(2)
                binding.editContainer.getLocationOnScreen(location)
                val screenHeight = Utils.getScreenHeight()
                // The free space below the edit box, excluding the navigation bar. Example: screen
                // 2000, box bottom at 1500, nav bar 100 gives 400. A 700 px keyboard then yields
                // translationY -300.
                val bottomSubHeight = (screenHeight - (location[1] + binding.editContainer.height)) - Utils.getNavigationBarHeight()
                if (bottomSubHeight < keyboardHeight) {
                    binding.container.translationY = (bottomSubHeight - keyboardHeight).toFloat()
                }
            }

            override fun onKeyBoardHidden() {
                // Undoes the shift so the layout returns to its resting position.
                binding.container.translationY = 0f
            }
        })
        // Styles the input, ties numText to 150 with its two colors, and on every text change
        // scrolls the form to its end.
        CommonTextWatcher.obtain()
            .text(binding.editText, "#FF333333", "#FF999999")
            .num(binding.numText, 150, "#B3B3B3", "#FFFF6D6D")
            .watch {
                // Posted so the scroll uses sizes measured after the text change. The target is
                // the content height plus margins minus the visible height. Example: child 1200,
                // margins 20, view 800 with no padding gives 420.
                binding.nestedScrollView.post {
                    val child = binding.nestedScrollView.getChildAt(0)
                    binding.nestedScrollView.smoothScrollTo(
                        0,
                        child.height + (child.layoutParams as FrameLayout.LayoutParams).let { it.topMargin + it.bottomMargin }
                            - (binding.nestedScrollView.height - binding.nestedScrollView.paddingTop - binding.nestedScrollView.paddingBottom)
                    )
                }
            }
    }

    /**
     * A null uri marks the trailing add-picture tile; a non-null uri is an attached image.
     */
    private data class Pic(val uri: Uri?)
    private lateinit var adapter: PicAdapter

    private fun bindPics(uri: Uri?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(8, android.graphics.Rect(16, 0, 16, 0)))
        adapter = PicAdapter(::addPic)
        binding.recyclerView.adapter = adapter
        // The placeholder goes in first. PicAdapter.add inserts images before it, so it stays last
        // until the list is full.
        adapter.add(Pic(null))
        if (uri != null) {
            adapter.add(Pic(uri))
        }
    }

    /**
     * Runs again each time a type is chosen, replacing the click listener and refreshing the color
     * and enabled state.
     */
    private fun bindSubmitBtn(enable: Boolean) {
        binding.submitBtn.background = ShapeUtils.createFillShape(if (enable) "#FF3838" else "#FFAFAF", 22)
        binding.submitBtn.isEnabled = enable

        binding.submitBtn.setOnClickListener2 {
            // Maps the chosen view to a number: typeReport is 1, funcReport is 2, and anything
            // else, including improveReport, is 3.
            val type = if (binding.typeReport.isChoice) 1 else if (binding.funcReport.isChoice) 2 else 3
            val content = binding.editText.text.toString()
            // adapter.pics leaves out the placeholder, so only real images are submitted.
            submitReport(type, content, adapter.pics)
        }
    }

    private fun submitReport(type: Int, content: String, pics: List<Uri>) {
        // The loading popup is created here and handed on. Only the upload failure or the report's
        // complete callback dismiss it.
        val pop = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }.apply { show() }
        // With no images the upload is skipped, and the report goes out with an empty image
        // string.
        if (pics.isNotEmpty()) {
            val list = pics.map { uri ->
                val file = UriUtils.getFileFromUri(this, uri)
                log("$uri   ---  ${file?.name}")
                file
            }
            val multipartBuilder = MultipartBody.Builder()
            multipartBuilder.setType(MultipartBody.FORM)
            list.forEach { file ->
                file?.let {
                    val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), it)
                    multipartBuilder.addFormDataPart("files", it.name, requestBody)
                }
            }
            val block: RequestListenerBuilder<List<String>>.() -> Unit = {
                async {
                    ApiService.get().uploadFiles(multipartBuilder.build())
                }
                success {
                    // Joins the URLs without a trailing comma. For example, ["a","b"] becomes
                    // "a,b".
                    val sb = StringBuffer()
                    it.forEachIndexed { index, url ->
                        log("上传图片："+url)
                        sb.append(url)
                        if (index != it.size - 1) {
                            sb.append(",")
                        }
                    }
                    val imgs = sb.toString()
                    // The loading popup is passed on, so it stays visible until the report call
                    // completes.
                    reportErrors(type, content, imgs, pop)
                }
                fail { _, _ ->
                    pop.dismiss()
                    popToast("上传图片失败")
                }
            }
            // Observe the state first, then run the call on the page's request scope
            val rootView = (this as? com.soldedor.sac.BaseActivity)?.rootView
            val scope = viewModelScope
            scope.viewModel
            val data = StateLiveData<List<String>>()
            val builder = RequestListenerBuilder<List<String>>()
            block(builder)
            data.observeState(scope.owner, builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // The start action is invoked by hand before launching, so it runs before any result
            // can be posted.
            builder.mStartListenerAction?.invoke()
            scope.launch {
                // executeHttp wraps what the async block returns, and posting it to data triggers
                // the observer registered above.
                data.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
            }
        } else {
            reportErrors(type, content, "", pop)
        }
    }

    /**
     * Sends the report with the joined image URLs, or an empty string when there are none. The
     * page's group and targetId are sent with it.
     */
    private fun reportErrors(type: Int, content: String, imgs: String, loading: BasePop) {
        val block: RequestListenerBuilder<VideoPercent>.() -> Unit = {
            async {
                ApiService.get().reportErrors(type, content, imgs, group, targetId)
            }
            empty {
                // The empty callback shows a success popup that cannot be closed by tapping
                // outside. showDelay is given 2000 and an action that finishes the activity.
                BasePop.with(this@ReportErrorActivity) {
                    setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                    val binding = PopVideoReportSuccessBinding.inflate(LayoutInflater.from(context))
                    setContentView(binding.root)
                    setOutsideTouchable(false)
                    showDelay(2000) {
                        this@ReportErrorActivity.finish()
                    }
                }
            }
            complete {
                // Runs through complete, so the loading popup is closed by this handler whichever
                // way the report call ends.
                loading.dismiss()
            }
        }
        // Observe the state first, then run the call on the page's request scope
        val rootView = (this as? com.soldedor.sac.BaseActivity)?.rootView
        val scope = viewModelScope
        scope.viewModel
        val data = StateLiveData<VideoPercent>()
        val builder = RequestListenerBuilder<VideoPercent>()
        block(builder)
        data.observeState(scope.owner, builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            data.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    /**
     * Holds at most MAX_PIC_COUNT items. The null placeholder stays last while there are fewer
     * than three images, and it is dropped once three are attached.
     */
    private class PicAdapter(
        addPicCallback: () -> Unit
    ): BaseQuickAdapter<Pic, BaseViewHolder<ItemVideoReportPicBinding>>() {

        init {
            addOnItemChildClickListener(R.id.addPic) { _, _, _ ->
                addPicCallback()
            }
            // After a removal, the placeholder is appended back if the last item is an image.
            // Example: removing b from [a,b,c] gives [a,c,placeholder], while [a,placeholder]
            // minus a leaves just the placeholder.
            addOnItemChildClickListener(R.id.cancelBtn) { _, _, index ->
                removeAt(index)
                if (items[itemCount - 1].uri != null) {
                    add(Pic(null))
                }
            }
        }

        val MAX_PIC_COUNT = 3
        /**
         * Example: from [placeholder], adding a gives [a,placeholder], and adding b gives
         * [a,b,placeholder]. Adding c removes the placeholder, giving [a,b,c]. Adding d removes c,
         * giving [a,b,d].
         */
        public override fun add(data: Pic) {
            if (data.uri != null) {
                if (itemCount == MAX_PIC_COUNT) {
                    removeAt(itemCount-1)
                    // Calls the two-argument add overload, not this override, so there is no
                    // recursion.
                    add(itemCount, data)
                } else {
                    add(itemCount - 1, data)
                }
            } else {
                super.add(data)
            }
        }

        val pics: List<Uri>
            get() = items.mapNotNull { it.uri }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemVideoReportPicBinding> {
            val binding = ItemVideoReportPicBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.addPic.background = ShapeUtils.createFillShape("#F8F8FA", 8)
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemVideoReportPicBinding>,
            position: Int,
            item: Pic?
        ) {
            val pic = item ?: return
            val isAdd = pic.uri == null
            // The placeholder shows only the add tile. An image hides that tile and shows the
            // picture and its cancel button.
            holder.binding.addPic.visibility = if (isAdd) View.VISIBLE else View.GONE
            holder.binding.loadPic.visibility = if (isAdd) View.GONE else View.VISIBLE
            holder.binding.cancelBtn.visibility = if (isAdd) View.GONE else View.VISIBLE
            if (pic.uri != null) {
                holder.binding.loadPic.loadImage(pic.uri, 8.dp())
            }
        }
    }

    private fun addPic() {
        // The dialog calls back onClickTakePicture or onClickPhotoAlbum on this activity.
        GzkEssayCameraDialog(this, this).show()
    }

    /**
     * Request code for album results. Camera results use 909.
     */
    private val REQUEST_ALBUM_PHOTO = 2
    override fun onClickTakePicture() {
        val dialog = CommonPermissionDialog(this)
        dialog.permissionName(android.Manifest.permission.CAMERA)
        dialog.permissionDesc("拍照进行文字识别，需要开启相机权限")
        // launchCamera is passed to the permission dialog as its action for the camera permission.
        dialog.applyAndRequest(this) {
            launchCamera()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp only makes the prefix readable. createTempFile adds its own unique part,
        // so two captures in the same second do not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val imageFileName = "SAC_${timeStamp}_"
        return File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    private var imageUri: Uri? = null

    private fun launchCamera() {
        try {
            val imageFile = createImageFile()
            // The content Uri uses the "<packageName>.fileprovider" authority. It is stored before
            // launching because the camera writes to it and returns no image data.
            imageUri = FileProvider.getUriForFile(this, "${this.packageName}.fileprovider", imageFile)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            // If the image file cannot be created, the exception is printed, the user is told and
            // the camera is not opened.
            startActivityForResult(intent, 909)
        } catch (e: IOException) {
            e.printStackTrace()
            popToast("无法创建图片文件")
        }
    }

    override fun onClickPhotoAlbum() {
        val dialog = CommonPermissionDialog(this)
        dialog.permissionName(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        dialog.permissionDesc("从相册中选择图片进行文字识别，需要开启读取相册权限")
        dialog.applyAndRequest(this) {
            // Free slots are three minus the images shown. [a,placeholder] gives 2, and
            // [placeholder] gives 3. With [a,b,c] it gives 1, and the chosen image replaces c
            // through PicAdapter.add.
            val max = adapter.MAX_PIC_COUNT - (adapter.itemCount - 1)
            Album.jumpAlbum(this, REQUEST_ALBUM_PHOTO, max, "一次只能选择${max}张图片")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ALBUM_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return
                }
                // Each picked image goes through PicAdapter.add, so the three-image limit and
                // placeholder handling apply.
                Album.obtainPicUris(data).forEach {
                    adapter.add(Pic(it))
                }
                return
            }
        }
        if (requestCode == 909) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            // The capture landed in the file behind imageUri, so that Uri is what gets attached.
            adapter.add(Pic(imageUri))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending camera Uri so onCreate can restore it after recreation.
        outState.putParcelable("image_uri", imageUri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that bindEdit registered in onCreate.
        keyboardStateListener.unregister()
    }
}
