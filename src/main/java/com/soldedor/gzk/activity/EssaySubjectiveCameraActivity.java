package com.soldedor.gzk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.soldedor.gzk.dialog.GzkOcrDialog;
import com.soldedor.gzk.utils.CameraHelper;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ActivityEssaySubjectiveCameraBinding;

/**
 * Captures a photo, passes it through an OCR dialog, and returns the recognised text to the caller
 * with RESULT_OK under the "text" extra. A camera helper owns the preview, flash and capture. This
 * activity is the callback for both the helper and the dialog, and choosing redo in the dialog
 * restarts the preview. The camera is released in onDestroy.
 */
public class EssaySubjectiveCameraActivity extends BaseActivity implements CameraHelper.Callback, GzkOcrDialog.Callback {
    private ActivityEssaySubjectiveCameraBinding activityBinding;

    private CameraHelper mCameraHelper;

    /**
     * Started for a result, so the caller's onActivityResult receives the text under the given
     * request code.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EssaySubjectiveCameraActivity.class), requestCode);
    }

    public static void launch(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), EssaySubjectiveCameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityBinding = ActivityEssaySubjectiveCameraBinding.inflate(getLayoutInflater());
        setTranslate(activityBinding.toolBar);

        setContentView(activityBinding.getRoot());

        // The helper gets the preview view and this activity as its callback, and init runs only
        // after the listeners are attached.
        mCameraHelper = new CameraHelper(this, activityBinding.cameraPreview, this);

        // 初始化click事件
        activityBinding.ivLight.setOnClickListener(v -> onClickLight());
        activityBinding.ivCameraBtn.setOnClickListener(v -> onClickCamera());
        activityBinding.ivClose.setOnClickListener(v -> finish());

        mCameraHelper.init();
    }

    private void onClickLight() {
        mCameraHelper.switchFlashLight();
        // The icon is chosen from the flash state read back after the toggle.
        activityBinding.ivLight.setImageResource(mCameraHelper.isFlashOpen() ? R.mipmap.ic_gzk_camera_light : R.mipmap.ic_gzk_camera_light_default);
    }

    private void onClickCamera() {
        // Taps are ignored while the helper reports no active preview.
        if (mCameraHelper.isPreview()) {
            mCameraHelper.takePicture();
        }
    }

    @Override
    public void onTakePicture(Bitmap bitmap) {
        // The captured bitmap goes to the OCR dialog, which reports back through onOcrSuccess or
        // onRedo.
        GzkOcrDialog dialog = new GzkOcrDialog(this, false, bitmap, this);
        dialog.show();
    }

    @Override
    public void onOcrSuccess(String text) {
        Intent intent = new Intent();
        intent.putExtra("text", text);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * 当点击重拍时的回调
     */
    @Override
    public void onRedo() {
        // Makes the preview visible and restarts it so another photo can be taken.
        activityBinding.cameraPreview.setVisibility(View.VISIBLE);

        mCameraHelper.startPreview();
    }

    @Override
    protected void onDestroy() {
        // The camera is released before super.onDestroy runs.
        mCameraHelper.releaseCamera();
        super.onDestroy();
    }
}
