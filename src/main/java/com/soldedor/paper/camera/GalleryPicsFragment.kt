/*
 * Lets the user pick one JPEG or PNG image from the device media store and hands it to the
 * activity-scoped OcrViewModel. Once the view exists, a background thread queries MediaStore
 * newest first, splits the rows into an all-photos group plus one group per bucket name, and posts
 * that list to the UI thread for binding. Tapping the group name toggles between the picture grid
 * and the group list; choosing a group refills the one grid adapter. Preview and submit stay
 * disabled until the adapter's callback reports a selection.
 */
package com.soldedor.paper.camera

import android.content.ContentUris
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldedor.gzk.camera.PicEntry
import com.soldedor.gzk.camera.PicGroup
import com.soldedor.gzk.utils.BitmapUtils
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentGalleryPicsBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.GridCenterDecoration

class GalleryPicsFragment : BaseFragment() {
    private lateinit var binding: FragmentGalleryPicsBinding
    /**
     * Scoped to the hosting activity, so preview URI, page and bitmap set here are seen by
     * whatever else in that activity reads this view model.
     */
    private val ocrViewModel: OcrViewModel by activityViewModels()

    /**
     * Created on the first bindPicList call and then reused; later group switches only reset its
     * pictures.
     */
    private var picAdapter : PicAdapter? = null
    
    /**
     * Used both to build the placeholders in getSelection and as the query's selection arguments,
     * so each entry binds to exactly one "?".
     */
    private val mimeTypes: Array<String?> = arrayOf(
        "image/jpeg", "image/png"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryPicsBinding.inflate(layoutInflater, container, false)
        // 根据手机状态栏高度设置容器顶部的边距
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.toolBar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the toolbar below the status bar and, next, the bottom buttons above the
        // navigation bar.
        layoutParams.topMargin = Utils.getStatusBarHeight()
        binding.toolBar.layoutParams = layoutParams
        // 设置按钮的底部边距
        val btnLayoutParams : ViewGroup.MarginLayoutParams = binding.bottomContainer.layoutParams as ViewGroup.MarginLayoutParams
        btnLayoutParams.bottomMargin = Utils.getNavigationBarHeight()
        binding.bottomContainer.layoutParams = btnLayoutParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query result is bound only after this point, so binding is already initialized when
        // bindView runs.
        queryImages()
    }

    private fun bindView(picGroupList: List<PicGroup>) {
        // Buttons start disabled because nothing is selected yet.
        setBottomBtn(false)
        // Index 0 always exists, since groupPics puts the all-photos group first even when no
        // images were found.
        bindPicList(picGroupList[0])
        binding.groupName.setOnClickListener2 {
            bindPicGroup(picGroupList)
        }
        binding.submitBtn.setOnClickListener2 {
            onClickCompleted()
        }
        binding.preViewBtn.setOnClickListener2 { 
            // Only the first selected picture is previewed; its URI is set before the page is
            // switched to the preview page.
            picAdapter?.selectedPics?.get(0)?.uri?.let {
                ocrViewModel.setPreviewUri(it)
                ocrViewModel.setGalleryPage(OcrViewModel.GalleryPage.GALLERY_PREVIEW)
            }
        }
        binding.cancelBtn.setOnClickListener2 { 
            requireActivity().finish()
        }

    }

    private fun bindPicGroup(picGroupList: List<PicGroup>) {
        // The group list's visibility is the toggle state: opening it hides the grid and buttons
        // and builds a fresh group adapter, a second tap restores the grid.
        if (binding.groupRecyclerView.visibility == View.GONE) {
            binding.picsRecyclerView.visibility = View.GONE
            binding.bottomContainer.visibility = View.GONE
            binding.groupRecyclerView.visibility = View.VISIBLE
            binding.groupRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.groupRecyclerView.adapter = PicGroupAdapter(picGroupList) {
                bindPicList(it)
            }
        } else {
            binding.picsRecyclerView.visibility = View.VISIBLE
            binding.bottomContainer.visibility = View.VISIBLE
            binding.groupRecyclerView.visibility = View.GONE
        }
    }

    private fun bindPicList(picGroup: PicGroup) {
        binding.picsRecyclerView.visibility = View.VISIBLE
        binding.bottomContainer.visibility = View.VISIBLE
        binding.groupRecyclerView.visibility = View.GONE
        binding.groupName.text = picGroup.group
        // The grid layout, decoration and adapter are set up once, so repeated group switches do
        // not stack extra item decorations.
        if (picAdapter == null) {
            val spanCount = 4
            binding.picsRecyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
            binding.picsRecyclerView.addItemDecoration(
                GridCenterDecoration(
                    3.dp(),
                    Rect(3.dp(), 6.dp(), 3.dp(), 6.dp())
                )
            )
            // The callback's Boolean drives setBottomBtn, enabling both buttons when it is true.
            picAdapter = PicAdapter(1, "一次只能选择一张图片") {
                setBottomBtn(it)
            }
            binding.picsRecyclerView.adapter = picAdapter
        }
        picAdapter?.reset(picGroup.pics)
    }

    private fun setBottomBtn(isEnable : Boolean) {
        binding.preViewBtn.isEnabled = isEnable
        // Disabled states reuse the same colors with a 0x32 alpha prefix, e.g. "#32FF3333" for the
        // submit background.
        binding.preViewBtn.setTextColor(if (isEnable) color("#FFFFFF") else color("#32FFFFFF"))
        binding.submitBtn.isEnabled = isEnable
        binding.submitBtn.setTextColor(if (isEnable) color("#FFFFFF") else color("#32FFFFFF"))
        binding.submitBtn.background = ShapeUtils.createFillShape(color(if(isEnable) "#FF3333" else "#32FF3333"), 14)
    }

    private fun onClickCompleted() {
        // Returns silently if the adapter is not built yet, nothing is selected, or the bitmap
        // fails to load.
        val pics = picAdapter?.selectedPics ?: return
        if (pics.isNotEmpty()) {
            val bitmap = BitmapUtils.loadBitmapFromUri(requireContext(), pics[0].uri) ?: return
            // 设置图片
            ocrViewModel.setTakePicBitmap(bitmap)
        }
    }

    private fun queryImages() {
        object : Thread() {
            override fun run() {
                super.run()
                // The fragment may already be detached when the thread starts; it then stops
                // without querying.
                val resolver = context?.getContentResolver() ?: return

                // 游标的查找是基于数据库的访问
                val cursor = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    getSelection(mimeTypes),
                    mimeTypes,
                    "date_modified DESC"
                )
                val picEntries = ArrayList<PicEntry>()
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val id =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        val path =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        val mimeType =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                        // A null bucket name becomes "", so such images share one group with an
                        // empty name.
                        val group =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: ""
                        // Builds a content URI from the row id; this URI, not the file path, is
                        // what preview and bitmap loading use.
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id.toLong()
                        )
                        val entry = PicEntry(id, uri, path, mimeType, group)
                        picEntries.add(entry)
                    }
                    cursor.close()
                }
                val picGroupList = groupPics(picEntries)
                // Binding is done back on the UI thread, and skipped if the fragment was removed
                // or its view destroyed while the query ran.
                activity?.runOnUiThread {
                    if (isAdded && view != null) {
                        bindView(picGroupList)
                    }
                }
            }
        }.start()
    }

    // 查询条件
    // 如果mimeTypes是空表示查询全部，如果不为空，则是在查一个结构体是一个数组，SQL语句如下：
    // mimeType OR mimeType OR ...
    private fun getSelection(mimeTypes: Array<String?>?): String? {
        // Null or empty yields a null selection, which matches all images.
        if (mimeTypes == null || mimeTypes.size <= 0) {
            return null
        }
        val builder = StringBuilder()
        // For the two types here this yields "mime_type = ? OR mime_type = ?", one clause per
        // array entry.
        for (k in mimeTypes.indices) {
            if (builder.length > 0) {
                builder.append(" OR ")
            }
            builder.append(MediaStore.Images.Media.MIME_TYPE + " = ?")
        }
        return builder.toString()
    }

    // 将查询到的图片结果，按group进行拆分
    private fun groupPics(picEntries: List<PicEntry>): List<PicGroup> {
        // 按group进行拆分，同组是在一起的，不同组是分开的，先拆分成一个大集合
        // 然后再将相同group的放在一起
        val picGroupList: MutableList<PicGroup> = ArrayList()
        // The first group is handed the full query result directly and keeps its newest-first
        // order.
        picGroupList.add(PicGroup("所有照片", picEntries))
        // 遍历查询到的数据
        for (picEntry in picEntries) {
            val group = picEntry.group
            // Groups appear in the order their first image occurs, so with newest-first rows the
            // newest photo's bucket follows the all-photos group.
            val picGroup: PicGroup = getGroup(picGroupList, group)
            picGroup.pics.add(picEntry)
        }
        return picGroupList
    }

    // 按group分组，找到已有分组或者新建分组
    private fun getGroup(group: MutableList<PicGroup>, groupName: String): PicGroup {
        // Linear search by exact name; cost grows with the number of groups for every image.
        for (picGroup in group) {
            if (TextUtils.equals(picGroup.group, groupName)) {
                return picGroup
            }
        }
        val picGroup = PicGroup(groupName, ArrayList())
        group.add(picGroup)
        return picGroup
    }
}
