/*
 * Shows a back-camera preview in a SurfaceView through the legacy android.hardware.Camera API and
 * captures stills. init must run first: its surface callbacks open and configure the camera when
 * the surface exists, start the preview, and release the camera when the surface is destroyed.
 * takePicture decodes the JPEG, rotates it, stops the preview and passes the bitmap to the
 * Callback, after which startPreview has to be called again. The isPreview and flashOpen fields
 * track state that capture and release reset.
 */
package com.soldedor.gzk.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.soldedor.sac.AppExtensionKt;

import java.util.List;
import java.util.Objects;

public class CameraHelper implements android.hardware.Camera.PreviewCallback {

    private final Activity mActivity;
    private final SurfaceView mSurfaceView;
    private final SurfaceHolder mSurfaceViewHolder;
    private final Callback mCallback;
    private Camera mCamera;
    private int mCameraId;
    /**
     * Fixed to the back camera, so openCamera looks only for a back-facing camera and rotateBitmap
     * always takes its 90-degree branch.
     */
    private final int mFacing;
    /**
     * Set by startPreview even when no camera is open, and cleared after a capture; releaseCamera
     * does not touch it.
     */
    private boolean isPreview;
    private boolean flashOpen;


    public CameraHelper(Activity activity, SurfaceView surfaceView, Callback callback) {
        this.mActivity = activity;
        this.mSurfaceView = surfaceView;
        this.mCallback = callback;
        mSurfaceViewHolder = surfaceView.getHolder();
        mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public void init() {
        mSurfaceViewHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Opens a camera only when none is held; if Camera.open fails, mCamera stays null
                // and startPreview only sets the flag.
                if (mCamera == null) {
                    openCamera(mFacing);
                }
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCamera();
            }
        });
    }


    public void startPreview() {
        isPreview = true;
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(mSurfaceViewHolder);
                mCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                AppExtensionKt.toast("相机预览失败");
            }
        }
    }


    public void takePicture() {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = getRotateBitmap(data);
                // After a capture the camera has left preview, so a further shot needs
                // startPreview first; clearing the flag records this for isPreview callers.
                mCamera.stopPreview();
                isPreview = false;
                if (mCallback != null) {
                    mCallback.onTakePicture(bitmap);
                }
            }
        });
    }


    public void releaseCamera() {
        if (mCamera != null) {
            // The preview callback is detached before release so no frame reaches this object
            // afterwards; flashOpen is reset so the next switchFlashLight turns the torch on.
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        flashOpen = false;
    }


    public boolean isPreview() {
        return isPreview;
    }


    public void switchFlashLight() {
        // flashOpen changes only after setParameters succeeds; with no open camera, getParameters
        // throws on null, the exception is logged and the state is kept.
        boolean open = !flashOpen;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            flashOpen = open;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isFlashOpen() {
        return flashOpen;
    }

    private Bitmap getRotateBitmap(byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        return rotateBitmap(bitmap, mFacing);
    }

    /**
     * A back-facing value rotates the picture 90 degrees clockwise, turning a 4000 by 3000 capture
     * into 3000 by 4000. A front-facing value is mirrored horizontally and then turned 270
     * degrees. The result is a new filtered bitmap.
     */
    private Bitmap rotateBitmap(Bitmap origin, int cameraId) {
        Matrix matrix = new Matrix();
        float rotate = 90;
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotate = 270;
        }
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * The back-camera angle is the sensor orientation minus the display rotation, wrapped into 0
     * to 359. A sensor at 90 gives 90 on a rotation-0 display and 0 on a rotation-90 display. The
     * front branch ignores the display rotation and only inverts the sensor angle, so 270 becomes
     * 90.
     */
    private void setDisplayOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - info.orientation) % 360;
        } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            result = (info.orientation - degrees + 360) % 360;
        } else {
            result = 0;
        }
        mCamera.setDisplayOrientation(result);
    }

    private void openCamera(int facing) {
        if (supportCameraFacing(facing)) {
            try {
                mCameraId = findCameraId(facing);
                mCamera = Camera.open(mCameraId);
                initParameters(mCamera);
                setDisplayOrientation(mActivity);
                mCamera.setPreviewCallback(this);
            } catch (Exception e) {
                e.printStackTrace();
                AppExtensionKt.toast("打开相机失败");
            }
        }
    }

    private void initParameters(Camera camera) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Formats and the focus mode are set only when the camera lists them, since
            // setParameters throws on unsupported values. Any exception here is logged and
            // toasted, and the defaults stay.
            if (getBestValue(parameters.getSupportedPreviewFormats(), ImageFormat.NV21)) {
                parameters.setPreviewFormat(ImageFormat.NV21);
            }

            if (getBestValue(parameters.getSupportedPictureFormats(), ImageFormat.JPEG)) {
                parameters.setPictureFormat(ImageFormat.JPEG);
            }

            parameters.setJpegQuality(100);

            if (getBestValue(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            // The view's height is passed as the target width and its width as the target height,
            // because camera sizes are listed in the sensor's landscape orientation. A 1080 by
            // 2340 view asks for at least 2340 by 1080. A null result keeps the camera's default
            // size.
            Camera.Size previewSize = getBestSize(mSurfaceView.getHeight(), mSurfaceView.getWidth(), parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }

            Camera.Size pictureSize = getBestSize(mSurfaceView.getHeight(), mSurfaceView.getWidth(), parameters.getSupportedPictureSizes());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast(mActivity, "初始化相机失败");
        }
    }

    /**
     * Both overloads only test membership. Lists of Integer formats use this generic one, while
     * List<String> arguments such as focus modes resolve to the more specific String overload.
     */
    private <T> boolean getBestValue(List<? extends T> supportList, T value) {
        for (T item : supportList) {
            if (Objects.equals(value, item)) {
                return true;
            }
        }
        return false;
    }

    private boolean getBestValue(List<String> supportList, String value) {
        for (String item : supportList) {
            if (TextUtils.equals(value, item)) {
                return true;
            }
        }
        return false;
    }

    // 在不小于目标宽高的尺寸中选出宽高比最接近目标的
    private Camera.Size getBestSize(int targetWidth, int targetHeight, List<Camera.Size> sizeList) {
        float targetRatio = targetWidth * 1.0f / targetHeight;

        Camera.Size bestResult = null;

        // A size replaces the current best only when its ratio difference is strictly smaller, so
        // the first qualifying size wins ties. For a 2340 by 1080 target (ratio 2.17), 2400 by
        // 1080 (2.22) beats 2560 by 1440 (1.78). If nothing covers the target, the result is null.
        // A 0 by 0 view makes the ratio NaN, every comparison fails and the first listed size
        // stays.
        for (Camera.Size size : sizeList) {
            if (size.width >= targetWidth && size.height >= targetHeight) {
                if (bestResult == null) {
                    bestResult = size;
                } else {
                    float currentRatio = size.width * 1.0f / size.height;
                    float ratioDelta = Math.abs(targetRatio - currentRatio);
                    float minRatioDelta = Math.abs(targetRatio - bestResult.width * 1.0f / bestResult.height);
                    if (ratioDelta < minRatioDelta) {
                        bestResult = size;
                    }
                }
            }
        }

        return bestResult;
    }

    private boolean supportCameraFacing(int facing) {
        return findCameraId(facing) != -1;
    }

    private int findCameraId(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }


    public interface Callback {

        void onTakePicture(Bitmap bitmap);
    }
}
