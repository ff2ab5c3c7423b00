/*
 * Lets the user crop the picture held in the activity-scoped OcrViewModel and rotate it in 90°
 * steps, then saves the crop and starts recognition. The bitmap comes from take_pic_bitmap, the
 * save path and size limit come from the view model, and the retry button returns control through
 * redo.
 */
package com.soldedor.paper.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.utils.BitmapUtils
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.FragmentPicCutBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Utils

class PicCutFragment : BaseFragment() {

    private val ocrViewModel by activityViewModels<OcrViewModel>()
    private lateinit var binding: FragmentPicCutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPicCutBinding.inflate(inflater, container, false)
        val layoutParams = binding.cutView.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the crop view below the status bar by the status bar's height.
        layoutParams.topMargin = Utils.getStatusBarHeight()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so that setBitmap runs after the current layout pass, once cutView has a size.
        binding.cutView.post {
            binding.cutView.setBitmap(ocrViewModel.take_pic_bitmap.value)
        }
        // The label reads "reselect" for album pictures and "retake" for camera shots.
        binding.tvReplay.text = if (ocrViewModel.ocr_type.value == OcrViewModel.OcrType.ALBUM) {
            "重选"
        } else {
            "重拍"
        }
        binding.ivCameraBtn.setOnClickListener2 {
            val cutBitmap = binding.cutView.getCutBitmap()
            val success = BitmapUtils.saveFile(cutBitmap, ocrViewModel.getCameraPath(requireContext()), ocrViewModel.getCameraMaxSize())
            // Recognition starts only when saveFile reports success; otherwise the click does
            // nothing.
            if (success) {
                ocrViewModel.startOcr()
            }
        }
        binding.tvReplay.setOnClickListener2 {
            ocrViewModel.redo()
        }
        binding.rotateView.setOnClickListener2 {
            val w = binding.cutView.width
            val h = binding.cutView.height
            // Scale so the view fits its original bounds when turned sideways
            val p = if (binding.cutView.rotation % 180 == 0f) {
                1.0f * w / h
            } else {
                1f
            }
            binding.cutView
                .animate()
                .scaleX(p)
                .scaleY(p)
                .rotation(binding.cutView.rotation - 90)
                .start()
        }
    }
}
