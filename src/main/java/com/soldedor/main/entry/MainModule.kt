/*
 * Groups the lists one main-screen response carries. series, task, ad, welfares, package_name,
 * train and accrue may be null. The other lists and search_word are never null. train and accrue
 * both hold Train items.
 */
package com.soldedor.main.entry

import com.soldedor.sac.entry.AD
import com.soldedor.sac.entry.Series
import com.soldedor.sac.entry.StarModule
import com.soldedor.sac.entry.Task
import com.soldedor.sac.entry.Train
import com.soldedor.sac.entry.Welfare

data class MainModule(
    val live: List<Live>,
    val module: List<Module>,
    val new_module: List<StarModule>,
    val series: List<Series>?,
    val star_module: List<StarModule>,
    val task: List<Task>?,
    val ad: List<AD>?,
    val welfares: List<Welfare>?,
    val package_name: String?,
    val train: List<Train>?,
    val accrue: List<Train>?,
    val search_word: String
)
