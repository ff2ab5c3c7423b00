/*
 * Router path of the mine screen, used by MineActivity and jump.
 */
package com.soldedor.mine

const val MINE_ACTIVITY = "/mine/main"
