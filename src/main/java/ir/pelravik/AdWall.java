/*
 * Shows a dialog of app-install ads, either as a list of rows or as one full-screen banner, and
 * tracks which advertised packages are already on the device. The constructor throttles loading
 * and starts LoadAdsTask on a worker thread. refreshAds then filters the ads by installed
 * packages, caps them at maxAds, fetches or reuses cached images and posts a RefreshCallback.
 * buildView draws the chosen layout into showDialog, whose timestamp feeds the constructor's
 * throttle. Clicks go through showAd, which posts RefreshTask, and views are found again by fixed
 * id offsets from each ad's id.
 */
package ir.pelravik;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;

public class AdWall {
	/**
	 * Handler bound to the thread that builds the wall; downloads and click results are posted
	 * back through it.
	 */
	Handler handler = new Handler();
	LinearLayout container;
	/**
	 * fullScreen picks the single-banner layout over the list; clickable gates showAd;
	 * reportEnabled gates the installed-package report.
	 */
	boolean fullScreen, reportEnabled, clickable, enabled;
	String title, subtitle = null, label = null, footer = null;
	Dialog dialog;
	private float density;
	private boolean landscape;
	/**
	 * maxAds caps how many ads refreshAds keeps; style is stored only.
	 */
	int style = 0, maxAds;
	ArrayList<AdItem> ads = new ArrayList<AdItem>();
	AdItem selectedAd;
	BroadcastReceiver packageReceiver = new PackageInstallReceiver(this);
	/**
	 * When set, the 60-second throttle is skipped and "&testMode" is added to banner requests.
	 */
	static boolean testMode;
	Context context;
	HttpClient http;
	TelephonyManager telephony;
	SharedPreferences prefs;
	/**
	 * A static listener, when set before construction, replaces the no-op default for every new
	 * wall.
	 */
	static PopupListener popupListener;
	PopupListener adListener;
	ApiUrls api;
	int layoutMode = 1;

	static boolean disabled = false;

	public AdWall(Context context, int style) {
		this.style = style;
		this.context = context;
		api = new ApiUrls(this);
		density = context.getResources().getDisplayMetrics().density;
		landscape = AdUtils.isLandscape(context);
		new File(context.getCacheDir().getAbsolutePath() + "/.img/").mkdirs();
		http = new HttpClient();
		telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// This second assignment is the one kept, so every read and write of "awt", "dbtn" and ad
		// keys below uses the private "Dgad" preferences file.
		prefs = context.getSharedPreferences("Dgad", Context.MODE_PRIVATE);
		// Empty default, so the callbacks below can always be called without null checks.
		adListener = new PopupListener() {
			@Override
			public void AdFailed() {
			}

			@Override
			public void AdCancel() {
			}

			@Override
			public void AdShow() {
			}

			@Override
			public void AdReq() {
			}
		};
		if (popupListener != null)
			adListener = popupListener;
		// "awt" holds the seconds timestamp of the last shown wall, written by showDialog.
		long appWallTime = prefs.getLong("awt", 0L);
		long currentTime = AdUtils.currentTimeSeconds();
		appWallTime = testMode ? 0 : appWallTime;
		// Loads only when more than 60 seconds separate now from the last show; shown at 1000 and
		// built at 1030 gives 30, so AdFailed fires instead. In test mode the stored time becomes
		// 0, so the gap is always large.
		if (Math.abs(currentTime - appWallTime) > 60L && !disabled) {
			loadAds();
		} else
			adListener.AdFailed();
	}

	/**
	 * Builds one list row for the ad whose id matches; the ad's title, description and rating are
	 * read unguarded, so the id must be present in ads. Child views get ids of the ad id plus a
	 * fixed offset (22 image, 33 progress, 44 description, 55 row, 66 status, 77 title, 88 rating,
	 * 1183 button) that showAd and refreshAds use to find them again.
	 */
	private LinearLayout createAdView(final int id) {
		final AdItem ad = findAdById(id);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
		// The row with id 0 gets a slightly smaller share of the height (0.16) than the others
		// (0.21).
		if (id == 0) {
			params.weight = 0.16f;
		} else
			params.weight = 0.21f;
		params.setMargins(
                (int) (10 * density),
                (int) (5 * density),
                (int) (10 * density),
                (int) (5 * density)
        );
		LinearLayout holder = new LinearLayout(context);
		holder.setLayoutParams(params);
		holder.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		holder.setOnClickListener(new AdClickListener(this, ad));
		LinearLayout l = new LinearLayout(context);
		l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		l.setOrientation(LinearLayout.HORIZONTAL);
		RoundedImageView adImage = new RoundedImageView(context);
		params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		params.setMargins(
                (int) (5 * density),
                (int) (5 * density),
                (int) (5 * density),
                (int) (5 * density)
        );
		params.weight = 0.25f;
		adImage.setLayoutParams(params);
		adImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		adImage.setCornerRadius(10);
		adImage.setId(id + 22);
		ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		bar.setId(id + 33);
		LinearLayout.LayoutParams adImageProgressParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		adImageProgressParams.setMargins(
                (int) (5 * density),
                (int) (5 * density),
                (int) (5 * density),
                (int) (5 * density)
        );
		adImageProgressParams.weight = 0.25f;
		bar.setLayoutParams(adImageProgressParams);
		bar.setVisibility(View.GONE);
		if (ad != null) {
			// Reuses an already cached banner so the row is not blank while refreshAds runs.
			String path = context.getCacheDir().getAbsolutePath() + "/.img/.ad" + ad.adKey;
			if (new File(path).exists()) {
				Bitmap bm = BitmapFactory.decodeFile(path);
				adImage.setImageBitmap(bm);
			}
		}
		LinearLayout adDetail = new LinearLayout(context);
		params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		params.setMargins(
                (int) (3 * density),
                (int) (3 * density),
                (int) (3 * density),
                (int) (3 * density)
        );
		params.weight = 0.6f;
		adDetail.setLayoutParams(params);
		adDetail.setOrientation(LinearLayout.VERTICAL);
		adDetail.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		adDetail.setPadding(
			(int) (5 * density), 0,
			(int) (5 * density), 0
		);
		AutoResizeTextView adTitle = new AutoResizeTextView(context);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
		params.weight = 0.4f;
		adTitle.setLayoutParams(params);
		adTitle.setSingleLine();
		adTitle.setTextSize(500.0f);
		adTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		adTitle.setText(ad.title);
		adTitle.setEllipsize(null);
		adTitle.setTextColor(Color.parseColor("#000000"));
		adTitle.setId(id + 77);
		AutoResizeTextView adDescription = new AutoResizeTextView(context);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
		params.weight = 0.3f;
		adDescription.setLayoutParams(params);
		adDescription.setMaxLines(2);
		adDescription.setTextColor(Color.parseColor("#555555"));
		adDescription.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		adDescription.setText(ad.description);
		adDescription.setTextSize(500);
		adDescription.setId(id + 44);
		// A description that fits on one line scrolls as a marquee, which needs the view to be
		// focusable and selected.
		if (adDescription.getTextLineCount() == 1) {
			adDescription.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			adDescription.setFocusable(true);
			adDescription.setFocusableInTouchMode(true);
			adDescription.setSelected(true);
			adDescription.setHorizontallyScrolling(true);
		}
		TextView adStatus = new TextView(context);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
		params.weight = 0.33f;
		adStatus.setLayoutParams(params);
		adStatus.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		adStatus.setId(id + 66);
		adStatus.setTextColor(Color.parseColor("#000000"));
		adStatus.setVisibility(View.GONE);
		RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
		ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0.3f));
		// A rating of 0 hides the stars; otherwise the value is scaled down by ten, so 45 shows
		// 4.5 stars.
		if (ad.rating == 0.0f)
			ratingBar.setVisibility(RatingBar.GONE);
		else
			ratingBar.setRating(ad.rating / 10f);
		ratingBar.setId(id + 88);
		adDetail.addView(adTitle);
		adDetail.addView(adDescription);
		adDetail.addView(adStatus);
		adDetail.addView(ratingBar);
		TextView DividerView = new TextView(context);
		DividerView.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.FILL_PARENT));
		DividerView.setBackgroundColor(Color.parseColor("#D0D0D0"));
		ImageView button = new ImageView(context);
		params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		params.weight = 0.15f;
		button.setLayoutParams(params);
		button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		button.setId(id + 1183);
		// The shared button image is cached once for all rows and refreshed by refreshAds.
		String path = context.getCacheDir().getAbsolutePath() + "/.img/.addbtn";
		if (new File(path).exists()) {
			Bitmap bm = BitmapFactory.decodeFile(path);
			button.setImageBitmap(bm);
		}
		// Children are added button first and image last, so the image ends up at the right-hand
		// edge next to the right-aligned text.
		l.addView(button);
		l.addView(DividerView);
		l.addView(adDetail);
		l.addView(adImage);
		l.addView(bar);
		holder.addView(l);
		holder.setId(id + 55);
		holder.setBackgroundDrawable(createBorderDrawable());
		return holder;
	}

	/**
	 * Returns "-1" when any non-empty required package is missing, otherwise "-2@" plus the first
	 * excluded package found installed, otherwise "0". Required packages are checked first, so an
	 * ad failing both gets "-1". Empty entries are skipped, which is what splitting an empty
	 * string on "@" produces.
	 */
	final String checkPackages(String[] required, String[] exceptions) {
		for (String packageName : required)
			if (!packageName.equals(""))
				if (!isInstalled(packageName)) // package not installed
					return "-1";
		for (String packageName : exceptions) // package already installed
			if (!packageName.equals(""))
				if (isInstalled(packageName))
					return "-2@" + packageName;
		return "0";
	}

	/**
	 * Sizes the dialog to 95% of the display; the 480x640 dp values are overwritten by the real
	 * display size, so a 1080x1920 screen gives 1026x1824.
	 */
	private void showDialog(View view) {
		density = context.getResources().getDisplayMetrics().density;
		int width = (int) (480 * density);
		int height = (int) (640 * density);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(view);
		dialog.getWindow().setLayout((int) (width * 0.95), (int) (height * 0.95));
		dialog.show();
		dialog.setOnDismissListener(new AdDismissListener(this));
		// Stores the show time that the constructor's 60-second throttle reads.
		prefs.edit().putLong("awt", AdUtils.currentTimeSeconds()).commit();
		adListener.AdShow();
	}

	/**
	 * In list mode the tapped row swaps its title, description and rating for a status text, and
	 * every row is disabled so no second ad can be tapped while the click is handled. The click
	 * itself runs in RefreshTask, posted to the handler.
	 */
	void showAd(AdItem ad) {
		if (!clickable)
			return;
		selectedAd = ad;
		if (!fullScreen) {
			AutoResizeTextView description = (AutoResizeTextView) container.findViewById(ad.id + 44);
			description.setVisibility(View.GONE);
			AutoResizeTextView title = (AutoResizeTextView) container.findViewById(ad.id + 77);
			title.setVisibility(View.GONE);
			RatingBar bar = (RatingBar) container.findViewById(ad.id + 88);
			bar.setVisibility(View.GONE);
			TextView status = (TextView) container.findViewById(ad.id + 66);
			status.setVisibility(View.VISIBLE);
			status.setText("در حال انتقال . . .");
			for (AdItem ad1 : ads) {
				LinearLayout l = (LinearLayout) container.findViewById(ad1.id + 55);
				l.setEnabled(false);
			}
		}
		handler.post(showAdsRunnable);
	}

	/**
	 * Sends the installed apps on a new thread through ServerSyncTask.
	 */
	void reportInstalls(JSONArray installedApps) {
		new Thread(new ServerSyncTask(this, installedApps)).start();
	}

	/**
	 * Linear search by ad id; returns the first match or null.
	 */
	private AdItem findAdById(int id) {
		for (AdItem ad : ads)
			if (ad.id == id)
				return ad;
		return null;
	}

	/**
	 * Linear search by ad key; returns the first match or null. Every ad in the list must have a
	 * non-null key.
	 */
	AdItem findAdByKey(String key) {
		for (AdItem ad : ads)
			if (ad.adKey.equals(key))
				return ad;
		return null;
	}

	/**
	 * Listeners hear AdReq before the load starts; the network work runs off the calling thread in
	 * LoadAdsTask.
	 */
	private void loadAds() {
		adListener.AdReq();
		new Thread(new LoadAdsTask(this)).start();
	}

	private Runnable showAdsRunnable = new RefreshTask(this);

	/**
	 * Marks which ads pass their package checks, drops those left with status 0 and trims the rest
	 * to maxAds; with 5 ads and maxAds 3 the loop removes indices 4 and 3. Each kept ad's banner
	 * is reused from the cache or downloaded, then a RefreshCallback is posted; with no ads left,
	 * AdFailed fires instead.
	 */
	final void refreshAds() {
		collectPendingReports();
		ArrayList<AdItem> toRemove = new ArrayList<AdItem>();
		for (AdItem ad1 : ads)
			if (ad1.status == 0)
				toRemove.add(ad1);
		ads.removeAll(toRemove);
		if (ads.size() > maxAds)
			for (int i = ads.size() - 1; i > maxAds - 1; i--)
				ads.remove(i);
		if (ads.size() > 0) {
			for (AdItem ad1 : ads) {
				String adImagePath = context.getCacheDir().getAbsolutePath() + "/.img/.ad" + ad1.adKey;
				String adDownloadUrl = "http://adnetwork.example/api/v2/get_banner.php?key=" + ad1.bannerKey;
				// The landscape banner variant is used only in full-screen mode on a landscape
				// device and for ads whose rating is exactly 1; it has its own cache file and
				// request flags.
				if (landscape && ad1.rating == 1.0f && fullScreen) {
					adImagePath = adImagePath + "LANDSCAPE";
					adDownloadUrl = adDownloadUrl + "&l&full";
				} else
					adDownloadUrl = adDownloadUrl + "&wall";
				File imgFile = new File(adImagePath);
				// A cached banner expires after 86400 seconds (one day) or when no timestamp is
				// stored under the ad's key, and is deleted so the branch below downloads it
				// again.
				long updateTime = prefs.getLong(ad1.adKey, 0L);
				if (Math.abs(AdUtils.currentTimeSeconds() - updateTime) > 86400L || updateTime == 0L)
					imgFile.delete();
				// An empty file counts as missing, so a failed earlier download is retried.
				if (imgFile.exists() && imgFile.length() != 0L) {
					if (!fullScreen) {
						if (container != null) {
							Bitmap bm = BitmapFactory.decodeFile(adImagePath);
							RoundedImageView image_view = (RoundedImageView) container.findViewById(ad1.id + 22);
							image_view.setImageBitmap(bm);
							image_view.setVisibility(View.VISIBLE);
						}
					} else {
						try {
							// In full-screen mode a type=2 request is made even with a cached
							// image, and the banner in view 111 is shown only when the server's
							// first value is 1; any failure leaves it hidden.
							String url = adDownloadUrl + "&type=2&wall" + (testMode ? "&testMode" : "");
							JSONArray response = http.request(url).setConnectTimeout(10000).setReadTimeout(10000).getJsonArray();
							if (response.getInt(0) == 1) {
								if (container != null) {
									Bitmap bm = BitmapFactory.decodeFile(adImagePath);
									ImageView image_view = (ImageView) container
											.findViewById(111);
									image_view.setImageBitmap(bm);
									image_view.setVisibility(View.VISIBLE);
								}
							}
						} catch (Exception ex) {
						}
					}
				} else {
					imgFile.delete();
					// type=1 downloads the image; ImageDownloadCallback handles the result on the
					// handler.
					adDownloadUrl = adDownloadUrl + "&type=1" + (testMode ? "&testMode" : "");
					new Downloader().setUrl(adDownloadUrl).setPath(adImagePath).setHandler(handler)
							.setCallback(new ImageDownloadCallback(this, ad1)).start();
				}
				// Full-screen mode shows only the first ad, matching buildView's use of
				// ads.get(0).
				if (fullScreen)
					break;
			}
			String adBtnImagePath = context.getCacheDir().getAbsolutePath() + "/.img/.addbtn";
			File imgFile = new File(adBtnImagePath);
			long updateTime = prefs.getLong("dbtn", 0L);
			// The shared button image expires after 604800 seconds (seven days) or when no "dbtn"
			// timestamp exists.
			if (Math.abs(AdUtils.currentTimeSeconds() - updateTime) > 604800L || updateTime == 0L)
				imgFile.delete();
			if (!imgFile.exists() || imgFile.length() == 0L) {
				imgFile.delete();
				String adDownloadUrl = "http://adnetwork.example/api/v2/get_banner.php?key=dbtn&type=1";
				new Downloader().setUrl(adDownloadUrl).setPath(adBtnImagePath).setHandler(handler)
						.setCallback(new ButtonImageCallback(this)).start();
			} else {
				Bitmap bm = BitmapFactory.decodeFile(adBtnImagePath);
				if (container != null)
					for (AdItem ad1 : ads)
						((ImageView) container.findViewById(ad1.id + 1183)).setImageBitmap(bm);
			}
			// Posted after every ad's image is scheduled, so RefreshCallback runs on the handler
			// thread once this method is done.
			handler.post(new RefreshCallback(this));
		}
		else
			adListener.AdFailed();

	}

	private boolean isInstalled(String packageName) {
		return isAppInstalled(packageName);
	}

	/**
	 * Creates the container and shows it in the dialog; list mode needs a non-null title,
	 * full-screen mode needs at least one ad. In list mode the header takes 0.15 of the height and
	 * the rows 0.85.
	 */
	final void buildView() {
		container = new LinearLayout(context);
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		container.setLayoutParams(containerParams);
		LinearLayout adsHolder;
		if (!fullScreen) {
			// With no title the header is left out and a 5-pixel top padding is added instead.
			container.setPadding(0, title.equals("") ? 5 : 0, 0,
					5);
			container.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0);
			headerParams.weight = 0.15f;
			headerParams.setMargins(3, 3, 3,
					(int) (5 * density));
			LinearLayout header = new LinearLayout(context);
			header.setLayoutParams(headerParams);
			header.setGravity(Gravity.CENTER);
			header.setOrientation(LinearLayout.HORIZONTAL);
			AutoResizeTextView titleView = new AutoResizeTextView(context);
			titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			titleView.setSingleLine();
			titleView.setGravity(Gravity.CENTER);
			titleView.setText(title);
			titleView.setTextSize(500);
			titleView.setTextColor(Color.parseColor("#000000"));
			titleView.setEllipsize(null);
			titleView.setPadding((int) (density * 10), (int) (density * 10),
					(int) (density * 10), (int) (density * 10));
			adsHolder = new LinearLayout(context);
			adsHolder.setOrientation(LinearLayout.VERTICAL);
			adsHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 0.85f));
			GradientDrawable baseDrawable = new GradientDrawable();
			baseDrawable.setColor(Color.parseColor("#5CB0FF"));
			header.setBackgroundDrawable(baseDrawable);
			header.addView(titleView);
			if (!title.equals(""))
				container.addView(header);
			// One row per remaining ad, in list order.
			for (AdItem ad1 : ads)
				adsHolder.addView(createAdView(ad1.id));
			container.addView(adsHolder);
			baseDrawable = new GradientDrawable();
			baseDrawable.setColor(Color.parseColor("#DDFFFFFF"));
			baseDrawable.setStroke(3, Color.parseColor("#5CB0FF"));
			container.setBackgroundDrawable(baseDrawable);
			AutoResizeTextView dgadLabel = new AutoResizeTextView(context);
			dgadLabel.setEllipsize(null);
			dgadLabel.setSingleLine();
			dgadLabel.setTextSize(100.0f);
			dgadLabel.setTextColor(Color.parseColor("#555555"));
			dgadLabel.setText("Powered by adnetwork.example");
			dgadLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins((int) (density * 10), 0, (int) (density * 10), 5);
			dgadLabel.setLayoutParams(params);
			dgadLabel.setOnClickListener(new PoweredByClickListener(this));
			container.addView(dgadLabel);
			showDialog(container);
		} else {
			container.setPadding(0, 0, 0, 0);
			container.setOrientation(LinearLayout.VERTICAL);
			RelativeLayout holder = new RelativeLayout(context);
			holder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			ImageView AdImage = new ImageView(context);
			RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
			AdImage.setLayoutParams(imageParams);
			AdImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			AdImage.setId(111);
			AdImage.setOnClickListener(new BannerClickListener(this));
			// Uses the same path naming as refreshAds, so a cached landscape banner is found here.
			String path = context.getCacheDir().getAbsolutePath() + "/.img/.ad" + ads.get(0).adKey;
			if (landscape && ads.get(0).rating == 1)
				path = path + "LANDSCAPE";
			if (new File(path).exists()) {
				Bitmap bm = BitmapFactory.decodeFile(path);
				if (fullScreen) {
					AdImage.setImageBitmap(bm);
					AdImage.setVisibility(View.VISIBLE);
				}
			}
			ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
			RelativeLayout.LayoutParams adImageProgressParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			adImageProgressParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adImageProgressParams.addRule(RelativeLayout.CENTER_VERTICAL);
			bar.setLayoutParams(adImageProgressParams);
			AutoResizeTextView dgadLabel = new AutoResizeTextView(context);
			dgadLabel.setEllipsize(null);
			dgadLabel.setSingleLine();
			dgadLabel.setTextSize(100.0f);
			dgadLabel.setTextColor(Color.parseColor("#222222"));
			dgadLabel.setText("Powered by adnetwork.example");
			dgadLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.setMargins(10, 0, 0, 3);
			dgadLabel.setLayoutParams(params);
			dgadLabel.setPadding(10, 0, 10, 5);
			dgadLabel.setOnClickListener(new FullScreenPoweredByClickListener(this));
			dgadLabel.setBackgroundDrawable(createFooterBackground());
			// The progress bar is added before the image, so the banner is drawn over it once
			// loaded.
			holder.addView(bar);
			holder.addView(AdImage);
			holder.addView(dgadLabel);
			container.addView(holder);
			showDialog(container);

		}
	}

	/**
	 * Row background: mostly opaque white with a 2-pixel light grey border and 5-pixel corners.
	 */
	private Drawable createBorderDrawable() {
		GradientDrawable baseDrawable = new GradientDrawable();
		baseDrawable.setColor(Color.parseColor("#DDFFFFFF"));
		baseDrawable.setCornerRadius(5);
		baseDrawable.setStroke(2, Color.parseColor("#D0D0D0"));
		return baseDrawable;
	}

	/**
	 * Ads without any package lists, and ads whose checks return "0", get status 1. An ad with an
	 * excluded package already installed adds that package to a report list, and an ad missing a
	 * required package keeps its status. Null package lists are treated as empty strings.
	 */
	private void collectPendingReports() {
		ArrayList<String> packages = new ArrayList<String>();
		for (int i = 0; i < ads.size(); i++)
			if (ads.get(i).requiredPackages == null && ads.get(i).excludedPackages == null)
				ads.get(i).status = 1;
			else {
				String packageStatus = checkPackages((ads.get(i).requiredPackages == null ? "" : ads.get(i).requiredPackages).split("@"),
						(ads.get(i).excludedPackages == null ? "" : ads.get(i).excludedPackages).split("@"));
				if (packageStatus.equals("0"))
					ads.get(i).status = 1;
				else if (packageStatus.startsWith("-2")) {
					String p = "";
					try {
						p = packageStatus.split("@")[1];
						packages.add(p);
					} catch (Exception ex) {
					}
				}
			}
		// Removes duplicates when several ads name the same installed package; the order of the
		// list is not kept.
		HashSet set = new HashSet();
		set.addAll(packages);
		packages.clear();
		packages.addAll(set);
		// The report runs on its own thread and only when there is something to send.
		if (reportEnabled && packages.size() > 0)
			new Thread(new InstallsReportTask(this, packages)).start();
	}

    /**
     * Translucent background behind the full-screen footer label.
     */
    Drawable createFooterBackground() {
		GradientDrawable baseDrawable = new GradientDrawable();
		baseDrawable.setColor(Color.parseColor("#55FFFFFF"));
		baseDrawable.setCornerRadius(5);
		return baseDrawable;
	}

	/**
	 * getPackageInfo throws NameNotFoundException for an absent package, which leaves installed
	 * false.
	 */
	public boolean isAppInstalled(String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return installed;
	}

}
