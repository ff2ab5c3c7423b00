/*
 * Implements MainService with an init that does nothing and a showVipPackageDialog that creates
 * and shows a VipPackageDialog for the given activity and title.
 */
package com.soldedor.main

import android.content.Context
import androidx.activity.ComponentActivity
import com.soldedor.main.dialog.VipPackageDialog
import com.soldedor.sac.router.MainService

class MainServiceImpl : MainService {
    override fun init(context: Context) {

    }

    override fun showVipPackageDialog(activity: ComponentActivity, title: String) {
        VipPackageDialog(activity, title).show()
    }
}
