package com.soldedor.paper

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.GzkModuleActivity
import com.soldedor.paper.camera.OcrActivity
import com.soldedor.sac.router.ModuleService
import com.soldedor.sac.testing.Gallery
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Photo to text from an essay answer, as the signed-in seed user 1, with two photos in the device's gallery. */
@RunWith(RobolectricTestRunner::class)
// the photos' pixels are kept through decoding, cropping and compressing, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        store.removeWhere("essay_exams") { it.get("user_id").asInt == 1 }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        val app = RuntimeEnvironment.getApplication()
        // the user allowed the camera and the photos before
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        Gallery.install()
        // two photos: a page with a line of print, then (newest, shown first) a blank page
        Gallery.add("IMG_0001.png", true)
        Gallery.add("IMG_0002.png", false)
    }

    /** Opens photo to text from the answer, picks the gallery's photo at [position], keeps the whole crop and sends it. */
    private fun ocr(position: Int) {
        shown("cameraBtn")!!.performClick()
        host.settle()
        assertTrue(host.top().toString() + host.shows(), host.top() is OcrActivity)
        host.tap("从相册选择")
        assertTrue(host.shows(), host.shows().contains("所有照片"))
        (host.byId("picsRecyclerView") as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.tap("完成")
        assertTrue(host.shows(), host.shows().contains("重选"))
        host.tapId("iv_camera_btn")
    }

    /** The shown view with this id (the paper keeps its hidden material page, with views of the same ids, beside it). */
    private fun shown(name: String, v: View = host.screen()): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v.id == v.resources.getIdentifier(name, "id", v.context.packageName)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) shown(name, v.getChildAt(i))?.let { return it }
        return null
    }

    private fun answer() = (shown("editText") as TextView).text.toString()

    @Test
    fun photoToTextFillsTheEssayAnswer() {
        // the whole essay paper of module 107 (node 1011), as the module's resource router opens it, answered on the phone
        val module = host.launch(Intent(RuntimeEnvironment.getApplication(), GzkModuleActivity::class.java).putExtra("module_id", 107))
        (ARouter.getInstance().build("/module/service").navigation() as ModuleService).jumpModuleResource(module, 107, 1011, 0, 0, 0)
        host.settle()
        host.tap("手机作答")
        val paper = host.top()
        val exam = store.mineFirst("essay_exams", 1) { it.get("paper_id").asInt == 1 }
        host.tapId("checkQuestion")
        host.tapId("answerBtn")
        (shown("editText") as TextView).text = "材料要点："
        // the blank page: nothing to read, the retry dialog; closing it goes back to the answer as it was
        val uploads = store.all("ocr_uploads").size
        ocr(0)
        assertTrue(host.shows(), host.shows().contains("重新提交"))
        assertEquals(uploads, store.all("ocr_uploads").size)
        host.tapId("closeBtn")
        assertTrue(host.top() === paper)
        assertEquals("材料要点：", answer())
        // the printed page: the line read on it is added to the answer, which is saved with it
        ocr(1)
        assertTrue(host.top() === paper)
        val up = store.all("ocr_uploads").last()
        assertEquals("essay_subjective_camera.jpg", up.get("name").asString)
        assertEquals(Gallery.LINE, up.get("text").asString)
        assertEquals("材料要点：" + Gallery.LINE, answer())
        shown("saveBtn")!!.performClick()
        host.settle()
        assertEquals("材料要点：" + Gallery.LINE, exam.getAsJsonArray("answers")[0].asJsonObject.get("answer").asString)
    }
}
