/*
 * Holds a module's profile together with its teacher, each as a nested data class.
 */
package com.soldedor.gzk.bean

data class ModuleProfile(
    val module: Module,
    val teacher: Teacher
){
    data class Module(
        val expect_percent: Int,
        val id: Int,
        val labels: List<String>?,
        val name: String,
        val satisfaction_percent: Int,
        val short_desc: String
    )
    data class Teacher(
        val avatar: String,
        val id: Int,
        val module_count: Int,
        val name: String
    )
}
