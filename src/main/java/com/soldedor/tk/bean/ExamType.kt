/*
 * Named group of exam types, listed in ExamTypes.group by getExamTypes.
 */
package com.soldedor.tk.bean

import java.util.ArrayList

data class ExamType(
    val name: String,
    val types: ArrayList<Type>
)
