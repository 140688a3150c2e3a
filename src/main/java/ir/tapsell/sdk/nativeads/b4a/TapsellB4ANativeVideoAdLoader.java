/*
 * Requests native video ads, caches each filled ad under its id, and later binds a cached ad to
 * views the caller supplies. requestNativeVideoAd stores a wrapper in cachedAds and hands its key
 * to the listener; fillNativeVideoAd takes that key, builds a loader and calls fillAd, then drops
 * the cache entry. fillAd reports the fill, then on the main thread checks its inputs, picks a
 * reference view, and adds a scroll listener that starts or pauses the video as that view enters
 * or leaves the screen. It also sets up the click handling and a video player. Player callbacks
 * send each tracking event once, guarded by flags on the tracking model, while start and done
 * reports are guarded by flags on the wrapper.
 */
package ir.tapsell.sdk.nativeads.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import ir.tapsell.sdk.NoProguardB4A;
import ir.tapsell.sdk.SdkSettings;
import ir.tapsell.sdk.image.ImageLoader;
import ir.tapsell.sdk.image.ImageOptions;
import ir.tapsell.sdk.log.Logger;
import ir.tapsell.sdk.nativeads.FullScreenVideoDialog;
import ir.tapsell.sdk.nativeads.NativeVideoAdOptions;
import ir.tapsell.sdk.nativeads.NativeVideoAdRequestListener;
import ir.tapsell.sdk.nativeads.NativeVideoAdWrapper;
import ir.tapsell.sdk.nativeads.SupportFullScreenVideoDialog;
import ir.tapsell.sdk.nativeads.TapsellNativeManager;
import ir.tapsell.sdk.nativeads.views.videoplayer.TapsellNativeVideoPlayer;
import ir.tapsell.sdk.nativeads.views.videoplayer.VideoContainer;
import ir.tapsell.sdk.nativeads.views.videoplayer.VideoPlayerCallback;
import ir.tapsell.sdk.network.remote.model.KeyValuePair;
import ir.tapsell.sdk.network.remote.model.NativeVideoAdModel;
import ir.tapsell.sdk.network.remote.model.VastTrackingModel;
import ir.tapsell.sdk.network.requests.ClickTrackingSender;
import ir.tapsell.sdk.network.requests.VastReportSender;
import ir.tapsell.sdk.reporting.ReportBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves one fill of one ad, and the playback state below belongs to that fill only.
 */
public class TapsellB4ANativeVideoAdLoader implements NoProguardB4A {

	/**
	 * May be null when the key was not in the cache, and fillAd then throws on the main thread.
	 * Its fill, start and done flags keep those reports from being sent twice.
	 */
	private final NativeVideoAdWrapper adWrapper;
	private final Context context;
	private final ImageLoader imageLoader;

	/**
	 * Keyed by the ad id string. requestNativeVideoAd adds an entry and fillNativeVideoAd removes
	 * it, so a key can be filled once; a second fill with the same key gets a null wrapper. The
	 * synchronized wrapper makes each single get, put or remove call atomic.
	 */
	public final static Map<String, NativeVideoAdWrapper> cachedAds = Collections
			.synchronizedMap(new HashMap<String, NativeVideoAdWrapper>());
	private final boolean autoStartVideo;
	private final boolean fullScreenOnClick;

	/**
	 * Holds either the custom player class (API 14 and up) or a plain VideoView. Every helper
	 * below picks its branch with instanceof.
	 */
	private View videoPlayer;

	/**
	 * The view whose visibility decides autoplay; fillAd sets it.
	 */
	private View referenceView = null;
	/**
	 * Set to true only when the scroll listener pauses the video, so a pause from a click is not
	 * undone by scrolling.
	 */
	private boolean paused = false;
	private boolean videoStarted = false;
	private boolean shownOnce = false;
	/**
	 * Duration taken from the player once it is prepared; it stays null before that.
	 */
	private Integer videoDuration = null;

	private VideoContainer videoContainer;

	/**
	 * Screen size, looked up on the first onScreen call and cached; zero means not yet looked up.
	 */
	private int screenW = 0;
	private int screenH = 0;

	/**
	 * Bound to the main looper so that fillAd can be called from any thread and still touch views
	 * safely.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Builds the options from the two flags, fills the views and drops the cache entry.
	 */
	public static void fillNativeVideoAd(Context context, String nativeVideoId,
			boolean autoStartVideo, boolean fullScreenOnClick,
			TextView adTitle, TextView adDescription,
			ViewGroup videoContainer, ImageView adImage, TextView adCallToAction,
			TextView adLabel, ViewGroup panelContainer) {
		NativeVideoAdOptions options = new NativeVideoAdOptions();
		options.setAutoStartVideo(autoStartVideo);
		options.setFullScreenOnClick(fullScreenOnClick);
		Logger.debug("fill native ad, video container class: "
				+ (videoContainer == null ? "null" : videoContainer.getClass()));
		TapsellB4ANativeVideoAdLoader loader = new TapsellB4ANativeVideoAdLoader(
				context, cachedAds.get(nativeVideoId), options);
		loader.fillAd(adTitle, adDescription,
				videoContainer, adImage, adCallToAction, adLabel,
				panelContainer);
		// Removing the entry right after fillAd is safe even though fillAd only posts its work,
		// because the loader already holds the wrapper reference.
		cachedAds.remove(nativeVideoId);
	}

	/**
	 * Falls back to 35 until a prepare or progress callback stores a real duration.
	 */
	private int getVideoPlayerDuration() {
		return (videoDuration == null ? 35 : videoDuration);
	}

	/**
	 * Returns false when there is no player or it is of neither known type.
	 */
	private boolean isPlayingVideo() {
		if (videoPlayer != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
					&& videoPlayer instanceof TapsellNativeVideoPlayer) {
				return (((TapsellNativeVideoPlayer) videoPlayer).isPlaying());
			} else if (videoPlayer instanceof VideoView) {
				return ((VideoView) videoPlayer).isPlaying();
			}
		}
		return false;
	}

	/**
	 * Needs the videoContainer field to be set first; fillAd assigns it just before calling this.
	 * The player fills the container and is centered in it.
	 */
	private void loadVideoPlayerInVideoContainer() {
		if (context != null && videoContainer != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				videoPlayer = new TapsellNativeVideoPlayer(context);
				((TapsellNativeVideoPlayer) videoPlayer).initPlayer();
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				layoutParams.gravity = Gravity.CENTER;
				videoContainer.addView(videoPlayer, layoutParams);
			} else {
				videoPlayer = new VideoView(context);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				layoutParams.gravity = Gravity.CENTER;
				videoContainer.addView(videoPlayer, layoutParams);
			}
		}
	}

	/**
	 * Runs in two parts. First it sends the VAST complete URLs once; the sent flag is set only
	 * when the list was non-empty. Then it sends the done report once for each wrapper. That flag
	 * is set before sending, so a replayed completion, or a click that already reported done,
	 * sends nothing more.
	 */
	private void onAdWasDone() {
		if (adWrapper != null && adWrapper.getAd() != null
				&& adWrapper.getAd().getCreative() != null) {
			if (adWrapper.getAd().getCreative().getVastTracking() != null) {
				VastTrackingModel vastTracking = adWrapper
						.getAd().getCreative().getVastTracking();
				if (!vastTracking.isCompleteSent()) {
					List<String> reportUrls = vastTracking
							.getCompleteUrls();
					if (reportUrls != null && reportUrls.size() > 0) {
						sendCompleteVastReports(reportUrls);
						adWrapper.getAd().getCreative().getVastTracking()
								.setCompleteSent(true);
					}
				}
			}
		}
		if (adWrapper != null && !adWrapper.isDoneReported() && adWrapper.getAd() != null) {
			adWrapper.setDoneReported(true);
			// The report at 100 percent needs both the ad id and the zone id, but reportDone below
			// still runs without them.
			if (adWrapper.getAd().getAdId() != null && adWrapper.getAd().getZoneId() != null) {
				if (adWrapper != null && adWrapper.getAd() != null) {
					SdkSettings.getInstance().sendReport(
							context,
							ReportBuilder.build(adWrapper.getAd(), 100,
									getVideoPlayerDuration()));
				}
			}
			if (adWrapper != null && adWrapper.getAd() != null) {
				adWrapper.getAd().reportDone(context, null);
			}
		}
	}

	/**
	 * Decides whether a view's top-left corner lies within the screen and whether the view is at
	 * least partly below and to the right of the origin. Example: a view at y = -50 with height 40
	 * ends at -10, so it is off screen; at y = -30 it ends at 10 and counts as on screen.
	 */
	private boolean onScreen(View view) {
		if (!view.isShown())
			return false;
		int[] vLocation = { -1, -1 };
		view.getLocationOnScreen(vLocation);
		int vW = view.getWidth();
		int vH = view.getHeight();
		if ((vLocation[0] + vW) < 0 || (vLocation[1] + vH) < 0)
			return false;
		if (screenW == 0 || screenH == 0) {
			if (context == null)
				return false;
			Display display = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			// API 14 and up reads the size through getSize, and older versions use the deprecated
			// width and height getters.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
				display.getSize(size);
				screenW = size.x;
				screenH = size.y;
			} else {
				screenW = display.getWidth();
				screenH = display.getHeight();
			}
		}
		return (vLocation[0] <= screenW && vLocation[1] <= screenH);
	}

	/**
	 * Does nothing when no player exists.
	 */
	private void pauseVideoPlayer() {
		if (videoPlayer != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
					&& videoPlayer instanceof TapsellNativeVideoPlayer) {
				((TapsellNativeVideoPlayer) videoPlayer).pause();
			} else if (videoPlayer instanceof VideoView) {
				((VideoView) videoPlayer).pause();
			}
		}
	}

	/**
	 * On a fill, the ad model is wrapped and cached before the listener is called, so the id
	 * string handed to the listener can already be resolved by fillNativeVideoAd.
	 */
	public static void requestNativeVideoAd(Context context,
			final String zoneId,
			final TapsellB4ANativeVideoAdLoadListener listener) {
		TapsellNativeManager.getNativeVideoAd(context, zoneId,
				new NativeVideoAdRequestListener() {

					@Override
					public void onNoAdAvailable() {
						listener.onNoAdAvailable();
					}

					@Override
					public void onRequestFilled(NativeVideoAdModel nativeAd) {
						NativeVideoAdWrapper wrapper = new NativeVideoAdWrapper();
						wrapper.setAd(nativeAd);
						cachedAds.put(nativeAd.getAdId().toString(), wrapper);
						listener.onRequestFilled(nativeAd.getAdId().toString());
					}

					@Override
					public void onError(String error) {
						listener.onError(error);
					}
				});
	}

	/**
	 * This and the senders below send each URL through the application context, in list order; a
	 * null list sends nothing.
	 */
	private void sendCompleteVastReports(List<String> urls) {
		if (urls != null) {
			for (int i = 0; i < urls.size(); i++) {
				VastReportSender.send(context.getApplicationContext(), urls.get(i));
			}
		}
	}

	private void sendFirstQuartileVastReports(List<String> urls) {
		if (urls != null) {
			for (int i = 0; i < urls.size(); i++) {
				VastReportSender.send(context.getApplicationContext(), urls.get(i));
			}
		}
	}

	private void sendFullscreenVastReports(List<String> urls) {
		if (urls != null) {
			for (int i = 0; i < urls.size(); i++) {
				VastReportSender.send(context.getApplicationContext(), urls.get(i));
			}
		}
	}

	private void sendMidpointVastReports(List<String> urls) {
		if (urls != null) {
			for (int i = 0; i < urls.size(); i++) {
				VastReportSender.send(context.getApplicationContext(), urls.get(i));
			}
		}
	}

	/**
	 * Sends a single progress tracker URL, unlike the list senders around it.
	 */
	private void sendProgressVastReports(String url) {
		if (url != null) {
			VastReportSender.send(context.getApplicationContext(), url);
		}
	}

	private void sendReplayVastReports(List<String> urls) {
		if (urls != null) {
			for (int i = 0; i < urls.size(); i++) {
				VastReportSender.send(context.getApplicationContext(), urls.get(i));
			}
		}
	}

	private void sendStartVastReports(List<String> urls) {
		if (urls != null) {
			for (int i = 0; i < urls.size(); i++) {
				VastReportSender.send(context.getApplicationContext(), urls.get(i));
			}
		}
	}

	private void sendThirdQuartileVastReports(List<String> urls) {
		if (urls != null) {
			for (int i = 0; i < urls.size(); i++) {
				VastReportSender.send(context.getApplicationContext(), urls.get(i));
			}
		}
	}

	/**
	 * Must run after loadVideoPlayerInVideoContainer, since without a player it does nothing. The
	 * custom player gets one callback that handles progress, completion and clicks; a VideoView
	 * gets listeners plus a touch handler.
	 */
	private void setVideoOnClickAndCompletion() {
		if (videoPlayer != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
					&& videoPlayer instanceof TapsellNativeVideoPlayer) {
				((TapsellNativeVideoPlayer) videoPlayer)
						.setCallback(new VideoPlayerCallback() {

							@Override
							public void onPrepared(TapsellNativeVideoPlayer player) {
								// A later playback report uses this duration in place of the
								// fallback.
								videoDuration = player.getDuration();
							}

							@Override
							public void onProgress(TapsellNativeVideoPlayer player,
									int percent) {
								videoDuration = player.getDuration();
								// Milestones add up: if progress jumps from 10 to 80, one call
								// sends start, first quartile, midpoint and third quartile.
								// Because percent >= 0 always holds for non-negative values, start
								// goes out on the first progress callback.
								if (adWrapper.getAd() != null && adWrapper.getAd().getCreative() != null && adWrapper.getAd().getCreative().getVastTracking() != null) {
									VastTrackingModel vastTracking = adWrapper
											.getAd().getCreative().getVastTracking();
									// A milestone flag is set only when its URL list was
									// non-empty, so an empty list is simply checked again on each
									// callback.
									if (percent >= 0 && !vastTracking.isStartSent()) {
										List<String> reportUrls = vastTracking
												.getStartUrls();
										if (reportUrls != null
												&& reportUrls.size() > 0) {
											sendStartVastReports(reportUrls);
											adWrapper.getAd().getCreative().getVastTracking()
													.setStartSent(true);
										}
									}
									if (percent >= 25 && !vastTracking.isFirstQuartileSent()) {
										List<String> reportUrls = vastTracking
												.getFirstQuartileUrls();
										if (reportUrls != null
												&& reportUrls.size() > 0) {
											sendFirstQuartileVastReports(reportUrls);
											adWrapper.getAd().getCreative().getVastTracking()
													.setFirstQuartileSent(true);
										}
									}
									if (percent >= 50 && !vastTracking.isMidpointSent()) {
										List<String> reportUrls =  vastTracking
												.getMidpointUrls();
										if (reportUrls != null
												&& reportUrls.size() > 0) {
											sendMidpointVastReports(reportUrls);
											adWrapper.getAd().getCreative().getVastTracking()
													.setMidpointSent(true);
										}
									}
									if (percent >= 75 && !vastTracking.isThirdQuartileSent()) {
										List<String> reportUrls = vastTracking
												.getThirdQuartileUrls();
										if (reportUrls != null
												&& reportUrls.size() > 0) {
											sendThirdQuartileVastReports(reportUrls);
											adWrapper.getAd().getCreative().getVastTracking()
													.setThirdQuartileSent(true);
										}
									}
									// Turns percent into a position in milliseconds, multiplying
									// first so integer division loses less. Example: a duration of
									// 30000 at 40 percent gives 12000.
									int progress = player.getDuration()
											* percent / 100;
									// Each progress tracker is keyed by an offset in one of three
									// formats. A tracker is removed through the iterator once
									// sent, so it fires once; keys that match no format stay and
									// are skipped on every call.
									if (vastTracking.getProgressTrackers() != null && vastTracking.getProgressTrackers().size() > 0) {
										Iterator<KeyValuePair<String, String>> iterator = vastTracking.getProgressTrackers().iterator();
										while (iterator.hasNext()) {
											KeyValuePair<String, String> entry = iterator.next();
											if (entry != null && entry.getKey() != null) {
												// Example: "00:00:12.500" gives 12*1000 + 500 =
												// 12500 ms. It fires only once progress is strictly
												// greater than that.
												if (entry.getKey().matches(
														"[0-9]{2}:[0-9]{2}:[0-9]{2}.[0-9]{3}")) {
													String[] parts = entry.getKey().split(
															"\\.");
													String[] hms = parts[0]
															.split(":");
													int ms = Integer
															.parseInt(parts[1]);
													int h = Integer
															.parseInt(hms[0]);
													int m = Integer
															.parseInt(hms[1]);
													int s = Integer
															.parseInt(hms[2]);
													int trackingPosition = h * 3600000
															+ m * 60000
															+ s * 1000
															+ ms;
													if (progress > trackingPosition) {
														sendProgressVastReports(entry
																.getValue());
														iterator.remove();
													}
												} else if (entry.getKey().matches(
														"[0-9]{2}:[0-9]{2}:[0-9]{2}")) {
													String[] hms = entry.getKey().split(
															":");
													int h = Integer
															.parseInt(hms[0]);
													int m = Integer
															.parseInt(hms[1]);
													int s = Integer
															.parseInt(hms[2]);
													int trackingPosition = h * 3600000
															+ m * 60000
															+ s * 1000;
													if (progress > trackingPosition) {
														sendProgressVastReports(entry
																.getValue());
														iterator.remove();
													}
												} else if (entry.getKey().matches(
														"[0-9]+%")) {
													int val = Integer
															.parseInt(entry
																	.getKey()
																	.replace(
																			"%",
																			""));
													if (percent >= val) {
														sendProgressVastReports(entry
																.getValue());
														iterator.remove();
													}
												}
											}
										}
									}
								}
							}

							@Override
							public void onCompletion(TapsellNativeVideoPlayer player) {
								// Clearing paused stops the scroll listener from restarting a
								// finished video through its resume branch.
								paused = false;
								shownOnce = true;
								onAdWasDone();
							}

							@Override
							public void onClick(TapsellNativeVideoPlayer player) {
								// A click on a playing video pauses it, and when fullScreenOnClick
								// is set it also opens the full-screen dialog and sends the
								// fullscreen URLs. A click on a stopped video starts it and sends
								// the replay URLs. These URLs have no sent flag, so they go out on
								// every such click.
								if (isPlayingVideo()) {
									if (fullScreenOnClick) {
										// A FragmentActivity is also an Activity, so on API 12 and
										// up this branch wins; the support dialog is used only
										// below that.
										if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
												&& context instanceof Activity) {
											pauseVideoPlayer();
											FullScreenVideoDialog.newInstance(adWrapper.getAd())
													.show(((Activity) context)
															.getFragmentManager(),
															"fullScreenVideoDialog");
										} else if (context instanceof FragmentActivity) {
											pauseVideoPlayer();
											SupportFullScreenVideoDialog.newInstance(adWrapper.getAd())
													.show(((FragmentActivity) context)
															.getSupportFragmentManager(),
															"fullScreenVideoDialog");
										}
										if (adWrapper != null && adWrapper.getAd() != null && adWrapper.getAd().getCreative() != null && adWrapper.getAd().getCreative().getVastTracking() != null) {
											VastTrackingModel vastTracking = adWrapper
													.getAd().getCreative().getVastTracking();
											if (vastTracking.getFullscreenUrls() != null
													&& vastTracking.getFullscreenUrls().size() > 0) {
												sendFullscreenVastReports(vastTracking
														.getFullscreenUrls());
											}
										}
									} else {
										pauseVideoPlayer();
									}
								} else {
									startVideoPlayer();
									if (adWrapper != null && adWrapper.getAd() != null && adWrapper.getAd().getCreative() != null && adWrapper.getAd().getCreative().getVastTracking() != null) {
										VastTrackingModel vastTracking = adWrapper
												.getAd().getCreative().getVastTracking();
										if (vastTracking.getReplayUrls() != null
												&& vastTracking.getReplayUrls().size() > 0) {
											sendReplayVastReports(vastTracking
													.getReplayUrls());
										}
									}
								}
							}

							@Override
							public void onStarted(TapsellNativeVideoPlayer player) {

							}

							@Override
							public void onError(TapsellNativeVideoPlayer player, Exception e) {

							}

							@Override
							public void onPaused(TapsellNativeVideoPlayer player) {

							}

							@Override
							public void onResumed(TapsellNativeVideoPlayer player) {

							}
						});
			} else if (videoPlayer instanceof VideoView) {
				((VideoView) videoPlayer)
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							// The VideoView path only tracks completion and duration here; taps
							// are handled by the touch listener below.
							@Override
							public void onCompletion(MediaPlayer mp) {
								paused = false;
								shownOnce = true;
								onAdWasDone();
							}
						});
				((VideoView) videoPlayer)
						.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

							@Override
							public void onPrepared(MediaPlayer mp) {
								videoDuration = mp.getDuration();
							}
						});
				// Detects a tap by hand: ACTION_DOWN must return true so that ACTION_UP reaches
				// this listener. On this path a tap on a playing video opens the full-screen
				// dialog without reading fullScreenOnClick.
				videoPlayer.setOnTouchListener(new View.OnTouchListener() {

					private float downX;
					private float downY;
					// Maximum movement in pixels on each axis for a tap. Example: down at
					// (100,100) and up at (250,120) gives deltas of 150 and 20, which counts as a
					// tap.
					private int slop = 200;

					private boolean isSmallMove(float downx, float upx, float downy,
											float upy) {
						float deltaX = Math.abs(downx - upx);
						float deltaY = Math.abs(downy - upy);
						return (!(deltaX > slop) && !(deltaY > slop));
					}

					@Override
					public boolean onTouch(View view, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							downX = event.getX();
							downY = event.getY();
							return true;
						}
						case MotionEvent.ACTION_UP: {
							float up_x = event.getX();
							float up_y = event.getY();
							if (isSmallMove(downX, up_x, downY, up_y)) {
								if (isPlayingVideo()) {
									if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
											&& context instanceof Activity) {
										pauseVideoPlayer();
										FullScreenVideoDialog.newInstance(
												adWrapper
														.getAd())
												.show(((Activity) context)
														.getFragmentManager(),
														"fullScreenVideoDialog");
										return true;
									} else if (context instanceof FragmentActivity) {
										pauseVideoPlayer();
										SupportFullScreenVideoDialog.newInstance(
												adWrapper
														.getAd())
												.show(((FragmentActivity) context)
														.getSupportFragmentManager(),
														"fullScreenVideoDialog");
										return true;
									}
								} else {
									startVideoPlayer();
									return true;
								}
							}
							// A tap on a playing video when the context is neither kind of
							// activity falls through here and is not consumed.
							return false;
						}
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * Does nothing when no player exists.
	 */
	private void setVideoPlayerVideoURI(Uri uri) {
		if (videoPlayer != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
					&& videoPlayer instanceof TapsellNativeVideoPlayer) {
				((TapsellNativeVideoPlayer) videoPlayer).setSource(uri);
			} else if (videoPlayer instanceof VideoView) {
				((VideoView) videoPlayer).setVideoURI(uri);
			}
		}
	}

	/**
	 * Sends the start report once per wrapper, and only when the ad has an id, then starts
	 * playback. It is called by the scroll listener, the first visibility check in fillAd, and
	 * both click paths.
	 */
	private void startVideoPlayer() {
		if (adWrapper != null && !adWrapper.isStartReported()) {
			if (adWrapper.getAd() != null && adWrapper.getAd().getAdId() != null) {
				adWrapper.setStartReported(true);
				if (adWrapper.getAd() != null) {
					adWrapper.getAd().reportStart(context);
				}
			}
		}
		if (videoPlayer != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
					&& videoPlayer instanceof TapsellNativeVideoPlayer) {
				((TapsellNativeVideoPlayer) videoPlayer).start();
			} else if (videoPlayer instanceof VideoView) {
				((VideoView) videoPlayer).start();
			}
		}
	}

	/**
	 * options must not be null. wrapper may be null, and fillAd checks for that.
	 */
	public TapsellB4ANativeVideoAdLoader(Context context, NativeVideoAdWrapper wrapper, NativeVideoAdOptions options) {
		this.autoStartVideo = options.isAutoStartVideo();
		this.fullScreenOnClick = options.isFullScreenOnClick();
		adWrapper = wrapper;
		this.context = context;
		imageLoader = new ImageLoader(context);
	}

	/**
	 * The fill report runs on the calling thread, once per wrapper. Everything else is posted to
	 * the main thread, so the exceptions thrown below surface there and not at the caller.
	 */
	public void fillAd(final TextView adTitle, final TextView adDescription,
			final ViewGroup videoContainer, final ImageView adImage,
			final TextView adCallToAction, final TextView adLabel,
			final ViewGroup panelContainer) {
		if (adWrapper != null && adWrapper.getAd() != null) {
            if(!adWrapper.isFillReported()) {
                adWrapper.setFillReported(true);
                adWrapper.getAd().reportFill(context);
            }
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (adWrapper == null || adWrapper.getAd() == null) {
					throw new IllegalArgumentException(
							"Null ad passed to show as native video.");
				}
				if (adTitle == null) {
					throw new IllegalArgumentException(
							"Video ad must contain a Label as title.");
				}
				// The reference view is chosen in order of preference: the label, then the panel,
				// then the title, which is always present here.
				if (adLabel != null) {
					referenceView = adLabel;
				} else {
					if (panelContainer != null) {
						referenceView = panelContainer;
					} else {
						referenceView = adTitle;
					}
				}
				// When the view is on screen and autoStartVideo is set, the first event starts
				// playback. Later events restart it only if this listener paused it. When the view
				// is off screen a playing video is paused and marked as paused.
				referenceView.getRootView().getViewTreeObserver()
						.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

							@Override
							public void onScrollChanged() {
								if (referenceView != null
										&& onScreen(referenceView)) {
									if (autoStartVideo) {
										if (!videoStarted) {
											videoStarted = true;
											startVideoPlayer();
										} else {
											if (paused) {
												paused = false;
												startVideoPlayer();
											}
										}
									}
								} else {
									if (isPlayingVideo()) {
										pauseVideoPlayer();
										paused = true;
									}
								}
							}
						});
				// Shows the label with a fixed text.
				if (adLabel != null) {
					adLabel.setVisibility(View.VISIBLE);
					adLabel.setText("آگهی");
				}
				// cta
				View.OnClickListener clickListener = new View.OnClickListener() {

					// Sends every click tracking URL on each click. It then sends the done report
					// once, sharing its flag with onAdWasDone so that whichever comes first sends
					// it. Finally it opens the creative's click URL with an ACTION_VIEW intent.
					@Override
					public void onClick(View v) {
						if (adWrapper.getAd() != null
								&& adWrapper.getAd().getCreative() != null) {
							if (adWrapper.getAd().getCreative()
									.getClickTrackingUrls() != null) {
								for (int i = 0; i < adWrapper
										.getAd().getCreative().getClickTrackingUrls().size(); i++) {
									ClickTrackingSender
											.send(context,
													adWrapper
															.getAd()
															.getCreative().getClickTrackingUrls().get(i));
								}
							}
							if (!adWrapper.isDoneReported()) {
								adWrapper.setDoneReported(true);
								if (adWrapper.getAd() != null && adWrapper.getAd().getAdId() != null
										&& adWrapper.getAd().getZoneId() != null) {
									if (adWrapper != null && adWrapper.getAd() != null) {
										SdkSettings.getInstance().sendReport(
												context,
												ReportBuilder.build(adWrapper.getAd(), 100,
														getVideoPlayerDuration()));
									}
								}
								if (adWrapper.getAd() != null) {
									adWrapper.getAd().reportDone(context, null);
								}
							}
							String link =  adWrapper.getAd().getCreative()
									.getClickUrl();
							Intent openInBrowser = new Intent(
									Intent.ACTION_VIEW, Uri.parse(link));
							context.startActivity(openInBrowser);
						}
					}
				};
				// The call-to-action view is the preferred click target, then the panel. With
				// neither, it throws after the label and scroll listener are already set.
				if (adCallToAction != null) {
					adCallToAction.setText(adWrapper.getAd().getCreative()
							.getCallToActionText());
					adCallToAction.setOnClickListener(clickListener);
				} else if (panelContainer != null) {
					panelContainer.setOnClickListener(clickListener);
				} else {
					throw new IllegalArgumentException(
							"Video ad view must contain a TextView/Button"
									+ " as call-to-action button or a Panel"
									+ " as ad container for handling clicks.");
				}
				// ad title
				adTitle.setText(adWrapper.getAd().getTitle());
				// ad image
				if (adImage != null) {
					// Loads the ad's icon URL into the image view with default options.
					ImageOptions options = new ImageOptions();
					imageLoader.load(adWrapper.getAd().getIconUrl(), adImage,
							null, null, options);
				}
				// ad video
				if (videoContainer != null) {
					// The order matters here. The field is assigned before
					// loadVideoPlayerInVideoContainer reads it, and the player is created before
					// its source and callbacks are set.
					TapsellB4ANativeVideoAdLoader.this.videoContainer = new VideoContainer(
							context);
					videoContainer.addView(
							TapsellB4ANativeVideoAdLoader.this.videoContainer,
							new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT));
					loadVideoPlayerInVideoContainer();
					setVideoPlayerVideoURI( Uri.parse(adWrapper
							.getAd().getCreative().getVideoUrl()));
					setVideoOnClickAndCompletion();
					// A view that is already visible might never get a scroll event, so it is
					// started here. Otherwise videoStarted stays false so the first on-screen
					// scroll event starts it.
					if (referenceView != null && onScreen(referenceView)
							&& autoStartVideo) {
						videoStarted = true;
						startVideoPlayer();
					} else {
						videoStarted = false;
					}
				}
				// The description is parsed as HTML, so its markup is rendered rather than shown
				// as text.
				if (adDescription != null) {
					adDescription.setText(Html.fromHtml( adWrapper
							.getAd().getDescription()));
				}
			}
		});
	}

}
