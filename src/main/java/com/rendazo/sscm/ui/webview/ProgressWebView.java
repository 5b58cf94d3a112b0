/*
 * Builds a JS-bridge WebView that connects its chrome client and its ProgressWebViewClient to
 * optional listeners held in fields: progress, title, page-finished, render-crash, custom-view,
 * visibility and file-chooser events. Both constructors run initWebView, which installs the two
 * clients, zoom and file settings and a download handler, and last sets the default image picker.
 * setOpenFileChooserListener called after construction replaces that picker. The clients read the
 * listener fields when each event fires, so listeners can be set or swapped at any time. Picked
 * files become content URIs through file2Uri before they are handed back to the page.
 */
package com.rendazo.sscm.ui.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rendazo.android.common.utils.LogUtils;
import com.rendazo.android.common.utils.ps.PSExt;
import com.rendazo.android.common.utils.ToastUtils2;
import com.rendazo.sscm.R;

import java.io.File;
import java.util.ArrayList;

import app.ext.ErrorReporter;

/**
 * a progress webview
 */
public class ProgressWebView extends BridgeWebView {

  /**
   * Optional bar fed by ProgressChromeClient.onProgressChanged and closed on page finish when
   * offline; while null, no progress is shown.
   */
  private WebProgress progressBar;
  /**
   * Starts as the image picker set by initFileChooser; ProgressChromeClient.onShowFileChooser
   * hands every file request to it when it is non-null.
   */
  private OpenFileChooserListener fileChooserListener;
  private CustomViewListener customViewListener;
  private WebViewVisibleListener visibleListener;
  private ReceivedTitleListener titleListener;
  private PageFinishListener pageFinishListener;
  private RenderProcessGoneCallback renderProcessGoneCallback;

  /**
   * Read-only view of the client's intercepted-URL stream, assigned in initWebView; as a mapped
   * LiveData it only receives values while something observes it.
   */
  private LiveData<String> interceptUrlData;

  @Nullable
  public LiveData<String> getInterceptUrl() {
    return interceptUrlData;
  }

  public ProgressWebView(Context context) {
    super(context);
    initWebView();
  }

  public ProgressWebView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initWebView();
  }

  public static Uri file2Uri(File file) {
    try {
      if (!FileUtils.isFileExists(file)) {
        return null;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        String authority = Utils.getApp().getPackageName() + ".fileProvider";
        return FileProvider.getUriForFile(Utils.getApp(), authority, file);
      } else {
        return Uri.fromFile(file);
      }
    } catch (Throwable e) {
      ErrorReporter.report(new Throwable("file2Uri error", e));
      return UriUtils.file2Uri(file);
    }
  }

  private void initWebView() {
    ProgressWebView view = this;
    setWebChromeClient(new ProgressChromeClient());

    //开启缩放
    getSettings().setSupportZoom(true);
    getSettings().setBuiltInZoomControls(true);

    //开启访问file协议
    getSettings().setAllowFileAccess(true);
    // File access stays on for loading local files, but pages loaded from file URLs may not read
    // other files or cross-origin content.
    getSettings().setAllowFileAccessFromFileURLs(false);
    getSettings().setAllowUniversalAccessFromFileURLs(false);

    //处理下载监听
    setDownloadListener(
        (url, userAgent, contentDisposition, mimetype, contentLength) -> {
          try {

            // Downloads are not handled in-app; the URL goes to whatever activity can view it.
            // NEW_TASK is needed because the context may not be an Activity, and BROWSABLE limits
            // targets to activities that accept links from a browser. If none starts, a toast is
            // shown and the failure is reported.
            Intent i = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(uri);
            view.getContext().startActivity(i);
          } catch (Throwable e) {
            ToastUtils2.show(
                view.getContext().getString(R.string.message_open_system_browser_failed_hint));
            ErrorReporter.report(new Throwable("open system browser failed", e));
          }
        });

    // ProgressWebViewClient is abstract, so an anonymous subclass is made here. It routes renderer
    // crashes to renderProcessGoneCallback when one is set at crash time, and otherwise to the
    // default handling.
    ProgressWebViewClient webViewClient =
        new ProgressWebViewClient(this) { // 默认内部实现shouldOverrideUrlLoading，onReceivedSslError
          @Override
          public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (renderProcessGoneCallback != null) {
              return renderProcessGoneCallback.onRenderProcessGone(view, detail);
            } else {
              return super.onRenderProcessGone(view, detail);
            }
          }
        };

    // An identity map, so callers get a LiveData they cannot post to, while the client keeps the
    // mutable source.
    interceptUrlData = Transformations.map(webViewClient.getInterceptUrlData(), input -> input);
    // Titles reach titleListener from here when a page finishes and also from
    // ProgressChromeClient.onReceivedTitle, so one page can report its title twice.
    webViewClient.setTitleListener(
        (url, title) -> {
          if (view.titleListener != null) {
            view.titleListener.onTitleReceived(url, title);
          }
        });
    webViewClient.setPageFinishListener(
        url -> {
          LogUtils.log("webViewClient onPageFinish with url=" + url);
          // Only when offline is the bar closed here; online, it moves only through progress
          // updates in ProgressChromeClient.
          if (!NetworkUtils.isConnected()) {
            if (progressBar != null) {
              progressBar.finish(); // 结束加载进度条
            }
          }
          if (pageFinishListener != null) {
            pageFinishListener.onPageFinished(url);
          }
        });

    // Load errors are only reported, never shown to the user.
    webViewClient.setErrorListener(
        (view1, errorCode, description, failingUrl) ->
            logLoadError(errorCode, description, failingUrl));

    setWebViewClient(webViewClient);

    // Runs last, so the default picker is in place before any caller can replace it.
    initFileChooser();
  }

  private void initFileChooser() {
    fileChooserListener =
        uploadMsg -> {
          // 打开图片选择
          openImagePicker(uploadMsg);
        };
  }

  /** 打开图片选择器 */
  private void openImagePicker(ValueCallback uploadMsg) {
    // Picked files answer the WebView callback with a URI array. A cancel or a thrown error
    // answers it with null, which the WebView treats as no file chosen.
    try {
      PSExt.openAlbum(
          com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
          9,
          new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
              try {
                // The array keeps the picker's order, and an entry is null when its file is
                // missing, because file2Uri returns null then. For example, with two picks where
                // the second file was deleted, the page gets [uri, null].
                Uri[] uris = new Uri[result.size()];
                for (int i = 0; i < result.size(); i++) {
                  LocalMedia media = result.get(i);
                  // 转化为uri
                  File file = new File(media.getRealPath());
                  Uri uri = file2Uri(file);
                  uris[i] = uri;
                }
                uploadMsg.onReceiveValue(uris);
                return;
              } catch (Throwable e) {
                uploadMsg.onReceiveValue(null);
                ErrorReporter.report(new Throwable("ValuesCallback error", e));
              }
            }

            @Override
            public void onCancel() {
              uploadMsg.onReceiveValue(null);
            }
          },
          SelectMimeType.ofAll());
    } catch (Throwable throwable) {
      uploadMsg.onReceiveValue(null);
      ErrorReporter.report(new Throwable("onOpenImagePicker error", throwable));
    }
  }

  private void logLoadError(int errorCode, String description, String failingUrl) {
    ErrorReporter.report(
        new Throwable(
            "webView load error, code=" + errorCode + ", msg=" + description + ", url=" + failingUrl));
  }

  @Nullable
  public CustomViewListener getOnCustomViewListener() {
    return customViewListener;
  }

  public void setOnCustomViewListener(CustomViewListener listener) {
    this.customViewListener = listener;
  }

  /** 该监听不会被保存，调用无效果 */
  public void setOnProgressChangedListener(ProgressChangedListener listener) {
  }

  /**
   * The callback's boolean becomes the client's answer; true tells the WebView the app has dealt
   * with the lost renderer.
   */
  public void setOnRenderProcessGoneCallback(RenderProcessGoneCallback callback) {
    this.renderProcessGoneCallback = callback;
  }

  /** 自定义 OpenFileChooserListener，替换默认的图片选择器。 */
  public void setOpenFileChooserListener(OpenFileChooserListener listener) {
    this.fileChooserListener = listener;
  }

  public void setPageFinishListener(PageFinishListener listener) {
    this.pageFinishListener = listener;
  }

  public void setProgressBar(WebProgress bar) {
    this.progressBar = bar;
  }

  public void setReceivedTitleListener(ReceivedTitleListener listener) {
    titleListener = listener;
  }

  public void setWebViewVisibleListener(WebViewVisibleListener listener) {
    visibleListener = listener;
  }

  /**
   * Last aggregated visibility from onVisibilityAggregated; false until the first report.
   */
  public Boolean mVisible = false;

  /**
   * webview可见性监听处理
   */
  @Override
  public void onVisibilityAggregated(boolean isVisible) {
    // The View calls this when the combined visibility of this view, its ancestors and its window
    // changes; the field and the listener then get the new value.
    super.onVisibilityAggregated(isVisible);
    mVisible = isVisible;
    if(visibleListener != null){
      visibleListener.onVisibilityChanged(isVisible);
    }
  }

  @Override
  protected void onScrollChanged(int x, int y, int oldx, int oldy) {
    super.onScrollChanged(x, y, oldx, oldy);
  }

  public interface PageFinishListener {
    void onPageFinished(String url);
  }

  public interface ReceivedTitleListener {
    void onTitleReceived(String url, String title);
  }

  public interface RenderProcessGoneCallback {
    boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);
  }

  /**
   * Set on the client by initWebView, where it forwards to logLoadError.
   */
  public interface WebErrorListener {
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
  }

  public interface ProgressChangedListener {}

  /**
   * Receives full-screen content, such as video, from ProgressChromeClient; both calls happen
   * before the default chrome handling.
   */
  public interface CustomViewListener {
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void hideCustomView();
  }

  /**
   * Implementations must eventually call uploadMsg.onReceiveValue with a Uri array or null; the
   * default picker passes Uri[].
   */
  public interface OpenFileChooserListener {
    void openFileChooser(ValueCallback uploadMsg);
  }

  public interface WebViewVisibleListener {
    void onVisibilityChanged(Boolean visible);
  }

  /**
   * An inner, non-static class, so each callback reads the outer view's current listener and bar
   * fields.
   */
  public class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
      LogUtils.log("onProgressChanged with newProgress=" + newProgress);
      if (progressBar != null) {
        // newProgress runs from 0 to 100 and is passed to the bar unchanged.
        progressBar.setProgress(newProgress);
      }
      super.onProgressChanged(webView, newProgress);
    }

    @Override
    public boolean onShowFileChooser(
        WebView webView, ValueCallback uploadMsg, FileChooserParams fileChooserParams) {
      // Returning true claims the request, so the WebView waits for the listener to call
      // onReceiveValue.
      if (fileChooserListener != null) { // 可自己调用系统/或调用更加强大的选择图片

        fileChooserListener.openFileChooser(uploadMsg);
        return true;
      } else {
        return true;
      }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      if (titleListener != null) {
        titleListener.onTitleReceived(view.getUrl(), title);
      }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      if (customViewListener != null) {
        customViewListener.showCustomView(view, callback);
      }
      super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
      if (customViewListener != null) {
        customViewListener.hideCustomView();
      }
      super.onHideCustomView();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(
        String origin, GeolocationPermissions.Callback callback) {
      try {
        // Asks the user whether this origin may get the location. The final true passed to invoke
        // makes the WebView remember the answer for later requests from that origin.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("位置信息");
        builder
            .setMessage("允许获取您的地理位置信息吗？")
            .setCancelable(true)
            .setPositiveButton(
                "允许", (dialogInterface, i) -> callback.invoke(origin, true, true))
            .setNegativeButton(
                "不允许",
                (dialogInterface, i) -> {
                  callback.invoke(origin, false, true);
                });

        Dialog dialog = builder.create();
        if (getContext() == null) {
          return;
        }
        dialog.show();
      } catch (Exception e) {
        ErrorReporter.report(new Throwable("onGeolocationPermissionsShowPrompt error", e));
      }
    }
  }
}
