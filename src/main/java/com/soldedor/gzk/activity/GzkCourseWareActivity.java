/*
 * Runs a PDF courseware download screen. `launch` puts subject, title and url into the intent, and
 * `onCreate` reads them back and starts `download` at once. `download` gives
 * `DownloadUtils.downloadPdf` four callbacks. One switches the screen to a background-download
 * notice, one previews the finished file and closes the screen, one shows a failure message with a
 * retry button, and one reports progress. The retry button runs `download` again with the same
 * three fields.
 */
package com.soldedor.gzk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.image.GlideUtilKt;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.down.DownloadUtils;
import com.soldedor.sac.module.databinding.ActivityLoadingLayout2Binding;

public class GzkCourseWareActivity extends BaseActivity {

	/**
	 * Inflated in `onCreate` before the first `download`, so every callback below can use it.
	 */
	private ActivityLoadingLayout2Binding binding;

	private String subject;
	private String title;
	private String url;

	public static void launch(Context context, String subject, String title, String url) {
		Intent intent = new Intent(context, GzkCourseWareActivity.class);
		intent.putExtra("subject", subject);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityLoadingLayout2Binding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setStatusBar(binding.toolBar, "#FFFFFF");

		Intent intent = getIntent();
		subject = intent.getStringExtra("subject");
		// Missing extras get defaults: subject becomes "xc", and title and url become empty
		// strings, so `downloadPdf` never receives null.
		if (subject == null) {
			subject = "xc";
		}
		title = intent.getStringExtra("title");
		if (title == null) {
			title = "";
		}
		url = intent.getStringExtra("url");
		if (url == null) {
			url = "";
		}

		binding.backBtn.setBackground(ShapeUtils.createFillShape("#202020", 21));
		binding.retryBtn.setBackground(ShapeUtils.createFillShape("#202020", 21));

		// The lambdas return null because the listener type passed to `setOnClickListener2`
		// expects a return value.
		AppExtensionKt.setOnClickListener2(binding.backBtn, view -> {
			finish();
			return null;
		});

		// Retry starts a new download with the same subject, title and url.
		AppExtensionKt.setOnClickListener2(binding.retryBtn, view -> {
			download();
			return null;
		});

		download();

	}

	private void download() {
		DownloadUtils.downloadPdf(this, subject, title, url, () -> {
			// Hides retry, relabels the progress text, tells the user the large file keeps
			// downloading in the background and can be found under the app's downloads, and plays
			// the loading gif.
			binding.retryBtn.setVisibility(View.GONE);
			binding.progressText.setText("返回列表");
			binding.desc.setText("文件较大，正在为你后台下载\n你可在APP【我的】-【我的下载】中查看");
			GlideUtilKt.loadGif(binding.loadingImage, com.soldedor.sac.common.R.drawable.gif_loading_box);
			return null;
		}, file -> {
			// A null file is ignored and the screen stays as it is.
			if (file == null) {
				return null;
			}
			DownloadUtils.previewPdf(title, file.getAbsolutePath());
			finish();
			return null;
		}, () -> {
			// Failure shows the static loading image and a network/proxy hint, and makes retry
			// visible again.
			binding.loadingImage.setImageResource(com.soldedor.sac.common.R.drawable.gif_loading_box);
			binding.desc.setText("文件下载失败，请检查网络是否通畅\n" +
					"若开启代理请关闭代理");
			binding.retryBtn.setVisibility(View.VISIBLE);
			return null;
		}, (current, total) -> {
			// 下载中
			int percent = (int) (current * 1.0f / total * 100);
			// Float math avoids integer division, so current 512 of total 2048 gives 0.25 * 100 =
			// 25 and shows 25%.
			binding.progressText.setText("已下载" + percent + "%");
			return null;
		});
	}

}
