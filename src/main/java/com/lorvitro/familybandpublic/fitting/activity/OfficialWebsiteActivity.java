/*
 * In-app browser for the product download page with a header popup menu and a share action. Titles
 * and icons for three menu rows are filled in matching order, and the list adapter and item
 * listener get this activity. shareWebsite initializes the share library and opens its share
 * panel, and onDestroy stops that library. loadDownloadPage loads downloadUrl and installs this
 * screen's chrome and view clients.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OfficialWebsiteActivity extends BaseActivity {
	PopupWindow menuPopup;
	private ListView menuListView;
	ProgressBar progressBar;
	private LinearLayout backLayout;
	private LinearLayout shareLayout;
	WebView webView;
	private boolean firstLoad = true;
	String downloadUrl = "https://broadband.example:8037/broadband/download.jsp";
	View menuView;
	private TextView rightTextView;
	private TextView titleView;
	private ImageView shareIcon;

	/**
	 * menuTitles and menuIcons are filled in the same order, so index i of each belongs to one
	 * menu row; change them together.
	 */
	List<String> menuTitles = new ArrayList<String>();
	List<Integer> menuIcons = new ArrayList<Integer>();

	/**
	 * Calls ShareSDK.initSDK on every call, then fills the panel with a title, link, text with the
	 * page address appended, image and comment before showing it.
	 */
	final void shareWebsite() {
		ShareSDK.initSDK(this);
		String text = getString(R.string.intro_share);
		OnekeyShare oneKeyShare = new OnekeyShare();
		oneKeyShare.disableSSOWhenAuthorize();
		oneKeyShare.setTitle(getString(R.string.app_url));
		oneKeyShare.setTitleUrl("https://broadband.example:8037/broadband/download.jsp");
		oneKeyShare.setText(text + "详情见官网https://broadband.example:8037/broadband/download.jsp");
		oneKeyShare.setImageUrl("https://broadband.example:8037/broadband/images/mobile_broadband.png");
		oneKeyShare.setUrl("https://broadband.example:8037/broadband/download.jsp");
		oneKeyShare.setComment(text);
		oneKeyShare.setSite(getString(R.string.app_url));
		oneKeyShare.setSiteUrl("https://broadband.example:8037/broadband/download.jsp");
		oneKeyShare.show(this);
	}

	/**
	 * Loads the page, then replaces both clients on the given view, so each call resets them.
	 */
	public void loadDownloadPage(WebView view) {
		view.loadUrl(this.downloadUrl);
		view.setWebChromeClient(new OfficialWebsiteChromeClient(this));
		view.setWebViewClient(new OfficialWebsiteWebViewClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.official_website);

		// Inflated without a parent; the popup content and its list come from this view.
		this.menuView = getLayoutInflater().inflate(
				R.layout.official_website_popup_menu, null, false);
		this.menuView.setOnTouchListener(new OfficialWebsiteTouchListener(this));

		this.menuTitles.add("刷新");
		this.menuTitles.add("在浏览器中打开");
		this.menuTitles.add("分享");

		this.menuIcons.add(R.drawable.officialwebsite_menu_refresh_icon);
		this.menuIcons.add(R.drawable.officialwebsite_menu_broswer_icon);
		this.menuIcons.add(R.drawable.officialwebsite_menu_share_icon);

		this.titleView = ((TextView) findViewById(R.id.common_title));
		this.titleView.setText("官网");

		this.menuListView = ((ListView) this.menuView
				.findViewById(R.id.officialWebsite_menu_item_list));

		this.backLayout = ((LinearLayout) findViewById(R.id.common_main_leftLayout));
		this.backLayout.setOnClickListener(new OfficialWebsiteCloseListener(
				this));

		// The right header slot becomes the menu button: shown, given an icon, with its text
		// hidden.
		this.shareLayout = ((LinearLayout) findViewById(R.id.common_main_rightlayout));
		this.shareLayout.setVisibility(View.VISIBLE);
		this.shareIcon = ((ImageView) findViewById(R.id.common_main_rightSource));
		this.shareIcon.setImageResource(R.drawable.common_useview_icon);
		this.shareIcon.setVisibility(View.VISIBLE);
		this.shareLayout
				.setOnClickListener(new OfficialWebsitePopupListener(this));

		this.rightTextView = ((TextView) findViewById(R.id.common_main_righttext));
		this.rightTextView.setVisibility(View.GONE);

		this.menuListView.setAdapter(new OfficialWebsiteAdapter(this));
		this.menuListView
				.setOnItemClickListener(new OfficialWebsiteItemClickListener(
						this));
		this.progressBar = ((ProgressBar) findViewById(R.id.officialWebsite_headbar));
		(findViewById(R.id.officialWebsite_head))
				.setVisibility(View.INVISIBLE);
		this.progressBar.setProgress(0);
		this.webView = ((WebView) findViewById(R.id.officalWebsiteWebView));
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.setBackgroundResource(R.drawable.broadband_bg);
		// Runs before the settings below are applied, like the load order in the introduction
		// screen.
		loadDownloadPage(this.webView);
		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		// Downloads requested by the page go to this listener instead of the WebView.
		this.webView.setDownloadListener(new FileDownloadListener(this));
	}

	/**
	 * Stops the share library that shareWebsite initialized.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}
}
