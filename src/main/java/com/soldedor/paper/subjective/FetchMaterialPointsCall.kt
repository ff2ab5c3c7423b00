package com.soldedor.paper.subjective

import com.rensalia.net.ApiResponse
import com.soldedor.gzk.bean.MaterialPoints
import com.soldedor.gzk.net.ApiService

// Uses the paper's first material id, or 0 when there is none.
internal suspend fun SLManualViewModule.Repository.fetchMaterialPointsCall(): ApiResponse<MaterialPoints> =
  ApiService.get().materialPoints(paper?.materials_ids?.getOrNull(0) ?: 0)
