/*
 * Downloads PDFs into per-category folders under the app's external cache and hands them to other
 * apps through a share chooser. Each type constant selects a subfolder via DIRS; getPaperDir turns
 * a type into an existing directory path or null, and the existence, path and download methods
 * build on it. tryOpenPdf reuses a file already on disk and otherwise calls downPaper, which runs
 * DownloadUtil with a callback that opens the file and reports to a DownloadCallback, and cancels
 * the request when the activity is destroyed.
 */
package com.soldedor.gzk.utils.down;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.soldedor.gzk.dialog.LoadingDialog;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.sac.BaseActivity;
import com.soldedor.sac.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PdfUtils {

    /*** 解答题分题 */
    public static final int ESSAY_SUB_QUESTION = 0;
    /*** 资源-课件 */
    public static final int GZK_COURSE_WARE = 1;
    /*** 模块-PDF */
    public static final int MODULE_PDF = 2;

    /*** 模块-二级资源-PDF */
    public static final int MODULE_RESOURCE_PDF = 3;

    /*** 精练-主观题-PDF */
    public static final int SUBJECTIVE_PAPER_PDF = 4;

    /*** FM-PDF*/
    public static final int FM_PDF = 5;

    /**
     * Maps type constant to subfolder; every value begins and ends with '/', so getPaperDir's
     * result can have a file name appended directly. A type missing from the map yields no
     * directory.
     */
    private static final Map<Integer, String> DIRS;

    static {
        DIRS = new HashMap<>();
        DIRS.put(ESSAY_SUB_QUESTION, "/essay/sub/");
        DIRS.put(GZK_COURSE_WARE, "/course/ware/");
        DIRS.put(MODULE_PDF, "/module/pdf/");
        DIRS.put(MODULE_RESOURCE_PDF, "/module/resource/pdf/");
        DIRS.put(SUBJECTIVE_PAPER_PDF, "/subjective/paper/");
        DIRS.put(FM_PDF, "/fm/pdf/");
    }

    public static void tryOpenPdf(BaseActivity activity, String paperUrl, String name,
                                  int paperType, DownloadCallback downloadCallback) {
        // Appends .pdf unless present: "notes" becomes "notes.pdf", while "notes.pdf" stays as is.
        String fileName = name.endsWith(".pdf") ? name : name + ".pdf";
        if (paperExist(activity, fileName, paperType)) {
            openPdf(activity, fileName, paperType);
            if (downloadCallback != null) {
                // A file already on disk counts as success at once; onStart is never called on
                // this path.
                downloadCallback.onSuccess(new File(getPaperDir(activity, paperType), fileName).getAbsolutePath());
            }
            return;
        }
        // needOpenPDF is true here, so the file is shared as soon as the download completes.
        downPaper(activity, paperUrl, fileName, paperType, true, downloadCallback);
    }

    private static void openPdf(Context context, String fileName, int type) {
        String paperDir = getPaperDir(context, type);
        if (!TextUtils.isEmpty(paperDir)) {
            // Plain concatenation relies on the directory ending in '/'.
            String path = paperDir + fileName;
            openPdf(context, new File(path));
        }

    }

    /***
     * 通过系统分享打开PDF
     */
    public static void openPdf(Context context, File file) {
        if (file.exists()) {
            // The authority must match a FileProvider declared in the manifest, and getUriForFile
            // throws IllegalArgumentException when the file lies outside that provider's
            // configured paths.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                    file);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content Uri without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(Intent.createChooser(shareIntent, "分享 PDF 到"));
            } catch (ActivityNotFoundException ex) {
                // No app can take the share intent, so a toast is shown instead of crashing.
                Utils.toast("没有安装可以分享的应用");
            }
        } else {
            Utils.toast("文件不存在");
        }
    }

    public static void downPaper(BaseActivity activity, String paperUrl, String fileName,
                                 int paperType, boolean needOpenPDF, DownloadCallback downloadCallback) {
        // Created here but shown only on the first progress report, and dismissed on success or
        // failure.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        String paperDir = getPaperDir(activity, paperType);
        // If paperDir is null and no Uri is given, DownloadUtil fails with code 10003 and
        // onFailure runs.
        Call<ResponseBody> call = DownloadUtil.download(activity, paperUrl,
                new DownloadUtil.DownloadCallBack(paperDir, fileName) {

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        // The toast text depends on connectivity at the time of failure, not on
                        // which step failed.
                        if (!isNetAvailable(activity)) ToastUtils.toast(activity, "网络异常");
                        else ToastUtils.toast(activity, "很抱歉,下载出错了...");

                        if (downloadCallback != null) {
                            downloadCallback.onFail();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse() {
                        if (needOpenPDF) {
                            openPdf(activity, fileName, paperType);
                        }
                        if (downloadCallback != null) {
                            downloadCallback.onSuccess(new File(paperDir, fileName).getAbsolutePath());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void inProgress(long run, long contentLength) {
                        // onStart fires only for a progress report with zero bytes read, so it
                        // depends on the listener reporting the start of the transfer.
                        if (downloadCallback != null && run == 0) {
                            downloadCallback.onStart();
                        }
                        // Checking isShowing keeps repeated progress reports from showing the
                        // dialog again.
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show("正在下载...");
                        }
                    }
                }, () -> {
                    if (downloadCallback != null) {
                        downloadCallback.onFail();
                    }
                });

        // A weak reference so the observer does not keep the Call alive; if download returned
        // null, the observer finds nothing to cancel.
        WeakReference<Call<ResponseBody>> callRef = new WeakReference<>(call);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Cancels an unfinished download when the activity is destroyed, then unregisters
            // itself so the observer runs only once.
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);

                Call<ResponseBody> oldCall = callRef.get();
                if (oldCall != null && !oldCall.isCanceled()) {
                    oldCall.cancel();
                }
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * Same as downPaper but without the loading dialog; the callbacks and lifecycle cancellation
     * are otherwise the same.
     */
    public static void downPaperWithoutLoading(BaseActivity activity, String paperUrl, String fileName,
                                  int paperType, boolean needOpenPDF, DownloadCallback downloadCallback) {
        String paperDir = getPaperDir(activity, paperType);
        Call<ResponseBody> call = DownloadUtil.download(activity, paperUrl,
                new DownloadUtil.DownloadCallBack(paperDir, fileName) {

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        if (!isNetAvailable(activity)) {
                            ToastUtils.toast(activity, "网络异常");
                        } else {
                            ToastUtils.toast(activity, "很抱歉,下载出错了...");
                        }

                        if (downloadCallback != null) {
                            downloadCallback.onFail();
                        }
                    }

                    @Override
                    public void onResponse() {
                        if (needOpenPDF) {
                            openPdf(activity, fileName, paperType);
                        }
                        if (downloadCallback != null) {
                            downloadCallback.onSuccess(new File(paperDir, fileName).getAbsolutePath());
                        }
                    }

                    @Override
                    public void inProgress(long run, long contentLength) {
                        if (downloadCallback != null && run == 0) {
                            downloadCallback.onStart();
                        }
                    }
                }, () -> {
                    if (downloadCallback != null) {
                        downloadCallback.onFail();
                    }
                });

        WeakReference<Call<ResponseBody>> callRef = new WeakReference<>(call);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);

                Call<ResponseBody> oldCall = callRef.get();
                if (oldCall != null && !oldCall.isCanceled()) {
                    oldCall.cancel();
                }
                owner.getLifecycle().removeObserver(this);
            }
        });
    }


    /**
     * Returns the full path, or the bare file name when no directory can be made, so the result
     * may be relative.
     */
    public static String getPaperPath(Context context, String fileName, int type) {
        String paperDir = getPaperDir(context, type);
        if (!TextUtils.isEmpty(paperDir)) {
            return paperDir + fileName;
        }
        return fileName;
    }

    public static boolean paperExist(Context context, String fileName, int type) {
        String paperDir = getPaperDir(context, type);
        if (!TextUtils.isEmpty(paperDir)) {
            // Appends .pdf as tryOpenPdf does, so callers may pass the name with or without it.
            String destFile = paperDir + (fileName.endsWith(".pdf") ? fileName : fileName + ".pdf");
            return new File(destFile).exists();
        }
        return false;
    }

    public static String getFileNameFromUrl(String url) {
        // Returns the text after the last '/': "a/b/c.pdf" gives "c.pdf"; with no '/' lastIndexOf
        // is -1 and the whole string is returned. Any query string stays attached.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getPaperDir(Context context, int type) {
        // Returns null when storage is not mounted, the external cache dir is null or missing, the
        // type is unknown, or the folder cannot be created.
        if (existsSDCard()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir == null) return null;

            if (!externalCacheDir.exists()) return null;

            String dir = getPaperDirTypeName(type);
            if (TextUtils.isEmpty(dir)) return null;

            String paperDir = externalCacheDir.getAbsolutePath() + "/download/pdf/" + dir;
            boolean paperDirExist = new File(paperDir).exists();
            // Creates the folder when absent, so calling this has a side effect even when the
            // caller only checks for existence.
            boolean makeDirSuccess = paperDirExist || new File(paperDir).mkdirs();
            if (makeDirSuccess) {
                return paperDir;
            }
        }

        return null;
    }

    /**
     * 判断SD卡是否被挂载
     */
    public static boolean existsSDCard() {
        // Compares the external storage state with MEDIA_MOUNTED; any other state makes
        // getPaperDir return null.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static String getPaperDirTypeName(int type) {
        return DIRS.get(type);
    }

    /**
     * 检测当前的网络状态
     *
     * @param context Context
     * @return true 表示网络可用
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // False when there is no active network or it is not in the CONNECTED state.
            return info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
        }
    }

    /**
     * Outcome hooks for callers: onStart when the transfer begins, onSuccess with the absolute
     * file path, and onFail when the download fails.
     */
    public interface DownloadCallback {
        void onStart();

        void onSuccess(String destFile);

        void onFail();
    }
}
