/*
 * Downloads a URL through Retrofit and streams the response body to a file or content Uri named by
 * a DownloadCallBack. realDownload gets a Call from API.downloadFile with a progress listener,
 * enqueues it and returns it so callers can cancel it. Progress reports and success are posted to
 * the main looper. Failures reach onFailure as an exception whose message is a numeric code
 * telling which step failed.
 */
package com.soldedor.gzk.utils.down;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.soldedor.gzk.dialog.CommonPermissionDialog;
import com.soldedor.gzk.net.API;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadUtil {

    public static Call<ResponseBody> download(Context context, String Url, DownloadCallBack downloadCallBack,
                                              CommonPermissionDialog.PermissionDefined permissionDefined) {
        return realDownload(context, Url, downloadCallBack);
    }

    public static Call<ResponseBody> realDownload(Context context, String Url, DownloadCallBack downloadCallBack) {
        // Handler on the main looper; progress and the final onResponse are posted through it so
        // those callbacks run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Call<ResponseBody> call = API.downloadFile(Url, (bytesRead, contentLength, done) -> {
            // Progress is forwarded only while not done; completion is signalled through
            // onResponse after the copy instead.
            if (!done) {
                handler.post(() -> downloadCallBack.inProgress(bytesRead, contentLength));
            }
        });

        // When API gives no Call, null is returned and no callback method is invoked.
        if (call == null) {
            return null;
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    downloadCallBack.onFailure(call, new Exception("10001"));
                    return;
                }
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    downloadCallBack.onFailure(call, new Exception("10002"));
                    return;
                }
                InputStream is = responseBody.byteStream();
                OutputStream fos = null;
                boolean copied = false;

                try {
                    // On Android 10 (Q) and later a non-null destination Uri wins and is written
                    // through the ContentResolver; otherwise, on any version, the directory and
                    // file name are used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && downloadCallBack.getDestFileUri() != null) {
                        fos = context.getContentResolver().openOutputStream(downloadCallBack.getDestFileUri());
                    } else {
                        String destFileDir = downloadCallBack.getDestFileDir();
                        if (TextUtils.isEmpty(destFileDir)) {
                            downloadCallBack.onFailure(call, new Exception("10003"));
                            // Returning inside try still runs the finally block, so the response
                            // stream is closed on this and the other early exits.
                            return;
                        }

                        File dar = new File(destFileDir);
                        if (!dar.exists()) {
                            boolean mkdirs = dar.mkdirs();
                            if (!mkdirs) {
                                downloadCallBack.onFailure(call, new Exception("10004"));
                                return;
                            }
                        }
                        // An existing file of that name is overwritten, since FileOutputStream
                        // truncates by default.
                        File destFile = new File(dar, downloadCallBack.getDestFileName());
                        fos = new FileOutputStream(destFile);
                    }

                    if (fos == null) {
                        downloadCallBack.onFailure(call, new Exception("10005"));
                        return;
                    }

                    // Each read copies up to 4096 bytes, looping until read returns -1 at end of
                    // stream.
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    // onResponse is posted only after both streams have been closed without
                    // error; a close error reports 10007 or 10008 instead.
                    copied = true;
                } catch (IOException e) {
                    // Covers failures opening the output as well as reading and writing; copied
                    // stays false, so onResponse is not posted.
                    downloadCallBack.onFailure(call, new Exception("10006"));
                    e.printStackTrace();
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                        copied = false;
                        downloadCallBack.onFailure(call, new Exception("10007"));
                        e.printStackTrace();
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            copied = false;
                            downloadCallBack.onFailure(call, new Exception("10008"));
                            e.printStackTrace();
                        }
                    }
                }
                // copied is true here only when copy, flush and both closes all succeeded.
                if (copied) {
                    handler.post(downloadCallBack::onResponse);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The throwable's message is appended directly to the code with no separator.
                downloadCallBack.onFailure(call, new Exception("10009" + t.getMessage()));
            }
        });
        return call;
    }

    /**
     * Destination holder plus result hooks; the two-argument constructor leaves destFileUri null,
     * which forces the directory-and-name branch.
     */
    public static abstract class DownloadCallBack {
        private final String destFileDir;
        private final String destFileName;

        private Uri destFileUri;

        public DownloadCallBack(String destFileDir, String destFileName, Uri destFileUri) {
            this.destFileDir = destFileDir;
            this.destFileName = destFileName;
            this.destFileUri = destFileUri;
        }

        public DownloadCallBack(String destFileDir, String destFileName) {
            this.destFileDir = destFileDir;
            this.destFileName = destFileName;
        }

        public abstract void onFailure(Call<ResponseBody> call, Throwable e);

        public abstract void onResponse();

        public abstract void inProgress(long run, long contentLength);

        public String getDestFileName() {
            return destFileName;
        }

        public String getDestFileDir() {
            return destFileDir;
        }

        public Uri getDestFileUri() {
            return destFileUri;
        }

    }

}
