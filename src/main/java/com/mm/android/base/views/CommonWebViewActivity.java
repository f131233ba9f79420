/*
 * Shows one HTTPS page in a WebView under a title bar that is configured by intent extras.
 * onCreate reads every extra in initData before initAll builds the views, so the title and flag
 * fields are set before initTitle reads them. ErrorWebViewClient reports load errors through
 * handler, which replaces the WebView with an error view. ProgressWebChromeClient drives either
 * the progress bar or the exit button. The back key and the back button step through the WebView
 * history before finishing with RESULT_OK, and the right title button opens either a help page
 * (another instance of this activity) or the app's store listing.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ralbera.util.AppUtils;
import app.ralbera.util.RegionAuthHelper;
import app.ralbera.util.RalberaStore;
import app.provider.ProviderLocator;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.Locale;

/*
 * 通用的webView,用于加载https类型的url,将其内容显示在webView中
 */
public class CommonWebViewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Source address from the "URL" extra; it is loaded only when URLUtil reports an https scheme.
	 */
	private String url;
	private String title;
	private WebView webView;
	private TextView errorText;
	private View errorView;
	private RelativeLayout webViewContainer;
	/**
	 * When true, the progress bar stays hidden and the exit button appears once progress reaches
	 * 100.
	 */
	private boolean fromHelperGuideVideo;// 标记从动态指导里面跳过来的

	private ProgressBar progressBar;
	private View exitVideoView;
	/**
	 * hideTitle hides the whole title bar. help and isFeedBack choose what the right button does,
	 * and help wins when both are set. needClose shows a second left button that finishes at once,
	 * skipping the page history.
	 */
	private boolean hideTitle;
	private boolean help = false;
	private boolean needClose;
	private boolean isFeedBack;

	public CommonWebViewActivity() {
		MethodTrace.enter(991);
		MethodTrace.exit(991);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodTrace.enter(993);
		// initData must run before initAll, because initTitle and initTitleBar read the fields it
		// fills.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_webview);
		initData();
		initAll();
		MethodTrace.exit(993);
	}

	@Override
	protected void onDestroy() {
		MethodTrace.enter(996);
		// Loading is stopped and the view is hidden and detached before destroy() is called, and
		// all of this happens before super.onDestroy().
		webView.stopLoading();
		webView.setVisibility(View.GONE);
		// 首先要将webview从其父布局（即返回的容器）中移除
		webViewContainer.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
		MethodTrace.exit(996);
	}

	private void initAll() {// 初始化title的view,实例化webview
		MethodTrace.enter(1006);
		initView();
		initTitle();
		bindEvent();
		// The clients are installed and the error views found before the first load starts.
		initWebView();
		initErrorViews();
		// Any other scheme, or a missing "URL" extra, is only logged and the page stays blank.
		if (URLUtil.isHttpsUrl(url)) {
			webView.loadUrl(url);
		} else {
			LogHelper.i("info", "unsupported URL scheme", null);
		}
		MethodTrace.exit(1006);
	}

	private void initData() {// 源url
		MethodTrace.enter(1005);
		url = getIntent().getStringExtra("URL");
		LogHelper.i("info", "mURL=" + url, null);
		// With dynamic_title the "title_center" extra is a string; otherwise it is a string
		// resource id, read with getIntExtra and defaulting to R.string.fun_more. openHelp relies
		// on the second form.
		if (getIntent().getBooleanExtra("dynamic_title", false))
			title = getIntent().getStringExtra("title_center");
		else
			title = getString(getIntent().getIntExtra("title_center", R.string.fun_more));
		fromHelperGuideVideo = getIntent().getBooleanExtra("from_helper_guide_video", false);
		hideTitle = getIntent().getBooleanExtra("hide_title", false);
        help = getIntent().getBooleanExtra("HELP", false);
		needClose = getIntent().getBooleanExtra("needClose", false);
        isFeedBack = getIntent().getBooleanExtra("mIsFeedBack", false);
		MethodTrace.exit(1005);
	}

	private void initView() {
		MethodTrace.enter(1008);
		exitVideoView = findViewById(R.id.iv_exit_video_image);
		webViewContainer = (RelativeLayout) findViewById(R.id.rl_common_webview);
		MethodTrace.exit(1008);
	}

	private void initWebView() {
		MethodTrace.enter(1039);
		webView = (WebView) findViewById(R.id.myWebView);
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setAllowFileAccess(true);// 允许访问文件数据
		settings.setJavaScriptEnabled(true);// 网页需要执行js脚本
		// The chrome client reports progress and the view client reports load errors; both feed
		// views found in this activity.
		webView.setWebChromeClient(new ProgressWebChromeClient());
		webView.setWebViewClient(new ErrorWebViewClient());
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		MethodTrace.exit(1039);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MethodTrace.enter(998);
		// The back key is always consumed, so the default back handling never runs; goBackOrFinish
		// decides between history and finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackOrFinish();
			MethodTrace.exit(998);
			return true;
		}
		boolean onKeyDown = super.onKeyDown(keyCode, event);
		MethodTrace.exit(998);
		return onKeyDown;
	}

	private void goBackOrFinish() {
		MethodTrace.enter(1003);
		if (webView.canGoBack()) {// 只要有回退历史可以跳转，就优先
			webView.goBack();
		} else {
			// Whenever leaving through this path, the result is RESULT_OK with no data.
			setResult(RESULT_OK, null);
			finish();
		}
		MethodTrace.exit(1003);
	}

	private void initTitle() {
		MethodTrace.enter(1036);
		TextView textView = (TextView) findViewById(R.id.title_center);
		// The cast assumes the title TextView sits in a LinearLayout; its width becomes 240dp
		// converted to pixels.
		if (ProviderLocator.getAppProvider().needWideTitle()) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
			layoutParams
					.width = AppUtils.dpToPx(this, 240.0F);
			textView.setLayoutParams(layoutParams);
		}
		// A hidden title skips initTitleBar completely, so no title button gets a click listener
		// or the title text.
		if (hideTitle) {
			findViewById(R.id.title).setVisibility(View.GONE);
		} else {
			findViewById(R.id.title).setVisibility(View.VISIBLE);
			initTitleBar();
		}
		MethodTrace.exit(1036);
	}

	private void initTitleBar() {
		MethodTrace.enter(1038);
		ImageView leftImg = (ImageView) findViewById(R.id.title_left_image);
		leftImg.setBackgroundResource(R.drawable.title_btn_back);
		leftImg.setVisibility(View.VISIBLE);
		leftImg.setOnClickListener(this);
		TextView titleName = (TextView) findViewById(R.id.title_center);
		titleName.setText(title);
		ImageView leftImg2 = (ImageView) findViewById(R.id.title_left_image2);
		leftImg2.setOnClickListener(this);
		// The second left button is shown only on request; onClick makes it finish without going
		// back through history.
		if (needClose) {
			leftImg2.setVisibility(View.VISIBLE);
			leftImg2.setBackgroundResource(R.drawable.selector_calendar_close);
		} else {
			leftImg2.setVisibility(View.GONE);
		}
		ImageView rightImg = (ImageView) findViewById(R.id.title_right_image);
		// The help icon takes precedence; the feedback icon appears only when help is false. If
		// neither flag is set, the button is invisible.
		if (help) {
			rightImg.setBackgroundResource(R.drawable.cloudstorage_nav_help_selector);
			rightImg.setVisibility(View.VISIBLE);
		} else {
			rightImg.setVisibility(View.INVISIBLE);
            if (isFeedBack) {
                rightImg.setVisibility(View.VISIBLE);
                rightImg.setBackgroundResource(R.drawable.set_nav_feedback);
                rightImg.setOnClickListener(this);
            } else {
                rightImg.setVisibility(View.INVISIBLE);
            }
        }
		// The listener is attached in every case; onClick does nothing for this button unless help
		// or isFeedBack is set.
		rightImg.setOnClickListener(this);
		MethodTrace.exit(1038);
	}

	private void initErrorViews() {
		MethodTrace.enter(1041);
		errorView = findViewById(R.id.error_view);
		errorText = (TextView) findViewById(R.id.error_text);
		MethodTrace.exit(1041);
	}

	private void bindEvent() {
		MethodTrace.enter(1007);
		// The exit button becomes visible only on the guide-video path in ProgressWebChromeClient.
		exitVideoView.setOnClickListener(v -> {
			onExitClick(v);
		});
		MethodTrace.exit(1007);
	}

	private void onExitClick(View v) {
		MethodTrace.enter(1054);
		finish();
		MethodTrace.exit(1054);
	}

	/**
	 * Created during field initialisation on the thread that builds the activity, so handleMessage
	 * runs on that thread's looper and can touch views. WebViewClient errors are funnelled through
	 * here.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			MethodTrace.enter(936);
			// Only LOAD_FAILED is handled; the WebView is replaced by the error view showing the
			// description text.
			if (msg.what == ErrorWebViewClient.LOAD_FAILED) {
				webView.setVisibility(View.GONE);
				errorView.setVisibility(View.VISIBLE);
				errorText.setText((String) msg.obj);
			}
			MethodTrace.exit(936);
		}
	};

	class ErrorWebViewClient extends WebViewClient {

		/**
		 * The message code shared between this client and handler.
		 */
		private static final int LOAD_FAILED = 101;

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			MethodTrace.enter(984);
			// The load is stopped first, then the error description travels as msg.obj to handler.
			view.stopLoading();
			Message msg = handler.obtainMessage(LOAD_FAILED);
			msg.obj = description;
			handler.sendMessage(msg);
			MethodTrace.exit(984);
		}

	}

	class ProgressWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			MethodTrace.enter(944);
			// On the guide-video path no progress is shown; the exit button appears at 100.
			if (fromHelperGuideVideo) {
				progressBar.setVisibility(View.GONE);
				if (newProgress >= 100) {
					exitVideoView.setVisibility(View.VISIBLE);
				}
			} else {
				// Otherwise the bar shows the progress value and is hidden again at 100.
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
				if (newProgress >= 100) {
					progressBar.setVisibility(View.GONE);
				}
			}
			super.onProgressChanged(view, newProgress);
			MethodTrace.exit(944);
		}
	}

	@Override
	public void onClick(View v) {
		MethodTrace.enter(1042);
		MethodTrace.traceClick(v);
		switch (v.getId()) {
		case R.id.title_left_image:
			goBackOrFinish();
			break;
		case R.id.title_left_image2:
			finish();
			break;
		case R.id.title_right_image:
            // help is checked before isFeedBack, matching the icon chosen in initTitleBar.
            if (help) {
                openHelp();
            } else if (isFeedBack) {
                openAppStore();
            }
			break;
		}
		MethodTrace.exit(1042);
	}

    private void openAppStore() {
        MethodTrace.enter(1044);
        // The default locale's country picks the store: "CN" selects one store package, and every
        // other country selects another. Each has its own web page fallback.
        if (Locale.getDefault().getCountry().equals("CN")){
            openMarket(getPackageName(), "com.tencent.android.qqdownloader"
                    , "https://sj.qq.com/myapp/detail.htm?apkName=com.mm.android.direct.gdmssphone");
        }else{
            openMarket(getPackageName(), "com.android.vending"
                    , "https://play.google.com/store/apps/details?id=com.mm.android.direct.gdmssphone");
        }
        MethodTrace.exit(1044);
    }

    private void openMarket(String pkgName, String marketPkg, String fallbackUrl) {
        MethodTrace.enter(1048);
        // With no package name nothing is opened.
        if (TextUtils.isEmpty(pkgName)) {
            MethodTrace.exit(1048);
            return;
        }
        try {
            // The market URI names this app's own package. setPackage restricts the intent to the
            // given store app when one is named.
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the store app cannot handle the intent, the web fallback URL is opened instead.
            // Any exception, including failure to open the fallback, is only printed.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                fallbackIntent.setData(Uri.parse(fallbackUrl));
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallbackIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTrace.exit(1048);
    }

    private void openHelp() {
        MethodTrace.enter(1052);
        String country = RegionAuthHelper.getCountryCode(this);
        String url = "https://" + RalberaStore.getServiceAddress().getViewWeb_Addr() + "/Base_dmssbaseapp_viewWeb/help_" + country + ".html?lan=" + country;
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("URL", url);
        // HELP false means the help page shows no help button of its own. title_center is sent as
        // a resource id, which initData reads because dynamic_title is absent.
        intent.putExtra("HELP", false);
        intent.putExtra("title_center", R.string.fun_help);
        startActivity(intent);
        MethodTrace.exit(1052);
    }

    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		MethodTrace.traceWindowFocus(this, hasFocus);
	}
}
