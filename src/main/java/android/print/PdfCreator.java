/*
 * Renders a web page to an A4 PDF file by loading it into a nearly invisible WebView attached to
 * the activity's decor view and printing that view through its PrintDocumentAdapter. The class
 * sits in the android.print package so it can subclass the adapter's layout and write result
 * callbacks, whose constructors are not public. The flow runs create, then addWebView, setWebView
 * and loadPdfHtml, then a two-second wait, then createPdf and onLayoutSuccess, with each step
 * starting the next from an asynchronous callback. Every outcome reaches the caller through a
 * wrapping PdfCallback that also detaches and destroys the WebView.
 */
package android.print;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

/**
 * PDF 生成器
 */
public class PdfCreator {
    /**
     * Internal signal from the WebViewClient; the shared handled flag lets at most one of these
     * two methods run per load.
     */
    private interface LoadCallback {
        void onPageLoadFinished();

        void onPageLoadFail();
    }

    /**
     * The caller first gets onPdfCreateStart, then onPdfCreateSuc or onPdfCreateFail with a
     * Chinese message naming the failed stage.
     */
    public interface PdfCallback {
        void onPdfCreateStart();

        void onPdfCreateSuc();

        void onPdfCreateFail(String fail);
    }

    /**
     * Creates a WebView, so it has to be called on the main thread; it returns at once and the
     * result arrives later through the callback.
     */
    public static void create(Activity activity, String url, final File pdfFile, final PdfCallback callback) {
        callback.onPdfCreateStart();

        final WebView webView = addWebView(activity);
        // The wrapper reports to the caller first and then tears down the WebView, so every
        // success or failure path cleans up. Its start method is empty because the caller was
        // already notified above.
        final PdfCallback wrapCallback = new PdfCallback() {
            @Override
            public void onPdfCreateStart() {

            }

            @Override
            public void onPdfCreateSuc() {
                callback.onPdfCreateSuc();
                removeWebView(activity, webView);
            }

            @Override
            public void onPdfCreateFail(String fail) {
                callback.onPdfCreateFail(fail);
                removeWebView(activity, webView);
            }
        };

        // A null result means the activity had no window; removeWebView copes with the null view.
        if (webView == null) {
            wrapCallback.onPdfCreateFail("创建WebView失败");
            return;
        }

        if (!setWebView(webView)) {
            wrapCallback.onPdfCreateFail("设置WebView失败");
            return;
        }

        loadPdfHtml(webView, url, new LoadCallback() {
            @Override
            public void onPageLoadFinished() {
                createPdf(webView, pdfFile, wrapCallback);
            }

            @Override
            public void onPageLoadFail() {
                wrapCallback.onPdfCreateFail("WebView 加载html失败");
            }
        });
    }

    private static WebView addWebView(Activity activity) {
        final Window window = activity.getWindow();
        if (null == window) {
            return null;
        }

        // The cast assumes the decor view is a FrameLayout; any other type throws
        // ClassCastException here.
        final FrameLayout decorView = (FrameLayout) window.getDecorView();
        final WebView webView = new WebView(activity);
        decorView.addView(webView);
        // Alpha 0.01 keeps the view in the view tree but almost invisible to the user.
        webView.setAlpha(0.01f);
        return webView;
    }

    /**
     * The view is removed from the decor view before it is destroyed; without a window it is still
     * destroyed.
     */
    private static void removeWebView(Activity activity, WebView webView) {
        final Window window = activity.getWindow();
        if (null != window) {
            final FrameLayout decorView = (FrameLayout) window.getDecorView();
            decorView.removeView(webView);
        }
        if (null != webView) {
            webView.destroy();
        }
    }

    /**
     * Returns true on every path.
     */
    private static boolean setWebView(WebView webView) {
        // resumeTimers acts on the JavaScript timers of all WebViews in the process, not only this
        // one.
        webView.resumeTimers();
        webView.setHorizontalScrollBarEnabled(true);
        final WebSettings webSettings = webView.getSettings();
        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 字体大小设置100%
        webSettings.setTextZoom(100);
        // 页面支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 是不是允许所有方式的打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        // 配置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);

        // These calls override the horizontal scrollbar setting made at the top of this method.
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        return true;
    }

    private static void loadPdfHtml(WebView webView, String url, final LoadCallback callback) {
        webView.setWebViewClient(new WebViewClient() {
            // Set by whichever comes first, page finished or main-frame error, so later callbacks
            // for the same load are ignored.
            private boolean handled;

            @Override
            public void onPageFinished(WebView view, String url) {
                // 延迟等待页面渲染完成后再生成PDF
                super.onPageFinished(view, url);
                if (handled) {
                    return;
                }
                handled = true;
                // Waits 2000 ms on the view's thread before printing, giving scripts and images
                // time to render after onPageFinished.
                view.postDelayed(callback::onPageLoadFinished, 2000);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources such as images are ignored; only a main-frame error
                // fails the load.
                if (request.isForMainFrame() && !handled) {
                    handled = true;
                    callback.onPageLoadFail();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() declines the certificate error, so that request does not load; the
                // mixed content setting applies only to later loads.
                handler.cancel();
                view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        });

        webView.loadUrl(url);
    }

    private static void createPdf(final WebView webView, File pdfFile, final PdfCallback callback) {
        try {
            // Deleting and recreating the file means the PDF is written into an empty file.
            // createNewFile and open can throw IOException, which the catch reports as a failure.
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            pdfFile.createNewFile();
            // This descriptor stays open across the asynchronous layout and write; each terminal
            // layout or write callback closes it.
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_WRITE);

            // create a new pdf document printer attributes
            final PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("id", "print", 300, 300))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            // COLOR_MODE_COLOR：彩色
            // COLOR_MODE_MONOCHROME：黑白

            // ALL_PAGES导出全部页
            final PageRange[] ranges = {PageRange.ALL_PAGES};
            // The adapter prints the page currently loaded in the WebView.
            final PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

            // onStart must come before onLayout; the same attributes serve as both old and new,
            // with an empty Bundle as metadata.
            printAdapter.onStart();

            printAdapter.onLayout(attributes, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                    super.onLayoutFinished(info, changed);
                    // Only a finished layout moves on to writing, and the ranges array asks for
                    // every page.
                    onLayoutSuccess(printAdapter, ranges, pfd, callback);
                }

                @Override
                public void onLayoutCancelled() {
                    super.onLayoutCancelled();
                    closePfd(pfd);
                    if (null != callback) {
                        callback.onPdfCreateFail("PrintDocumentAdapter onLayout 布局失败");
                    }
                }

                @Override
                public void onLayoutFailed(CharSequence error) {
                    super.onLayoutFailed(error);
                    closePfd(pfd);
                    if (null != callback) {
                        callback.onPdfCreateFail("PrintDocumentAdapter onLayout 布局失败");
                    }
                }
            }, new Bundle());
        } catch (IOException e) {
            if (null != callback) {
                callback.onPdfCreateFail("PDF生成失败");
            }
        }
    }

    /**
     * Each write outcome closes the descriptor before it calls the callback, so on success the
     * file is complete when the caller is told.
     */
    private static void onLayoutSuccess(PrintDocumentAdapter printAdapter, PageRange[] ranges, ParcelFileDescriptor pfd, final PdfCallback callback) {
        printAdapter.onWrite(ranges, pfd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                super.onWriteFinished(pages);
                closePfd(pfd);
                if (null != callback) {
                    callback.onPdfCreateSuc();
                }
            }

            @Override
            public void onWriteCancelled() {
                super.onWriteCancelled();
                closePfd(pfd);
                if (null != callback) {
                    callback.onPdfCreateFail("PrintDocumentAdapter onWrite 写入PDF失败");
                }
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                super.onWriteFailed(error);
                closePfd(pfd);
                if (null != callback) {
                    callback.onPdfCreateFail("PrintDocumentAdapter onWrite 写入PDF失败");
                }
            }
        });
    }

    /**
     * Errors from close are swallowed so the success or failure report that follows still happens.
     */
    private static void closePfd(ParcelFileDescriptor pfd) {
        try {
            pfd.close();
        } catch (IOException ignored) {
        }
    }
}
