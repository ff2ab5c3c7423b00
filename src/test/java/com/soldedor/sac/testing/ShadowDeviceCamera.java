package com.soldedor.sac.testing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import java.io.ByteArrayOutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Host side: a device's back camera. Robolectric's camera has none unless one is added, and its picture is empty;
 * this one takes a JPEG photo of what it sees (a page with a line of print, see Gallery.page), as its sensor lies
 * across the device (orientation 90): the page turned a quarter left, which the app turns back.
 */
@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {
  @RealObject private Camera real;

  /** The device has a back camera (Robolectric's camera list starts empty for each test). */
  public static void addBackCamera() {
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    back.orientation = 90;
    addCameraInfo(0, back);
  }

  @Implementation
  @Override
  protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
    if (shutter != null) shutter.onShutter();
    ByteArrayOutputStream photo = new ByteArrayOutputStream();
    Bitmap page = Gallery.page(true);
    Matrix sensor = new Matrix();
    sensor.postRotate(-90);
    Bitmap.createBitmap(page, 0, 0, page.getWidth(), page.getHeight(), sensor, true).compress(Bitmap.CompressFormat.JPEG, 90, photo);
    if (jpeg != null) jpeg.onPictureTaken(photo.toByteArray(), real);
  }
}
