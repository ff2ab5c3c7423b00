/*
 * Bottom sheet sized to 70% of screen height that shows material text with phrases highlighted as
 * annotations. After the content is set, each string in annotations is searched in the displayed
 * text and paired with the annotationsText entry at the same index. The matches are passed to
 * setTextAnnotations with fixed colours and a size of 10.
 */
package com.soldedor.paper.subjective

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.soldedor.gzk.bean.RichTextAnnotation
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.module.databinding.DialogSlManualMaterialBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Utils

class SLManualMaterialDialog(
    activity: Activity,
    private val material: String,
    private val annotations: List<String>,
    private val annotationsText: List<String>
) : BottomDialog(activity) {

    private lateinit var binding: DialogSlManualMaterialBinding

    override fun getRootView(): View = binding.root

    override fun getHeight(): Int {
        // For example, a 2000 px screen gives a 1400 px sheet.
        return (0.7f * Utils.getScreenHeight()).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSlManualMaterialBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.dismissView.setOnClickListener2 {
            dismiss()
        }

        binding.tvContent.setContent(material)
        // Offsets come from the text the view holds after setContent, not from material, so this
        // must follow setContent.
        val text = binding.tvContent.getText()
        val anno = mutableListOf<RichTextAnnotation>()
        annotations.forEachIndexed { index, s ->
            val indexOf = text.indexOf(s)
            if (indexOf != -1) {
                anno.add(RichTextAnnotation(indexOf, indexOf + s.length - 1, annotationsText[index]))
            }
        }
        binding.tvContent.setTextAnnotations(
            anno,
            "#3C4C5A",
            "#D9E6FF",
            10,
            "#FFFFFF",
            "#0E4DB5"
        )
    }
}
