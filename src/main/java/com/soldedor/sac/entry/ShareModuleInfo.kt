/*
 * Module record pairing descriptive text and icon with its user's name and avatar; study_num stays
 * a String.
 */
package com.soldedor.sac.entry

data class ShareModuleInfo(
    val desc: String,
    val ico: String,
    val id: Int,
    val name: String,
    val rage: Int,
    val recommend: String,
    val study_num: String,
    val user_avatar: String,
    val user_name: String,
    val resource_type: Int
)
