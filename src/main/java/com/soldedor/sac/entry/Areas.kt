/*
 * Aliases the Areas bean so code in this package can name it directly.
 */
package com.soldedor.sac.entry

typealias Areas = com.soldedor.tk.bean.Areas
