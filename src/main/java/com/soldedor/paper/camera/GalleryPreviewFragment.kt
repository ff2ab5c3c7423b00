/*
 * Shows one gallery image chosen earlier, lets the user mark it with a check toggle, and then
 * submits it to the OCR flow. Both the incoming URI and the outgoing bitmap go through the
 * activity-scoped OcrViewModel. onCreateView offsets the toolbar and bottom bar by the system bar
 * heights. onViewCreated loads the URI into both image views and wires back, check and submit.
 * Back returns the shared gallery page to GALLERY_PICS. Submit decodes the URI and passes the
 * bitmap to setTakePicBitmap.
 */
package com.soldedor.paper.camera

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.utils.BitmapUtils
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.baseres.R
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentGalleryPreviewBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class GalleryPreviewFragment : BaseFragment() {

    private val ocrViewModel: OcrViewModel by activityViewModels()
    private lateinit var binding: FragmentGalleryPreviewBinding

    /**
     * This flag lives only on the fragment instance and is never written to savedInstanceState, so
     * a recreated fragment starts unchecked.
     */
    private var isChecked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGalleryPreviewBinding.inflate(inflater, container, false)
        binding.apply {
            (toolBar.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = Utils.getStatusBarHeight()
                toolBar.layoutParams = it
            }
            (bottomContainer.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.bottomMargin = Utils.getNavigationBarHeight()
                bottomContainer.layoutParams = it
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // preview_uri must be set before this view is created, otherwise the !! throws a
        // NullPointerException.
        val uri: Uri = ocrViewModel.preview_uri.value!!
        loadImage(binding.previewImage, uri, dp(4))
        binding.photoView.setImageURI(uri)

        binding.toolBar.setBackListener {
            ocrViewModel.setGalleryPage(OcrViewModel.GalleryPage.GALLERY_PICS)
        }

        // Applies the initial unchecked look before any tap, which leaves the submit button
        // disabled.
        setChecked(isChecked)
        binding.checkBtn.setOnClickListener2 {
            isChecked = !isChecked
            setChecked(isChecked)
        }

        // This handler can only fire once the check toggle has enabled the button.
        binding.submitBtn.setOnClickListener2 {
            // An unreadable URI decodes to null and the tap is skipped.
            val bitmap = BitmapUtils.loadBitmapFromUri(requireContext(), uri) ?: return@setOnClickListener2
            ocrViewModel.setTakePicBitmap(bitmap)
        }
    }

    private fun setChecked(isChecked: Boolean) {
        if (isChecked) {
            binding.checkBtn.text = "1"
            binding.checkBtn.background = ShapeUtils.createFillShape("#FF3333", 12)
            binding.maskView.background = ShapeUtils.createShape(
                "#29FF3333",
                floatArrayOf(4f, 4f, 4f, 4f),
                dp(1.5f),
                "#FF3333"
            )
        } else {
            binding.checkBtn.text = ""
            binding.checkBtn.background = Utils.getDrawable(R.mipmap.ic_pay_check_def)
            binding.maskView.background = null
        }
        // The check state is the only thing that enables submit, so nothing can be sent without an
        // explicit check.
        binding.submitBtn.isEnabled = isChecked
        binding.submitBtn.setTextColor(color(if (isChecked) "#FFFFFF" else "#32FFFFFF"))
        binding.submitBtn.background = ShapeUtils.createFillShape(
            if (isChecked) color("#FF3333") else color("#32FF3333"),
            14
        )
    }
}
