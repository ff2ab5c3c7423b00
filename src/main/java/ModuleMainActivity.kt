/*
 * Inflates the module main layout through view binding and, when its button is tapped, only writes
 * a log message.
 */
import android.os.Bundle
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.log
import com.soldedor.sac.module.databinding.XxxxxxxxActivityModuleMainBinding
import com.soldedor.sac.setOnClickListener2

class ModuleMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = XxxxxxxxActivityModuleMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btn.setOnClickListener2 {
            log("跳转到模块主页")
        }
    }
}
