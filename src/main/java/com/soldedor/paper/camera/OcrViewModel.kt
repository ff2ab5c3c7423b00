/*
 * Holds the activity-scoped state of the camera and OCR flow: source type, captured bitmap, a
 * start signal, the visible gallery page and the preview URI. Each setter writes a LiveData value.
 * Each public getter returns the same object as its underscore field, so observers of either name
 * see every change. Because the setters assign .value, they must run on the main thread.
 */
package com.soldedor.paper.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OcrViewModel : ViewModel() {

    enum class OcrType {
        CAMERA,
        ALBUM,
    }

    val _ocr_type: MutableLiveData<OcrType> = MutableLiveData()
    val ocr_type: MutableLiveData<OcrType> get() = _ocr_type

    val _take_pic_bitmap: MutableLiveData<Bitmap> = MutableLiveData()
    val take_pic_bitmap: MutableLiveData<Bitmap> get() = _take_pic_bitmap

    val _start_ocr: MutableLiveData<Boolean> = MutableLiveData()
    val start_ocr: MutableLiveData<Boolean> get() = _start_ocr

    /**
     * The gallery starts on the picture list, which is also the page that back in the preview
     * returns to.
     */
    val _gallery_page: MutableLiveData<GalleryPage> = MutableLiveData(GalleryPage.GALLERY_PICS)
    val gallery_page: MutableLiveData<GalleryPage> get() = _gallery_page

    enum class GalleryPage {
        GALLERY_PICS, GALLERY_PREVIEW
    }

    val _preview_uri: MutableLiveData<Uri> = MutableLiveData()
    val preview_uri: MutableLiveData<Uri> get() = _preview_uri

    fun setOcrType(type: OcrType) {
        _ocr_type.value = type
    }

    fun redo() {
        // Sets the current type again, or CAMERA if none was ever chosen, so observers are
        // notified once more and restart the same source.
        setOcrType(ocr_type.value ?: OcrType.CAMERA)
    }

    fun setTakePicBitmap(bitmap: Bitmap) {
        _take_pic_bitmap.value = bitmap
    }

    fun startOcr() {
        // Always sets true and never resets it here, so each call is only a fresh notification to
        // observers.
        _start_ocr.value = true
    }

    fun setGalleryPage(page: GalleryPage) {
        _gallery_page.value = page
    }

    fun setPreviewUri(uri: Uri) {
        _preview_uri.value = uri
    }

    fun getCameraPath(context: Context): String {
        // Returns one fixed file name in the cache directory, the same path on every call.
        return context.cacheDir.toString() + "/essay_subjective_camera.jpg"
    }

    fun getCameraMaxSize(): Int {
        return 2048
    }
}
