/*
 * Crops a captured or chosen photo, uploads the crop for OCR, and returns the recognized text
 * through Callback. The constructor inflates the layout and wires the buttons, and show() sizes
 * the window, then posts the bitmap into cutView and may show a one-time drag tip. The camera
 * button saves the crop to a fixed cache file, swaps cutConainer for ocrContainer and calls ocr().
 * On upload failure ocr() swaps the containers back and flashes a failure banner for 2000 ms.
 * While that banner is visible the camera and replay buttons ignore taps.
 */
package com.soldedor.gzk.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gyf.immersionbar.ImmersionBar;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.BitmapUtils;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.databinding.DialogEssaySubjectiveCameraOcrIngBinding;
import com.soldedor.sac.utils.Utils;
import com.tencent.mmkv.MMKV;

public class GzkOcrDialog extends com.soldedor.sac.BaseDialog {

    private final Callback callback;
    private final DialogEssaySubjectiveCameraOcrIngBinding binding;
    private final Bitmap bitmap;

    /**
     * isReselect only picks the replay button's label; the bitmap is held until show() posts it to
     * cutView.
     */
    public GzkOcrDialog(Activity activity, boolean isReselect, Bitmap bitmap, Callback callback) {
        super(activity);
        // The back key and outside taps do not close this dialog; backView, tvReplay and the third
        // ocr() callback call dismiss().
        setCancelable(false);
        binding = DialogEssaySubjectiveCameraOcrIngBinding.inflate(getLayoutInflater());
        ((ViewGroup.MarginLayoutParams) binding.cutView.getLayoutParams()).topMargin = Utils.getStatusBarHeight();
        setContentView(binding.getRoot());

        this.callback = callback;
        this.bitmap = bitmap;

        binding.tvReplay.setText(isReselect ? "重选" : "重拍");

        binding.ocrFailContainer.getRoot().setBackground(ShapeUtils.createFillShape("#E545484A", 12));
        AppExtensionKt.setOnClickListener2(binding.backView, v -> {
            dismiss();
            return null;
        });
        AppExtensionKt.setOnClickListener2(binding.ivCameraBtn, v -> {
            // Taps are ignored while the OCR failure banner is showing, so a retry cannot start
            // during the 2000 ms flash.
            if (binding.ocrFailContainer.getRoot().getVisibility() == View.VISIBLE) return null;
            // Nothing changes on screen unless saveFile reports success, so a failed save leaves
            // the user on the crop view.
            if (BitmapUtils.saveFile(binding.cutView.getCutBitmap(), getCameraPath(), getCameraMaxSize())) {
                binding.cutConainer.setVisibility(View.GONE);
                binding.ocrContainer.setVisibility(View.VISIBLE);
                binding.imageView.setImageBitmap(binding.cutView.getCutBitmap());
                // The same fixed path is uploaded, and each capture overwrites the previous file.
                ocr(getCameraPath());
            }
            return null;
        });
        AppExtensionKt.setOnClickListener2(binding.tvReplay, v -> {
            if (binding.ocrFailContainer.getRoot().getVisibility() == View.VISIBLE)
                return null;
            // onRedo runs before dismiss(), so the caller is notified before the dialog closes.
            callback.onRedo();
            dismiss();
            return null;
        });
        // Each tap turns the crop view another 90 degrees anticlockwise.
        AppExtensionKt.setOnClickListener2(binding.rotateView, v -> {
            int width = binding.cutView.getWidth(), height = binding.cutView.getHeight();
            float scale = 1F;
            // When rotation is a multiple of 180 the view is about to turn sideways, so it is
            // scaled by width/height to fit (1080x1920 gives 0.5625). From a sideways angle the
            // scale goes back to 1.
            if (binding.cutView.getRotation() % 180 == 0) {
                scale = width * 1F / height;
            }
            binding.cutView.animate()
                    .scaleX(scale).scaleY(scale)
                    .rotation(binding.cutView.getRotation() - 90).start();
            return null;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the system bars transparent and treats toolBar as the title bar; this runs in
        // onCreate, after the dialog's window exists.
        ImmersionBar.with(getOwnerActivity(), this)
                .titleBar(binding.toolBar, false)
                .transparentBar()
                .init();
    }

    private int getCameraMaxSize() {
        // Passed to BitmapUtils.saveFile as its size limit for the saved crop.
        return 2048;
    }

    private String getCameraPath() {
        return getContext().getCacheDir() + "/essay_subjective_camera.jpg";
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Fills the screen with a transparent background so the layout draws its own backdrop;
            // this is done after super.show(), once the window is attached.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (isShowAble()) {
            // Posted so the bitmap is set after the crop view's pending layout pass.
            binding.cutView.post(() -> binding.cutView.setBitmap(bitmap));
            showCutDialog();
        }
    }

    private void showCutDialog() {
        // Once the gray button stores true under this MMKV key, the tip is never shown again; the
        // green button only closes it for this time.
        if (!MMKV.defaultMMKV().getBoolean("SL_SHOW_CAMERA_DRAG_DIALOG", false)) {
            CommonSymmetryDialog dialog = new CommonSymmetryDialog(getContext())
                    .title("拖动裁剪框四角", Gravity.CENTER)
                    .description("选择本道题的答题纸范围", Gravity.CENTER)
                    .grayButton("不再提醒我")
                    .grayButtonClick(dialog1 -> {
                        dialog1.dismiss();
                        MMKV.defaultMMKV().putBoolean("SL_SHOW_CAMERA_DRAG_DIALOG", true);
                    })
                    .greenButton("我知道了")
                    .greenButtonClick(dialog1 -> dialog1.dismiss());
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void ocr(String path) {
        // Success passes the text to the callback and leaves the dialog open. Failure restores the
        // crop view and posts the banner. The third callback closes the dialog.
        API.uploadOcr(getContext(), path, content -> {
            callback.onOcrSuccess(content);
            return null;
        }, () -> {
            binding.ocrContainer.setVisibility(View.GONE);
            binding.cutConainer.setVisibility(View.VISIBLE);
            binding.getRoot().post(GzkOcrDialog.this::showOcrFailDialog);
            return null;
        }, () -> {
            dismiss();
            return null;
        });
    }

    private void showOcrFailDialog() {
        binding.ocrFailContainer.getRoot().setVisibility(View.VISIBLE);
        // The banner hides itself after 2000 ms; until then the camera and replay taps are
        // ignored.
        binding.ocrFailContainer.getRoot().postDelayed(() -> binding.ocrFailContainer.getRoot().setVisibility(View.GONE), 2000);
    }

    public interface Callback {
        void onOcrSuccess(String content);

        void onRedo();
    }
}
