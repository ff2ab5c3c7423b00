package com.soldedor.tk.bean

/**
 * The same area as sac's PaperArea (id, name, isSelected), which the area dialog takes; one class
 * serves both.
 */
typealias Area = com.soldedor.sac.entry.PaperArea
