/*
 * Runs a report form where the user picks one of three report categories, writes up to 200
 * characters and attaches up to three images from the camera or the album. Submitting first
 * uploads any images as one multipart request and joins the returned URLs with commas. It then
 * posts the report with that string and, on an empty success response, shows a popup and finishes
 * the screen. The image strip is driven by PicAdapter, whose Pic(null) entry is the add-slot that
 * PicAdapter.add keeps after the images until the list is full. All network calls go through the
 * private request helper, which wires a listener to a state LiveData before launching the call.
 */
package com.soldedor.gzk.activity

import android.Manifest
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
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.VideoPercent
import com.soldedor.gzk.camera.Album
import com.soldedor.gzk.dialog.CommonPermissionDialog
import com.soldedor.gzk.dialog.GzkEssayCameraDialog
import com.soldedor.gzk.net.ApiService
import com.soldedor.gzk.net.UriUtils
import com.soldedor.gzk.view.ReportContentView
import com.soldedor.image.loadImage
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityViolationReportBinding
import com.soldedor.sac.module.databinding.ItemVideoReportPicBinding
import com.soldedor.sac.module.databinding.PopVideoReportSuccessBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textClick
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

class ViolationReportActivity : BaseActivity(), GzkEssayCameraDialog.Callback {

    private lateinit var binding: ActivityViolationReportBinding

    private lateinit var adapter: PicAdapter

    /**
     * Request code for the album picker; the camera result uses the literal 909 instead, and
     * onActivityResult tells the two apart by these values.
     */
    private val REQUEST_ALBUM_PHOTO = 2

    /**
     * Holds the camera output URI between launchCamera and onActivityResult, because the capture
     * result does not carry it when EXTRA_OUTPUT is set.
     */
    private var imageUri: Uri? = null

    private lateinit var keyboardStateListener: KeyboardStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViolationReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        bindType()
        bindEdit()
        bindPics(intent.getParcelableExtra<Uri>("uri"))
        bindPrivacy()
        // The button starts disabled and is enabled only after a category is chosen in bindType.
        bindSubmitBtn(false)
    }

    private fun bindPrivacy() {
        // Appends a clickable span that opens the in-app web page route with the usage-rules
        // document and its title.
        binding.privacyText.text = SpannableStringBuilder().append("投诉举报内容是否符合规范，详见")
            .textClick(binding.privacyText,"《上岸仓平台使用规范》"){
                ARouter.getInstance().build("/base/h5")
                    .withString("url", "https://fed.example/project/acDocs/usageStandards.html")
                    .withString("title", "上岸仓平台使用规范")
                    .navigation()
            }
    }

    private fun bindType() {
        // When one of the three views reports through this callback, the other two are cleared so
        // at most one stays chosen, and the submit button is enabled.
        val onChoice: (ReportContentView) -> Unit = {
            when (it) {
                binding.typeReport -> {
                    binding.funcReport.isChoice = false
                    binding.improveReport.isChoice = false
                }
                binding.funcReport -> {
                    binding.typeReport.isChoice = false
                    binding.improveReport.isChoice = false
                }
                binding.improveReport -> {
                    binding.funcReport.isChoice = false
                    binding.typeReport.isChoice = false
                }
            }
            bindSubmitBtn(true)
        }
        binding.typeReport.callback = onChoice
        binding.funcReport.callback = onChoice
        binding.improveReport.callback = onChoice
    }

    private fun bindEdit() {
        binding.editContainer.background = ShapeUtils.createFillShape("#F8F8FA",10)
        // Registered here and unregistered in onDestroy, so onCreate must have run before
        // onDestroy.
        keyboardStateListener = KeyboardStateListener(this)
        keyboardStateListener.register(object : KeyboardStateListener.Callback {
            override fun onKeyBoardShow(keyboardHeight: Int) {
                val location = IntArray(2)
                binding.editContainer.getLocationOnScreen(location)
                val screenHeight = Utils.getScreenHeight()
                // Space left below the edit box, e.g. screen 2000, box bottom 1500, navigation bar
                // 100 gives 400; a 700 keyboard then shifts the container by -300.
                val availableHeight = screenHeight - (location[1] + binding.editContainer.height) - Utils.getNavigationBarHeight()
                if (availableHeight< keyboardHeight){
                    binding.container.translationY = (availableHeight - keyboardHeight).toFloat()
                }
            }
            override fun onKeyBoardHidden() {
                binding.container.translationY = 0f
            }
        })

        CommonTextWatcher.obtain()
            .text(binding.editText, "#FF333333", "#FF999999")
            .num(binding.numText, 200, "#B3B3B3", "#FFFF6D6D")
            .watch {
                // Posted so the measurement runs after the text change is laid out; it scrolls to
                // the bottom, e.g. content 1200 high in a 1000 inner viewport scrolls to 200.
                binding.nestedScrollView.post {
                    val child = binding.nestedScrollView.getChildAt(0)
                    val lp = child.layoutParams as FrameLayout.LayoutParams
                    val childHeight = child.height+lp.topMargin+lp.bottomMargin
                    val scrollViewHeight = binding.nestedScrollView.height-binding.nestedScrollView.paddingTop-binding.nestedScrollView.paddingBottom
                    val delta = childHeight - scrollViewHeight
                    binding.nestedScrollView.smoothScrollTo(0,delta)
                }
            }
    }

    private fun bindPics(uri: Uri?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(8))
        adapter = PicAdapter { addPic() }
        binding.recyclerView.adapter = adapter
        // The null-URI Pic is the add-slot; PicAdapter.add inserts images before it.
        adapter.add(Pic(null))
        if (uri != null) {
            adapter.add(Pic(uri))
        }
    }

    private fun bindSubmitBtn(isEnabled: Boolean) {
        // Called again with true on every category choice, which replaces the click listener each
        // time.
        binding.submitBtn.background = ShapeUtils.createFillShape(if (isEnabled) "#FF3838" else "#FFAFAF",22)
        binding.submitBtn.isEnabled = isEnabled
        binding.submitBtn.setOnClickListener2 {
            // Maps the chosen view to a report type code: 4, 5, or 6 for everything else,
            // including when only improveReport is chosen.
            val type = if (binding.typeReport.isChoice){
                4
            }else if (binding.funcReport.isChoice){
                5
            }else{
                6
            }
            val content = binding.editText.text.toString()
            // adapter.pics excludes the add-slot, so an empty list means no images were attached.
            submitReport(type, content, adapter.pics)
        }

    }

    private fun submitReport(type: Int, content: String, pics: List<Uri>) {
        // The loading popup is passed along to reportErrors, which dismisses it on completion; on
        // upload failure it is dismissed here instead.
        val loading = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }
        loading.show()
        if (pics.isNotEmpty()) {
            val files = mutableListOf<File?>()
            pics.forEach {
                val file = UriUtils.getFileFromUri(this, it)
                log("$it   ---  ${file?.name}")
                files.add(file)
            }
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            files.forEach {
                // URIs that UriUtils cannot turn into a file are skipped, so fewer parts than
                // images may be sent.
                if (it != null) {
                    val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), it)
                    builder.addFormDataPart("files", it.name, requestBody)
                }
            }
            request<List<String>> {
                async { ApiService.get().uploadFiles(builder.build()) }
                success {
                    // Joins the returned URLs with commas, e.g. ["a", "b"] becomes "a,b" with no
                    // trailing comma.
                    val buffer = StringBuffer()
                    it.forEachIndexed { index, url ->
                        log("上传图片：$url")
                        buffer.append(url)
                        if (index != it.size - 1) {
                            buffer.append(",")
                        }
                    }
                    reportErrors(type, content, buffer.toString(), loading)
                }
                // On upload failure the report itself is never sent.
                fail { code, msg ->
                    loading.dismiss()
                    popToast("上传图片失败")
                }
            }
        } else {
            // With no images the report is posted straight away with an empty image string.
            reportErrors(type, content,"",loading)
        }
    }

    private fun reportErrors(type:Int, content:String,imgs:String, loading:BasePop) {
        request<VideoPercent> {
            async { ApiService.get().reportErrors(type, content, imgs, "", "") }
            // Success is handled in the empty callback, so the popup appears only when the
            // response reaches that state.
            empty {
                BasePop.with(this@ViolationReportActivity) {
                    setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                    val binding = PopVideoReportSuccessBinding.inflate(LayoutInflater.from(context))
                    setContentView(binding.root)
                    isOutsideTouchable = false
                    // Passes 2000 and a block that finishes this activity, so the form closes
                    // after the popup.
                    showDelay(2000){
                        finish()
                    }
                }
            }
            // Runs at the end of the call, dismissing the loading popup passed from submitReport.
            complete {
                loading.dismiss()
            }
        }
    }

    // Runs an API request in this activity's view model scope, reporting its state to the listener and status page.
    private fun <T> request(listenerBuilder: RequestListenerBuilder<T>.() -> Unit) {
        // rootView is null when this is not the base activity from com.soldedor.sac, and the status
        // page updates are then skipped.
        val rootView = (this as? com.soldedor.sac.BaseActivity)?.rootView
        val viewModelScope = getViewModelScope(this)
        getViewModel(viewModelScope)
        val stateLiveData = StateLiveData<T>()
        val listener = RequestListenerBuilder<T>()
        listener.listenerBuilder()
        // The observer is attached before the coroutine is launched, so the result written to
        // stateLiveData reaches the listener callbacks.
        stateLiveData.observeState(getOwner(viewModelScope), listener, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The start action runs synchronously, before the async block is even launched.
        listener.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The async block from the builder runs inside the repository's executeHttp, and its
            // wrapped result becomes the LiveData value.
            stateLiveData.value = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }
        }
    }

    private fun addPic() {
        // This activity is the dialog's callback, so its choice arrives in onClickTakePicture or
        // onClickPhotoAlbum.
        GzkEssayCameraDialog(this, this).show()
    }

    override fun onClickTakePicture() {
        val popPermission = CommonPermissionDialog(this)
        popPermission.permissionName(Manifest.permission.CAMERA)
        popPermission.permissionDesc("拍照进行文字识别，需要开启相机权限")
        // The camera is launched only from this block, which the permission dialog is given to
        // run.
        popPermission.applyAndRequest(this){
            launchCamera()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile appends random characters after the timestamp prefix; if storageDir is
        // null, java.io.File falls back to the system temp directory.
        return File.createTempFile(
            "SAC_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    private fun launchCamera() {
        try {
            val photoFile: File = createImageFile()
            // The authority must match the FileProvider declared for the package, or getUriForFile
            // throws.
            imageUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", photoFile)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, 909)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    override fun onClickPhotoAlbum() {
        val popPermission = CommonPermissionDialog(this)
        popPermission.permissionName(Manifest.permission.READ_EXTERNAL_STORAGE)
        popPermission.permissionDesc("从相册中选择图片进行文字识别，需要开启读取相册权限")
        popPermission.applyAndRequest(this){
            // Remaining slots: with two images plus the add-slot (itemCount 3), count is 3 - 2 =
            // 1.
            val count = adapter.MAX_PIC_COUNT - (adapter.itemCount-1)
            Album.jumpAlbum(this,REQUEST_ALBUM_PHOTO,count, "一次只能选择${count}张图片")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ALBUM_PHOTO && resultCode == RESULT_OK) {
            if (data == null) return
            val uris = Album.obtainPicUris(data)
            uris.forEach {
                // Each URI goes through PicAdapter.add, so the add-slot stays after the images or
                // is dropped when the list fills.
                adapter.add(Pic(it))
            }
        } else if (requestCode == 909 && resultCode == RESULT_OK) {
            // Uses the URI stored by launchCamera, since data does not carry it.
            adapter.add(Pic(imageUri))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardStateListener.unregister()
    }

    /**
     * A null uri marks the add-slot item; any other value is an attached image.
     */
    private data class Pic(val uri: Uri?)

    private class PicAdapter(addPicCallback: () -> Unit) : BaseQuickAdapter<Pic, BaseViewHolder<ItemVideoReportPicBinding>>() {

        /**
         * Total item limit, counting the add-slot while it is present.
         */
        val MAX_PIC_COUNT = 3

        /**
         * Rebuilt on each read from the current items, leaving out the add-slot.
         */
        val pics: List<Uri>
            get() {
                val list = mutableListOf<Uri>()
                items.forEach {
                    it.uri?.let { list.add(it) }
                }
                return list
            }

        init {
            addOnItemChildClickListener(R.id.addPic) { _, _, _ ->
                addPicCallback()
            }
            addOnItemChildClickListener(R.id.cancelBtn) { _, _, position ->
                removeAt(position)
                // After removing an image, the add-slot is appended again only if the last item is
                // an image, e.g. removing one of three full images restores it.
                if (items[itemCount - 1].uri != null) {
                    add(Pic(null))
                }
            }
        }

        override fun add(data: Pic) {
            if (data.uri != null) {
                // At the limit the last item, the add-slot when two images are present, is removed
                // and the image appended, leaving three images and no add-slot.
                if (itemCount == MAX_PIC_COUNT) {
                    removeAt(itemCount - 1)
                    add(itemCount, data)
                } else {
                    // Otherwise the image goes just before the last item so the add-slot stays at
                    // the end.
                    add(itemCount - 1, data)
                }
            } else {
                // Null-URI items are appended as they are, which is how bindPics places the first
                // add-slot.
                super.add(data)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemVideoReportPicBinding>, position: Int, item: Pic?) {
            item ?: return
            val isAdd = item.uri == null
            // The add-slot shows only the add button, while image items show the picture and its
            // cancel button.
            holder.binding.addPic.visibility = if (isAdd) View.VISIBLE else View.GONE
            holder.binding.loadPic.visibility = if (isAdd) View.GONE else View.VISIBLE
            holder.binding.cancelBtn.visibility = if (isAdd) View.GONE else View.VISIBLE
            if (item.uri != null) {
                loadImage(holder.binding.loadPic, item.uri, dp(8))
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemVideoReportPicBinding> {
            val itemBinding = ItemVideoReportPicBinding.inflate(LayoutInflater.from(context), parent, false)
            // Each holder gets the add button's rounded grey background once at creation, so
            // binding does not reset it.
            itemBinding.addPic.background = ShapeUtils.createFillShape("#F8F8FA",8)
            return BaseViewHolder(itemBinding)
        }
    }

}
