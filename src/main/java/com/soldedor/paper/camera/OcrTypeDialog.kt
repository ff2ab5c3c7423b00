/*
 * A bottom dialog that offers take picture, photo album or cancel. The first two run their
 * constructor lambda and then dismiss the dialog, while cancel only dismisses it.
 */
package com.soldedor.paper.camera

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.module.databinding.DialogSubjectiveCameraBinding
import com.soldedor.sac.setOnClickListener2

class OcrTypeDialog(
    activity: Activity,
    private val onClickTakePicture: () -> Unit,
    private val onClickPhotoAlbum: () -> Unit,
) : BottomDialog(activity) {

    /**
     * getRootView reads this binding, so it must not be called before onCreate has inflated the
     * layout.
     */
    private lateinit var binding: DialogSubjectiveCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSubjectiveCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.takePicture.setOnClickListener2 {
            onClickTakePicture.invoke()
            dismiss()
        }
        binding.photoAlbum.setOnClickListener2 {
            onClickPhotoAlbum.invoke()
            dismiss()
        }
        binding.cancel.setOnClickListener2 {
            dismiss()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        // The sheet is sized to its content, not given a fixed height.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
