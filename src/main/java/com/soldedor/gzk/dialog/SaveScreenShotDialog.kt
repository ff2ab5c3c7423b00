/*
 * A popup that previews a screenshot bitmap and lets the user report an error with it. The report
 * button closes the popup and opens ReportErrorActivity with the screenshot's uri. The close
 * button dismisses it through closeBtn.start.
 */
package com.soldedor.gzk.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import com.soldedor.gzk.activity.ReportErrorActivity
import com.soldedor.image.loadImage
import com.soldedor.sac.BasePop
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.DialogVideoSaveScreenshotBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class SaveScreenShotDialog(context: Context ,bitmap: Bitmap , uri : Uri) : BasePop(context) {
    private val binding: DialogVideoSaveScreenshotBinding

    init {
        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000",12))
        binding = DialogVideoSaveScreenshotBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        // The popup's own background is cleared right after being set, so the only visible
        // backdrop is the rounded fill on container.
        setBackgroundDrawable(null)
        binding.container.background = ShapeUtils.createFillShape("#CC000000" , 6)
        binding.imageView.loadImage(bitmap, 3.dp())
        binding.closeBtn.start(10){
            dismiss()
        }
        binding.reportBtn.setOnClickListener2 {
            dismiss()
            val intent = Intent(context,ReportErrorActivity::class.java)
            // Uri is Parcelable, so it travels in the intent under the "uri" key for
            // ReportErrorActivity to read.
            intent.putExtra("uri",uri)
            context.startActivity(intent)
        }
    }
}
