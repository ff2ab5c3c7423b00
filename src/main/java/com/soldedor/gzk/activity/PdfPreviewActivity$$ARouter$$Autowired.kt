/*
 * Copies launch extras into PdfPreviewActivity's fields when inject is called with that activity;
 * for string and boolean keys an absent extra leaves the field's current value unchanged.
 */
package com.soldedor.gzk.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.bean.ModulePDFList

/**
 * Fills the fields of PdfPreviewActivity from its launch intent.
 */
class `PdfPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PdfPreviewActivity
    // Unlike the other fields, node is overwritten with null when the extra is absent.
    substitute.node = substitute.intent.getParcelableExtra<ModulePDFList.Node>("node") 
    substitute.fileURL = substitute.intent.extras?.getString("fileURL") ?: substitute.fileURL
    substitute.pdfName = substitute.intent.extras?.getString("pdfName") ?: substitute.pdfName
    // The current field value is the fallback, so a missing extra keeps it.
    substitute.isHideBottomBar = substitute.intent.getBooleanExtra("isHideBottomBar", substitute.isHideBottomBar) 
    substitute.subject = substitute.intent.extras?.getString("subject") ?: substitute.subject
    substitute.filePath = substitute.intent.extras?.getString("filePath") ?: substitute.filePath
  }
}
