/*
 * Hosts a web page fragment. Intent extras are injected into url, title and showTitle, then handed
 * to the fragment resolved from the "/base/h5/fragment" route, which fills fragmentRoot.
 */
package com.soldedor.sac.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.common.R
import com.soldedor.sac.common.databinding.ActivityH5Binding

class H5Activity : BaseActivity() {

    private lateinit var binding: ActivityH5Binding

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var showTitle: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityH5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before the fragment is built; otherwise the fragment gets the field
        // defaults, an empty url and title with the title shown.
        ARouter.getInstance().inject(this)

        val fragment = ARouter.getInstance().build("/base/h5/fragment")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("showTitle", showTitle)
            .navigation() as Fragment
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentRoot, fragment)
        transaction.commit()
    }
}
