/*
 * Static helpers that move bitmaps between files, content URIs and resources. saveFile shrinks a
 * bitmap as JPEG toward a size limit and writes it to a path, loadBitmapFromUri decodes a
 * content-resolver stream, and getBitmap decodes a resource and stretches it to a fixed size,
 * which createBitmapDrawable wraps for display.
 */
package com.soldedor.gzk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {


    /**
     * Returns false for a null bitmap, for a file that cannot be created, or for any exception
     * while compressing or writing. An existing file is overwritten in full, because the stream is
     * opened without append.
     */
    public static boolean saveFile(Bitmap bm, String filePath, int maxSizeKb) {
        if (bm == null){
            return false;
        }
        FileOutputStream outputStream = null;
        try {
            File flieFile = new File(filePath);
            if (!flieFile.exists()) {
                boolean b = flieFile.createNewFile();
                if (!b){
                    return false;
                }
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;

            // Quality starts at 100 and drops by 5 per pass until the output is at most maxSizeKb
            // or quality 0 has been tried.
            // For example, 300 KB at quality 100 against a 200 KB limit retries at 95, 90 and so
            // on.
            do { //循环判断压缩后图片是否大于限制大小,大于继续压缩
                baos.reset();//重置baos即清空baos
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 5;//每次都减少5

            } while ((baos.size() * 1f / 1024) > maxSizeKb && options >= 0);//当压缩结果大于限制大小继续压缩


            // The last attempt is written even when quality 0 still exceeds maxSizeKb, so the
            // limit is a target, not a guarantee.
            byte[] imageByte = baos.toByteArray();
            outputStream = new FileOutputStream(flieFile);
            outputStream.write(imageByte, 0, imageByte.length);
            outputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 用于读取 uri 对应的 本地资源为 bitmap
     */
    @SuppressLint("Recycle")
    public static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        // Returns null when the resolver yields no stream, when the data cannot be decoded, or
        // when opening or closing throws an IOException.
        Bitmap bitmap = null;

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    // 创建Drawable并设置大小
    public static Drawable createBitmapDrawable(Context context,int resId,int width,int height) {

        Bitmap bitmap = getBitmap(context, resId, width, height);

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Bitmap getBitmap(Context context,int resId,int width,int height){

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);

        // 将Bitmap缩放到指定宽高
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        return bitmap;
    }
}
