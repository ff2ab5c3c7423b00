/*
 * Makes the WxMini class of com.soldedor.mine.entry usable here under the same name.
 */
package com.soldedor.sac.entry

typealias WxMini = com.soldedor.mine.entry.WxMini
