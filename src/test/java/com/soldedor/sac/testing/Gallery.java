package com.soldedor.sac.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Host side: the device's media store (MediaStore.Images), the photos a run puts there, each a file on this machine;
 * and the page its camera sees (white, with a line of print).
 */
public class Gallery extends ContentProvider {
  /** The page's line of print, as text recognition reads it back (a phrase of an essay's material). */
  public static final String LINE = "推进乡村振兴";
  private final List<ContentValues> photos = new ArrayList<>();

  /** The device's gallery, empty: photos are added by add(). */
  public static void install() {
    Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
  }

  /** Adds a photo of a page (with a line of print, or blank) to the gallery, newest first, as a PNG file of that name. */
  public static void add(String name, boolean print) {
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    write(Uri.fromFile(photo), page(print), Bitmap.CompressFormat.PNG);
    ContentValues v = new ContentValues();
    v.put(MediaStore.Images.Media.DATA, photo.getPath());
    v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
    v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
    RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
  }

  /** A white page, with LINE printed across its middle if asked, in a Chinese font of the machine (Debian's fonts-wqy-zenhei). */
  public static Bitmap page(boolean print) {
    Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
    ink.setColor(Color.BLACK);
    ink.setTextSize(40f);
    ink.setTextAlign(Paint.Align.CENTER);
    ink.setTypeface(Typeface.createFromFile("/usr/share/fonts/truetype/wqy/wqy-zenhei.ttc"));
    if (print) new Canvas(bitmap).drawText(LINE, 200f, 164f, ink);
    return bitmap;
  }

  /** Writes the picture to a file or content uri. */
  public static void write(Uri to, Bitmap picture, Bitmap.CompressFormat format) {
    try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(to)) {
      picture.compress(format, 100, out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    ContentValues v = new ContentValues(values);
    v.put(MediaStore.Images.Media._ID, photos.size() + 1);
    photos.add(v);
    return Uri.withAppendedPath(uri, String.valueOf(photos.size()));
  }

  @Override
  public Cursor query(Uri uri, String[] p, String s, String[] args, String order) {
    String[] cols = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    MatrixCursor c = new MatrixCursor(cols);
    for (int i = photos.size() - 1; i >= 0; i--) {
      Object[] row = new Object[cols.length];
      for (int k = 0; k < cols.length; k++) row[k] = photos.get(i).get(cols[k]);
      c.addRow(row);
    }
    return c;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    String path = photos.get(Integer.parseInt(uri.getLastPathSegment()) - 1).getAsString(MediaStore.Images.Media.DATA);
    return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public String getType(Uri uri) {
    return "image/png";
  }

  @Override
  public int update(Uri uri, ContentValues v, String s, String[] a) {
    return 0;
  }

  @Override
  public int delete(Uri uri, String s, String[] a) {
    return 0;
  }
}
