/*
 * Immutable record of one module's details that nests stages, comments and a teacher, with
 * generated equals and copy covering every field.
 */
package com.soldedor.main.entry

/**
 * comment and stage are nullable while teacher is not, so callers must null-check the lists before
 * iterating.
 */
data class ModuleDetail(val id: Int, val name: String, val ico: String,val min :Int,val crowd:String,val effect:String,val recommend:String,val tag_name:String,val learn_num :Int,val video_num:Int,val card_num:Int,val question_num:Int,val courseware_num: Int,val cate_bg:String
                        ,val is_vip: Boolean,val is_fav:Boolean,val comment:List<Comment>?,val stage: List<Stage>?,val teacher:Teacher,val score :Float,val status :String,val start_time: String)
