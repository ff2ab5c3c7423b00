/*
 * Downloads a URL into a local file on OkHttp's background thread and reports progress, success
 * and failure on the main thread. download keeps the callback weakly and enqueues the request. Its
 * response handler streams the body into destFile in 4096-byte chunks and sends one handler
 * message per chunk. MainHandler fetches the callback when each message arrives and dispatches it
 * by message type. cancel stops the call and drops pending messages; the streaming loop checks for
 * cancellation between chunks and deletes the partial file. Each manager keeps only its latest
 * call and callback, so starting another download replaces both references.
 */
package com.soldedor.sac.down;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private static final String TAG = "DownloadManager";

    // Handler 消息类型
    private static final int DOWNLOAD_SUCCESS = 1;
    private static final int DOWNLOAD_FAILED = 2;
    private static final int DOWNLOAD_PROGRESS = 3;

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Holds the most recently started call; cancel acts on this one only.
     */
    private Call mCall;
    /**
     * Held weakly, so the manager does not keep the caller alive; once the caller is collected,
     * pending messages are logged and dropped instead of delivered.
     */
    private WeakReference<DownloadCallback> mCallbackRef;

    // 主线程 Handler（用于切回主线程）
    private final MainHandler mMainHandler;

    /**
     * All three methods are invoked from MainHandler, so they run on the main thread.
     */
    public interface DownloadCallback {
        void onSuccess(File file);
        void onFailure(Exception e);
        void onProgress(long current, long total);
    }

    public DownloadManager() {
        mMainHandler = new MainHandler(this);
    }

    /**
     * 主线程 Handler，用于处理回调和进度更新（避免内存泄漏）
     */
    private static class MainHandler extends Handler {
        private final WeakReference<DownloadManager> mManagerRef;

        public MainHandler(DownloadManager manager) {
            // Bound to the main looper, so handleMessage runs on the UI thread no matter which
            // thread sends the message.
            super(Looper.getMainLooper());
            mManagerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            DownloadManager manager = mManagerRef.get();
            // The manager itself is only weakly held, so messages arriving after it is collected
            // are ignored.
            if (manager == null) return;

            DownloadCallback callback = manager.mCallbackRef != null ?
                    manager.mCallbackRef.get() : null;

            if (callback == null) {
                Log.d(TAG, "回调已被回收，不执行操作");
                return;
            }

            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    callback.onSuccess((File) msg.obj);
                    break;
                case DOWNLOAD_FAILED:
                    callback.onFailure((Exception) msg.obj);
                    break;
                case DOWNLOAD_PROGRESS:
                    // Current bytes travel in obj as a Long and the total is split into high
                    // (arg1) and low (arg2) 32-bit halves; contentLength is -1 when the response
                    // gives no length.
                    callback.onProgress((Long) msg.obj,
                            ((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL));
                    break;
            }
        }
    }

    /**
     * 开始下载（异步）
     */
    public void download(String url, File destFile, DownloadCallback callback) {
        // Set before the call is enqueued so that every message from this download finds the
        // callback.
        mCallbackRef = new WeakReference<>(callback);
        Request request = new Request.Builder().url(url).build();
        mCall = mClient.newCall(request);

        // enqueue returns at once; both methods below run on an OkHttp worker thread, which is why
        // results go through the handler.
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure caused by cancel() is not reported.
                if (!call.isCanceled()) {
                    Message msg = mMainHandler.obtainMessage(DOWNLOAD_FAILED, e);
                    mMainHandler.sendMessage(msg);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) return;

                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status is thrown here and reported through the catch block as a
                    // failure, e.g. "下载失败: 404".
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("下载失败: " + response.code());
                    }

                    is = response.body().byteStream();
                    // Creates or truncates destFile; if its directory does not exist, the
                    // FileNotFoundException goes to the catch block.
                    fos = new FileOutputStream(destFile);
                    long contentLength = response.body().contentLength();
                    long currentLength = 0;
                    byte[] buffer = new byte[4096];
                    int len;

                    // 循环读取文件流并发送进度
                    while ((len = is.read(buffer)) != -1) {
                        // Checked only after a read returns, so a blocking read delays the stop.
                        // This path sends neither success nor failure, and finally still closes
                        // the streams.
                        if (call.isCanceled()) {
                            if (destFile.exists()) destFile.delete();
                            return;
                        }
                        fos.write(buffer, 0, len);
                        currentLength += len;

                        // 进度更新通过 Handler 发送
                        Message progressMsg = mMainHandler.obtainMessage(
                                DOWNLOAD_PROGRESS,
                                (int) (contentLength >>> 32), // 总大小高 32 位（arg1）
                                (int) contentLength, // 总大小低 32 位（arg2）
                                currentLength // 当前进度（obj）
                        );
                        // Example: contentLength 5,000,000,000 gives arg1 = 1 and arg2 =
                        // 705,032,704, which the handler rejoins to 5,000,000,000. An unknown
                        // length of -1 gives -1 in both halves and rejoins to -1. currentLength is
                        // boxed into the Long in obj.
                        mMainHandler.sendMessage(progressMsg);
                    }

                    // Flushed before the success message so the file is complete when onSuccess
                    // runs.
                    fos.flush();
                    // 下载成功：发送成功消息
                    Message successMsg = mMainHandler.obtainMessage(DOWNLOAD_SUCCESS, destFile);
                    mMainHandler.sendMessage(successMsg);

                } catch (Exception e) {
                    // 下载失败：发送失败消息
                    if (!call.isCanceled()) {
                        Message failMsg = mMainHandler.obtainMessage(DOWNLOAD_FAILED, e);
                        mMainHandler.sendMessage(failMsg);
                    }
                    // Deletes only when the output stream was opened, so a bad status code leaves
                    // an existing destFile untouched.
                    if (fos != null && destFile.exists()) destFile.delete();
                } finally {
                    // 确保资源关闭
                    try { if (is != null) is.close(); } catch (IOException e) { e.printStackTrace(); }
                    try { if (fos != null) fos.close(); } catch (IOException e) { e.printStackTrace(); }
                    // Closing the body releases the response's connection.
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    /**
     * 取消下载，清理 Handler 消息
     */
    public void cancel() {
        // Before any download mCall is null, and only the pending messages are cleared.
        if (mCall != null && !mCall.isCanceled()) {
            // Also makes the streaming loop exit at its next check and suppresses failure reports
            // for this call.
            mCall.cancel();
        }
        // 清理所有未处理的消息和回调，避免内存泄漏
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
