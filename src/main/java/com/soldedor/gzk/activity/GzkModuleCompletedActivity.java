/*
 * Shows a module-completed screen. `launch` passes the module name, title, completed and total
 * counts and two node id lists, with a fade-in. `onCreate` fills the progress views from those
 * extras and keeps the id lists only to forward them. `onResume` starts both animations. When
 * `lottieView` ends, or the close icon or back is pressed, `jumpToModuleMain` opens
 * `GzkModuleActivity` with the lists, fades out and finishes.
 */
package com.soldedor.gzk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.databinding.ActivityGzkModuleCompletedBinding;

import java.util.ArrayList;
import java.util.List;

public class GzkModuleCompletedActivity extends BaseActivity {

	/**
	 * Node id lists read from the launching intent and passed unchanged to `GzkModuleActivity`;
	 * each is null if its extra was absent.
	 */
	private ArrayList<Integer> newNodeIds;
	private ArrayList<Integer> oldNodeIds;

	private ActivityGzkModuleCompletedBinding binding;

	public static void launch(Context context, String moduleName, String title, int completed, int total,
	                          List<Integer> newNodeIds, List<Integer> oldNodeIds) {
		Intent intent = new Intent(context, GzkModuleCompletedActivity.class);
		intent.putExtra("moduleName", moduleName);
		intent.putExtra("title", title);
		intent.putExtra("completed", completed);
		intent.putExtra("total", total);
		// The casts require the callers' lists to be `ArrayList` instances, otherwise they throw
		// `ClassCastException`.
		intent.putIntegerArrayListExtra("newNodeIds", (ArrayList<Integer>) newNodeIds);
		intent.putIntegerArrayListExtra("oldNodeIds", (ArrayList<Integer>) oldNodeIds);
		context.startActivity(intent);
		// The fade-in is applied only when the caller is an `Activity`, since
		// `overridePendingTransition` exists only there.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(com.soldedor.sac.module.R.anim.activity_fade_in, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityGzkModuleCompletedBinding.inflate(getLayoutInflater());
		setStatusBar(binding.toolBar);
		setContentView(binding.getRoot());

		// Close skips the rest of the animation and goes straight to the module screen.
		binding.ivClose.setOnClickListener(v -> jumpToModuleMain());

		Intent i = getIntent();
		String moduleName = i.getStringExtra("moduleName");
		String title = i.getStringExtra("title");
		// Missing counts default to 0.
		int completed = i.getIntExtra("completed", 0);
		int total = i.getIntExtra("total", 0);

		newNodeIds = i.getIntegerArrayListExtra("newNodeIds");
		oldNodeIds = i.getIntegerArrayListExtra("oldNodeIds");

		bindView(moduleName, title, completed, total);

	}

	@Override
	protected void onResume() {
		super.onResume();
		binding.lottieView.playAnimation();
		binding.lottieV.playAnimation();
		// 播放完毕关闭
		binding.lottieView.removeAllAnimatorListeners();
		binding.lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				jumpToModuleMain();
			}
		});
	}


	private void bindView(String moduleName, String title, int completed, int total) {
		binding.tvModule.setText(moduleName);

		// Max is set before progress so the value is not clamped to an older max; completed 3 and
		// total 5 fill three fifths and show "3/5".
		binding.progressBar.setMax(total);
		binding.progressBar.setProgress(completed);
		binding.tvProgress.setText(completed + "/" + total);

		binding.tvTitle.setText(title);

		binding.linearLayout.setBackground(ShapeUtils.createFillShape("#FFE5F9F4", 6));
	}

	private void jumpToModuleMain() {
		Intent i = new Intent(this, GzkModuleActivity.class);
		i.putIntegerArrayListExtra("newNodeIds", newNodeIds);
		i.putIntegerArrayListExtra("oldNodeIds", oldNodeIds);
		startActivity(i);

		// Only the exit animation is set: this screen fades out, and the module screen appears
		// with no enter animation.
		overridePendingTransition(0, com.soldedor.sac.module.R.anim.activity_fade_out);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Opens the module screen first, then lets default back handling close this one.
		jumpToModuleMain();
		super.onBackPressed();
	}
}
