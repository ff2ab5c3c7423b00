/*
 * Hosts a pictures child fragment and a preview child fragment in one container, and switches
 * between them as the activity-scoped OcrViewModel changes its gallery_page value. Both children
 * are created once with this fragment and added on first display. After that, switching hides one
 * and shows the other instead of replacing it, so each keeps its state. Page values other than the
 * two handled leave the display unchanged.
 */
package com.soldedor.paper.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.FragmentGalleryBinding

class GalleryFragment : BaseFragment() {
    private lateinit var binding: FragmentGalleryBinding

    private val ocrViewModel: OcrViewModel by activityViewModels()

    /**
     * These are created along with this fragment, so the same child instances are reused on every
     * switch.
     */
    private val picsFragment = GalleryPicsFragment()
    private val previewFragment = GalleryPreviewFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //children绑定observe
        ocrViewModel.gallery_page.observe(viewLifecycleOwner, {
            when (it) {
                OcrViewModel.GalleryPage.GALLERY_PICS -> showPics()
                OcrViewModel.GalleryPage.GALLERY_PREVIEW -> showPreview()
                else -> {}
            }
        })
    }

    private fun showPics() {
        childFragmentManager.beginTransaction().apply {
            // Adding a fragment that is already added makes FragmentManager throw, so it is added
            // only on first display.
            if (!picsFragment.isAdded) {
                add(R.id.fragment_container, picsFragment)
            }
            if (previewFragment.isVisible) {
                hide(previewFragment)
            }

            show(picsFragment)
            // commit only schedules the transaction; the hide and show take effect when the
            // FragmentManager runs it.
            commit()
        }
    }

    private fun showPreview() {
        childFragmentManager.beginTransaction().apply {
            // Same add-once guard as in showPics, applied to the preview child.
            if (!previewFragment.isAdded) {
                add(R.id.fragment_container, previewFragment)
            }
            if (picsFragment.isVisible) {
                hide(picsFragment)
            }
            show(previewFragment)
            commit()
        }
    }
}
