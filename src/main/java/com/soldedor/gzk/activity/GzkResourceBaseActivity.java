/*
 * Wraps whatever content view a subclass sets in a `FrameLayout`, with a loading overlay on top
 * that is removed after two seconds.
 */
package com.soldedor.gzk.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.soldedor.image.GlideUtilKt;
import com.soldedor.sac.module.databinding.ActivityLoadingLayoutBinding;

public abstract class GzkResourceBaseActivity extends BaseActivity {

	@Override
	public void setContentView(View view) {
		FrameLayout layout = new FrameLayout(this);
		// Content is added before the overlay so the overlay draws above it.
		layout.addView(view);

		ActivityLoadingLayoutBinding binding = ActivityLoadingLayoutBinding.inflate(getLayoutInflater());
		layout.addView(binding.getRoot());
		GlideUtilKt.loadGif(binding.loadingImage, com.soldedor.sac.common.R.drawable.gif_loading_box);

		super.setContentView(layout);
		// 2秒后把Loading移除
		layout.postDelayed(() -> layout.removeView(binding.getRoot()), 2000L);
	}

}
