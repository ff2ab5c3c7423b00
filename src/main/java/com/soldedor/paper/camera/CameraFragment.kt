/*
 * Shows a live camera preview and, when the shutter is pressed, captures a photo and hands the
 * bitmap to the activity-scoped OcrViewModel, where other fragments of the same activity can pick
 * it up. CameraHelper is built in onViewCreated with this fragment as its callback, and only then
 * is init() called. The light, shutter and close buttons go to the helper or finish the activity.
 * The camera is released in onDestroy.
 */
package com.soldedor.paper.camera

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.utils.CameraHelper
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.FragmentCameraBinding
import com.soldedor.sac.setOnClickListener2

class CameraFragment : BaseFragment(), CameraHelper.Callback {
    private lateinit var binding: FragmentCameraBinding

    private var mCameraHelper: CameraHelper? = null
    /**
     * activityViewModels returns the instance owned by the host activity, so a bitmap stored here
     * is visible to sibling fragments.
     */
    private val ocrViewModel: OcrViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCameraHelper = CameraHelper(requireActivity(), binding.cameraPreview, this)
        binding.ivLight.setOnClickListener2 { onClickLight() }
        binding.ivCameraBtn.setOnClickListener2 { onClickCamera() }
        binding.ivClose.setOnClickListener2 { requireActivity().finish() }
        mCameraHelper?.init()
    }

    override fun onTakePicture(bitmap: Bitmap) {
        //拍照结束, bitmap传递给OcrViewModel
        ocrViewModel.setTakePicBitmap(bitmap)
    }

    private fun onClickLight() {
        mCameraHelper?.switchFlashLight()
        // The icon is chosen after the toggle, so it reflects the new state; a null helper makes
        // the check false and shows the lit icon.
        binding.ivLight.setImageResource(
            if (mCameraHelper?.isFlashOpen == false) {
                R.mipmap.ic_gzk_camera_light_default
            } else {
                R.mipmap.ic_gzk_camera_light
            }
        )
    }

    private fun onClickCamera() {
        // Shutter taps are ignored while no preview is running.
        if (mCameraHelper!!.isPreview) {
            mCameraHelper!!.takePicture()
        }
    }

    override fun onDestroy() {
        // Frees the camera before teardown; this depends on onViewCreated having created the
        // helper.
        mCameraHelper!!.releaseCamera()
        super.onDestroy()
    }
}
