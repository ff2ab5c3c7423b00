/*
 * Shows a list of runtime permissions with their granted state and sends the user to this app's
 * system settings page to change them. request fills the list inside a success callback that fires
 * after a short delay on the view-model scope. That callback stores the list in the permissions
 * field, sets each item's isGranted through checkPermissions without notifying, and then binds the
 * adapter. onResume re-runs checkPermissions with notification once the list exists, so on
 * returning from settings only the rows whose state changed are redrawn. Permission items are
 * changed in place, and the adapter reads isGranted each time it binds a row.
 */
package com.soldedor.mine.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.R
import com.soldedor.sac.mine.databinding.ActivitySettingPermissionSetBinding
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PermissionsSetActivity:BaseActivity() {
    private lateinit var binding: ActivitySettingPermissionSetBinding
    /**
     * Stays null until the delayed success callback runs, so a resume before that does no check.
     */
    private var permissions:List<Permission>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingPermissionSetBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)

        request()
    }

    override fun onResume() {
        super.onResume()
        permissions?.let { checkPermissions(it,true) }
    }

    private fun request(){
        val builder = RequestListenerBuilder<Any>()
        builder.success {
            val list = arrayListOf(
                Permission("相机权限","关闭后，上传笔记、反馈等功能将无法正常使用",android.Manifest.permission.CAMERA),
            )
            permissions=list
            // notifyItem is false because no adapter is attached yet; setting the states first
            // means the first bind already shows them.
            checkPermissions(list,false)
            // The adapter holds this same list, so later in-place isGranted changes appear when
            // notifyItemChanged is called.
            bindPermissions(permissions!!)
        }
        builder.mStartListenerAction?.invoke()
        // mocked request: reports success after a short delay
        getViewModelScope().launch {
            delay(100)
            // The success payload is a plain new Object, which the success block ignores.
            builder.mSuccessListenerAction?.invoke(Any::class.java.newInstance())
            builder.mCompleteListenerAction?.invoke()
        }
    }

    private fun bindPermissions(permissions:List<Permission>){
        binding.recyclerView.addItemDecoration(MarginItemDecoration(16))
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        binding.recyclerView.adapter=object :BaseQuickAdapter<Permission,QuickViewHolder>(permissions){

            init {
                // Every row opens the same app details settings screen, whichever permission was
                // tapped; the package URI points at this app.
                setOnItemClickListener{_,_,_->
                    startActivity(Intent().apply {
                        action=Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data=Uri.fromParts("package",packageName,null)
                    })
                }
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Permission?) {
                holder.setText(R.id.name,item?.name?:"")
                holder.setText(R.id.desc,item?.desc?:"")
                // Status text and colour both follow isGranted, and a null item counts as not
                // granted.
                holder.setText(R.id.status,if(item?.isGranted == true)"已开启" else "去设置")
                holder.setTextColor(R.id.status,Color.parseColor(if(item?.isGranted == true)"#FF605E5E" else "#FF0E4DB5"))
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_setting_permission,parent)
            }
        }


    }

    /**
     * Example: CAMERA was denied (isGranted false), the user grants it in settings and comes back;
     * onResume finds state true, which differs from the old value, so notifyItemChanged(0) redraws
     * only that row.
     */
    private fun checkPermissions(permissions:List<Permission>,notifyItem:Boolean){
        var state:Boolean
        permissions.forEachIndexed { index, permission ->
            state= (ContextCompat.checkSelfPermission(this,permission.permission) == PackageManager.PERMISSION_GRANTED)
            val oldState=permission.isGranted
            permission.isGranted=state
            if(oldState!=state&&notifyItem){
                binding.recyclerView.adapter?.notifyItemChanged(index)
            }
        }
    }

    data class Permission(val name:String,val desc:String,val permission:String){
        /**
         * Declared outside the constructor, so the data class's equals and hashCode ignore it.
         */
        var isGranted:Boolean = false
    }
}
