/*
 * Loads images from URLs into ImageViews, keeping decoded bitmaps in a memory cache and source
 * files in a file cache, and animates each change of image. The path runs as follows: load
 * validates its input, tags the view, works out the decode size and records the view's current URL
 * in viewUrls, then shows a memory-cache hit at once. On a miss it puts the view into a loading
 * state and hands a LoadTask to one of two thread pools. LoadTask fetches and decodes off the main
 * thread, caches the bitmap and posts a DisplayTask to the main looper, which shows the image or
 * the failure state. Each step checks viewUrls again, so a newer load on the same view makes older
 * results drop out. load changes the view directly, so it belongs on the main thread.
 */
package ir.tapsell.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import ir.tapsell.sdk.logging.CrashLogger;
import ir.tapsell.sdk.image.cache.CacheConfig;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    /**
     * Six worker threads for requests whose file is not yet in the file cache; submitLoad sends
     * such requests here, while disk-cached ones go to the three-thread localExecutor below.
     */
    private ExecutorService loadExecutor;
    private ExecutorService localExecutor;
    /**
     * Passed to FileCache for lookups and downloads and to the BitmapTransforms calls that take a
     * context.
     */
    private Context context;
    /**
     * Holds the URL each view was last asked to show and is the single source for every staleness
     * check. It is written by load on the caller's thread and read by LoadTask on pool threads,
     * hence the synchronized wrapper; weak keys let a view that is no longer referenced drop out
     * of the map.
     */
    private Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /**
     * Keyed by url plus options.getMemoryCacheSuffix(), the same key on both the put in LoadTask
     * and the get in load.
     */
    private MemoryCache memoryCache;
    /**
     * Passed to every FileCache call, so lookup, fetch and download all see the same cache
     * settings.
     */
    private CacheConfig sourceConfig;
    /**
     * Cap in pixels on the longer side of the decode size whenever load applies the measured view
     * size.
     */
    private static final int HIGH_MEMORY_SIZE = 800;

    /**
     * Light grey that DisplayTask paints behind the view when a REPLACE_WITH_RELOAD failure has no
     * reload resource to show.
     */
    @ColorInt
    public static int getPlaceholderColor() {
        return Color.rgb(235, 235, 235);
    }

    /**
     * Bound to the main looper so that DisplayTask, posted from pool threads, touches views on the
     * UI thread.
     */
    private Handler mainHandler;

    /**
     * Builds an image loader with a default CacheConfig.
     *
     * @param context you should provide.
     */
    public ImageLoader(Context context) {
        // Delegates to the two-argument constructor, taking the cache settings from
        // CacheConfig.getDefault.
        this(context, CacheConfig.getDefault(context));
    }

    /**
     * Builds an image loader with a provided CacheConfig.
     *
     * @param context      you should provide.
     * @param sourceConfig cache configuration used for stored image files
     */
    public ImageLoader(Context context, CacheConfig sourceConfig) {
        this.context = context;
        this.sourceConfig = sourceConfig;
        // Each instance creates its own two pools and its own memory cache, so separate loaders
        // share no decoded bitmaps.
        this.loadExecutor = Executors.newFixedThreadPool(6);
        this.localExecutor = Executors.newFixedThreadPool(3);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.memoryCache = new MemoryCache();
    }

    /**
     * Starts an Image Load Request
     *
     * @param url       absolute url of image
     * @param view      an ImageView that you want to show your image into it
     * @param stubView  optional argument, an animation/progress/... view to show when user waits. Can be null.
     * @param listener  optional argument, an OnClickListener to set on image when selected or stub is visible. If you pass null no action is occurred by a click.
     * @param options   provides you to set necessary load or decode, handling options.
     *                  For Transition:. Transition affects url changes on your same view
     */
    public void load(String url, ImageView view,
                     View stubView, View.OnClickListener listener, ImageOptions options) {
        // Both checks throw before the view's tag or any map entry changes, so a bad call leaves
        // the view untouched.
        if (view == null)
            throw new InvalidViewException();
        if (options == null)
            throw new NullOptionsException();

        // Bundles view, stub, listener and options so the worker and display tasks carry them as
        // one unit.
        final ImageTarget target = new ImageTarget(view, stubView, listener, options);

        // With release-previous on, the old tag is taken as a memory-cache key and evicted. The
        // new tag is url plus the memory-cache suffix, the same form LoadTask caches under, so the
        // next load on this view can evict this bitmap in turn. Without it the tag is the bare
        // URL.
        if (options.shouldReleasePrevious()) {
            Object ob = view.getTag();
            if (ob != null)
                memoryCache.remove(String.valueOf(ob));
            view.setTag(url + options.getMemoryCacheSuffix());
        } else {
            view.setTag(url);
        }

        // Decides whether the measured view size, capped below, bounds the decode. The two HIGHEST
        // modes decode at full size, and USE_NEEDED_SIZE keeps the resize.
        // USE_NEEDED_SIZE_UNLIMIED takes the measured size with no cap and falls back to 200 for
        // each side not yet measured; a view measured at 0 by 300 gets width 200 and height 300.
        // Any mode not listed keeps the resize on.
        boolean tmpNeedsResize = true;
        switch (options.getDecodeMode()) {
            case HIGHEST_CONFIG:
            case HIGHEST_CONFIG_LOW_MEMORY:
                tmpNeedsResize = false;
                break;
            case USE_NEEDED_SIZE:
                break;
            case USE_NEEDED_SIZE_UNLIMIED:
                tmpNeedsResize = false;
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // The break here leaves the switch early, so the fallback to 200 only runs when at
                // least one side is unmeasured.
                if (width > 0 && height > 0) {
                    options.setHeight(height);
                    options.setWidth(width);
                    break;
                }
                if (width <= 0)
                    options.setWidth(200);
                if (height <= 0)
                    options.setHeight(200);
                break;
        }

        // Scales the measured size so the longer side is at most 800, keeping the aspect ratio
        // with integer division. For example 1600 by 900 becomes 800 by 450, and 1000 wide by 1200
        // high becomes 666 by 800. A square over 800 takes the first branch. An unmeasured view
        // passes 0 through, which decodeFileScaled later treats as 200.
        if (tmpNeedsResize) {

            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            if ((width > HIGH_MEMORY_SIZE) && (width >= height)) {
                height = HIGH_MEMORY_SIZE * height / width;
                width = HIGH_MEMORY_SIZE;
            } else if ((height > HIGH_MEMORY_SIZE) && (height > width)) {
                width = HIGH_MEMORY_SIZE * width / height;
                height = HIGH_MEMORY_SIZE;
            }

            options.setHeight(height);
            options.setWidth(width);
        }

        // Recorded before any async work; from here on a later load on this view replaces this
        // entry and makes this request stale.
        viewUrls.put(view, url);
        // Looks up the same url-plus-suffix key that LoadTask stores under, so options with
        // different suffixes cache separate bitmaps for one URL.
        Bitmap bmp = memoryCache.get(url + options.getMemoryCacheSuffix());
        if (bmp != null) {

            // The bitmap and the success callback are skipped when the view's entry no longer
            // matches, but the scale type, click and visibility settings below still apply.
            if (!isStaleView(view, url)) {
                // Clearing first stops any slide-out left over from an earlier miss. With
                // shouldAnimateCached the transition plays through applyBitmap, which slides the
                // current image out itself; otherwise the bitmap is set directly.
                view.clearAnimation();
                if (options.shouldAnimateCached())
                    applyBitmap(view, bmp, options);
                else
                    view.setImageBitmap(bmp);
                ImageOptions.Callback cb = options.getCallback();
                if (cb != null)
                    cb.onSuccess();
            }
            view.setScaleType(options.getScaleType());
            // Removes a placeholder background that an earlier failure may have painted.
            view.setBackgroundColor(Color.TRANSPARENT);

            // Without a listener the view is made non-clickable rather than having its listener
            // cleared, which stops clicks from reaching a retry handler left by an earlier
            // failure.
            if (listener != null)
                view.setOnClickListener(listener);
            else
                view.setClickable(false);

            // Both behaviours that may have hidden or replaced the view during an earlier load
            // make it visible again.
            switch (options.getLoadingBehavior()) {
                case REPLACE_INITIALLY_WITH_STUB:
                case HIDE_IMAGE_VIEW:
                    view.setVisibility(View.VISIBLE);
                    break;
            }


            if (stubView != null)
                stubView.setVisibility(View.GONE);
        } else {

            // On a miss the old image starts sliding out now, while the load runs. Both slide-outs
            // use fill-after, so the view stays off-screen until setBitmapForKey clears the
            // animation and slides the new bitmap in. FADE_IN only stops the running animation,
            // since its fade plays when the bitmap arrives. Each failure here is logged and the
            // load goes on.
            switch (options.getTransition()) {
                case LEFT_TO_RIGHT:
                    try {
                        Animation slideOutToLeft = slideOutToLeft();
                        view.clearAnimation();
                        view.startAnimation(slideOutToLeft);
                    } catch (Throwable ignored) {
                        CrashLogger.logTagged(getClass().getName(), ignored);
                    }
                    break;
                case RIGHT_TO_LEFT:
                    try {
                        Animation slideOutToRight = slideOutToRight();
                        view.clearAnimation();
                        view.startAnimation(slideOutToRight);
                    } catch (Throwable ignored) {
                        CrashLogger.logTagged(getClass().getName(), ignored);
                    }
                    break;
                case FADE_IN:
                    try {
                        view.clearAnimation();
                    } catch (Throwable ignored) {
                        CrashLogger.logTagged(getClass().getName(), ignored);
                    }
                    break;
            }

            // HIDE_IMAGE_VIEW hides the view and then also sets the loading stub image and shows
            // the stub view. REPLACE_INITIALLY_WITH_STUB sets the stub image and shows the stub
            // view, and DO_NOTHING only shows the stub view.
            switch (options.getLoadingBehavior()) {
                case HIDE_IMAGE_VIEW:
                    view.setVisibility(View.INVISIBLE);
                    // falls through
                case REPLACE_INITIALLY_WITH_STUB:
                    try {
                        if (options.getLoadingStubResource() != null) {
                            view.setImageResource(options.getLoadingStubResource());
                        }
                    } catch (Throwable ignored) {
                        CrashLogger.logTagged(getClass().getName(), ignored);
                    }
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setScaleType(options.getScaleType());
                    // falls through
                case DO_NOTHING:
                    if (stubView != null)
                        stubView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Runs last, after the view's tag, map entry and loading state are all in place for
            // the worker to check against.
            this.submitLoad(url, target);
        }

    }

    /**
     * Decodes the file according to the decode mode, then applies crop, colour replacement, colour
     * filter and effect, always in that order, each step taking the previous step's bitmap. With
     * null options it decodes at full size in RGB_565 with dithering and applies no transforms. A
     * null path returns null before anything is read.
     */
    private Bitmap decodeAndTransform(String filePath, ImageOptions options) {
        if (filePath == null)
            return null;
        Bitmap bmp = null;
        BitmapFactory.Options decodeOpts;
        if (options == null) {
            decodeOpts = new BitmapFactory.Options();
            decodeOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOpts.inDither = true;
            bmp = BitmapFactory.decodeFile(filePath, decodeOpts);
        } else {
            // HIGHEST_CONFIG decodes at full size in ARGB_8888 with inScaled off, so no density
            // scaling is applied. HIGHEST_CONFIG_LOW_MEMORY decodes at full size in RGB_565, which
            // takes 2 bytes per pixel instead of 4. Both NEEDED_SIZE modes subsample to the
            // options' width and height in ARGB_8888, and any other mode subsamples in RGB_565.
            if (options.getDecodeMode() == ImageOptions.DecodeMode.HIGHEST_CONFIG) {
                decodeOpts = new BitmapFactory.Options();
                decodeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                decodeOpts.inScaled = false;
                bmp = BitmapFactory.decodeFile(filePath, decodeOpts);
            } else if (options.getDecodeMode() == ImageOptions.DecodeMode.HIGHEST_CONFIG_LOW_MEMORY) {
                decodeOpts = new BitmapFactory.Options();
                decodeOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                decodeOpts.inDither = true;
                bmp = BitmapFactory.decodeFile(filePath, decodeOpts);
            } else if (options.getDecodeMode() == ImageOptions.DecodeMode.USE_NEEDED_SIZE) {
                decodeOpts = new BitmapFactory.Options();
                decodeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bmp = decodeFileScaled(filePath, decodeOpts, options.getWidth(), options.getHeight(), 1);
            } else if (options.getDecodeMode() == ImageOptions.DecodeMode.USE_NEEDED_SIZE_UNLIMIED) {
                decodeOpts = new BitmapFactory.Options();
                decodeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bmp = decodeFileScaled(filePath, decodeOpts, options.getWidth(), options.getHeight(), 1);
            } else {
                decodeOpts = new BitmapFactory.Options();
                decodeOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                decodeOpts.inDither = true;
                bmp = decodeFileScaled(filePath, decodeOpts, options.getWidth(), options.getHeight(), 1);
            }
            // A file that decodes to null is deleted, so it is not read again, and null goes back
            // to fetchAndDecode without any transform.
            if (bmp == null)
                (new File(filePath)).delete();
            else {
                switch (options.getCropMode()) {
                    case SQUARE_CROP:
                        bmp = BitmapTransforms.cropSquare(bmp);
                        break;
                    case CENTER_CROP:
                        bmp = BitmapTransforms.cropCenter(bmp);
                        break;
                    case CENTER_LARGE_CROP:
                        bmp = BitmapTransforms.cropCenterLarge(bmp);
                        break;
                    case CIRCLE_CLIP:
                        // The circle is cut from a square crop. The border width is a fraction of
                        // the bitmap's width before cropping, because that argument is evaluated
                        // before bmp is reassigned: a 400 px wide image with border width 0.05
                        // gets a 20 px border.
                        if (options.getBorderWidth() == 0)
                            bmp = BitmapTransforms.clipCircle(BitmapTransforms.cropSquare(bmp));
                        else
                            bmp = BitmapTransforms.clipCircleWithBorder(context, BitmapTransforms.cropSquare(bmp), Color.WHITE, (int) (bmp.getWidth() * options.getBorderWidth()));
                        break;
                    case ROUND_CORNERS:
                        // Without a border, getCornerRadius is passed on unchanged. With a border,
                        // both the radius and the border are taken as fractions of the width: at
                        // 300 px wide, a radius of 0.1 and a border of 0.02 give 30 px and 6 px.
                        if (options.getBorderWidth() == 0)
                            bmp = BitmapTransforms.roundCorners(bmp, options.getCornerRadius());
                        else
                            bmp = BitmapTransforms.roundCornersWithBorder(bmp, Color.WHITE, (int) (bmp.getWidth() * options.getCornerRadius()), (int) (bmp.getWidth() * options.getBorderWidth()), context);
                        break;
                }
                switch (options.getColorReplaceMode()) {
                    case REPLACE_WITH_COLOR:
                        bmp = BitmapTransforms.replaceColor(bmp, options.getReplacementColor());
                        break;
                }
                switch (options.getColorFilter()) {
                    case GREYSCALE:
                        bmp = BitmapTransforms.toGreyscale(bmp);
                        break;
                    case CUSTOM_COLOR:
                        bmp = BitmapTransforms.tint(context, bmp, options.getCustomColor());
                        break;
                }
                // BLUR is the only effect handled and is the last case, so the missing break
                // changes nothing.
                switch (options.getEffect()) {
                    case BLUR:
                        bmp = BitmapTransforms.blur(context, bmp);
                }
            }
        }
        return bmp;
    }

    /**
     * Runs on a pool thread. An optional delay sleeps the thread first, holding its pool slot for
     * that long. A decode that returns null returns null here with no retry, because
     * decodeAndTransform has already deleted the file.
     */
    private Bitmap fetchAndDecode(String url, View stub,
                                  ImageOptions options) {
        Bitmap result = null;
        if (options.getDelay() > 0)
            try {
                Thread.sleep(options.getDelay());
            } catch (Throwable ignored) {
                CrashLogger.log(ignored);
            }
        String cacheKey = buildCacheKey(url, options);
        File cacheFile = null;
        try {
            // If getFile throws, cacheFile stays null and the retry below skips the delete and
            // goes straight to a fresh download.
            cacheFile = FileCache.getInstance().getFile(context, url, sourceConfig, cacheKey);
            result = decodeAndTransform(cacheFile.getAbsolutePath(), options);
        } catch (Throwable ex) {

            CrashLogger.log(ex);

            // Out of memory clears the memory cache and gives up with null. Any other failure
            // deletes the file, downloads it again and decodes once more. A second failure also
            // returns null, which DisplayTask turns into the failure behaviour.
            if (ex instanceof OutOfMemoryError) {
                memoryCache.clear();
            } else
                // Try again with a fresh file, just once
                try {
                    if (cacheFile != null)
                        cacheFile.delete();
                    result = decodeAndTransform(FileCache.getInstance().downloadFile(context, url, sourceConfig, cacheKey).getAbsolutePath(), options);
                } catch (Throwable ex2) {
                    CrashLogger.log(ex2);

                    if (ex2 instanceof OutOfMemoryError)
                        memoryCache.clear();

                }
        }

        return result;
    }


    /**
     * Pairs the requested URL with its target; the staleness checks compare this URL with the
     * viewUrls entry for target.view.
     */
    private class LoadRequest {
        public String url;
        public ImageTarget target;

        public LoadRequest(String url, ImageTarget target) {
            this.url = url;
            this.target = target;
        }
    }

    /**
     * Runs on the main thread through mainHandler. The async flag is set when submitLoad found the
     * file already on disk. In that case shouldAnimateCached decides whether the transition plays;
     * a freshly fetched bitmap always goes through setBitmapForKey.
     */
    class DisplayTask implements Runnable {

        Bitmap bitmap;
        LoadRequest request;
        boolean async = false;

        public DisplayTask(Bitmap bitmap, LoadRequest request, boolean async) {
            this.bitmap = bitmap;
            this.request = request;
            this.async = async;
        }

        @Override
        public void run() {
            // Checked again because load may have been called for another URL on this view between
            // the post and this run.
            if (!isStaleRequest(request)) {
                if (bitmap != null) {
                    if (async) {
                        if (request.target.options.shouldAnimateCached())
                            setBitmapForKey(request.target.view,
                                    request.url, bitmap, request.target.options);
                        else {
                            request.target.view.clearAnimation();
                            request.target.view.setVisibility(View.VISIBLE);
                            request.target.view.setImageBitmap(bitmap);
                            request.target.view.setBackgroundColor(Color.TRANSPARENT);
                            if (request.target.options.getCallback() != null)
                                request.target.options.getCallback().onSuccess();
                        }
                    } else
                        setBitmapForKey(request.target.view, request.url, bitmap, request.target.options);
                    // These settings apply on success whichever display path ran, so the scale
                    // type and click handling are in place even when the transition path logged an
                    // error.
                    request.target.view.setScaleType(request.target.options.getScaleType());
                    if (request.target.listener != null)
                        request.target.view.setOnClickListener(request.target.listener);
                    else
                        request.target.view.setClickable(false);

                    if (request.target.stubView != null)
                        request.target.stubView.setVisibility(View.GONE);

                    // Only HIDE_IMAGE_VIEW needs showing here, since that is the only behaviour
                    // that set the view INVISIBLE.
                    switch (request.target.options.getLoadingBehavior()) {
                        case HIDE_IMAGE_VIEW:
                            request.target.view.setVisibility(View.VISIBLE);
                            break;
                    }

                } else {
                    // Failure: the stub goes away and the view comes back before the failure
                    // behaviour chooses what it shows.
                    if (request.target.stubView != null)
                        request.target.stubView.setVisibility(View.GONE);

                    switch (request.target.options.getLoadingBehavior()) {
                        case REPLACE_INITIALLY_WITH_STUB:
                        case HIDE_IMAGE_VIEW:
                            request.target.view.setVisibility(View.VISIBLE);
                            break;
                    }

                    // REPLACE_WITH_RELOAD shows the reload resource on a transparent background,
                    // or the grey placeholder when there is none, centred inside the view. It
                    // reports failure and replaces the caller's listener with a retry handler. The
                    // retry sets the transition to NONE on the shared options object, so later
                    // loads that reuse these options also load without a transition.
                    switch (request.target.options.getFailureBehavior()) {
                        case REPLACE_WITH_RELOAD:
                            try {
                                if (request.target.options.getReloadResource() != null)
                                    request.target.view.setImageResource(request.target.options.getReloadResource());
                                request.target.view.clearAnimation();
                                request.target.view.setBackgroundColor(request.target.options.getReloadResource() != null ? Color.TRANSPARENT : getPlaceholderColor());
                            } catch (Throwable ignored) {
                                CrashLogger.logTagged(this.getClass().getName(), ignored);
                            }
                            request.target.view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            ImageOptions.Callback cb = request.target.options.getCallback();
                            if (cb != null)
                                cb.onFailure();
                            // a click retries the load without a transition
                            request.target.view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    request.target.options.setTransition(ImageOptions.Transition.NONE);
                                    load(request.url, request.target.view, request.target.stubView, request.target.listener, request.target.options);
                                }
                            });
                            break;
                        // The failure image and its scale type apply only when a failure stub
                        // resource is set; the failure callback and the click handling run either
                        // way.
                        case REPLACE_WITH_STUB:

                            if (request != null && request.target != null && request.target.options != null && request.target.options.getFailureStubResource() != null) {
                                try {
                                    request.target.view.setImageResource(request.target.options.getFailureStubResource());
                                    request.target.view.clearAnimation();
                                    request.target.view.setBackgroundColor(Color.TRANSPARENT);
                                } catch (Throwable ignored) {
                                    CrashLogger.logTagged(this.getClass().getName(), ignored);
                                }
                                request.target.view.setScaleType(request.target.options.getFailureScaleType());
                            }
                            cb = request.target.options.getCallback();
                            if (cb != null)
                                cb.onFailure();
                            if (request.target.listener != null)
                                request.target.view.setOnClickListener(request.target.listener);
                            else
                                request.target.view.setClickable(false);
                            break;
                        // Keeps whatever image is showing. Clearing the animation also drops a
                        // fill-after slide-out started in load, so the old image returns into
                        // view.
                        case DO_NOTHING:
                            try {
                                request.target.view.clearAnimation();
                            } catch (Throwable ignored) {
                                CrashLogger.logTagged(this.getClass().getName(), ignored);
                            }
                            if (request.target.listener != null)
                                request.target.view.setOnClickListener(request.target.listener);
                            else
                                request.target.view.setClickable(false);
                            break;
                        default:
                            break;
                    }
                }

            }
        }

    }

    /**
     * Worker step. The first staleness check skips the fetch and decode for a view that has moved
     * on. The bitmap is cached before the second check, so even a stale result serves a later hit
     * on the same key. Any throwable is logged and nothing is posted, which leaves the view in its
     * loading state.
     */
    class LoadTask implements Runnable {

        LoadRequest request;
        boolean async = false;

        LoadTask(LoadRequest request, boolean async) {
            this.request = request;
            this.async = async;
        }

        @Override
        public void run() {
            try {
                if (!isStaleRequest(request)) {
                    Bitmap bmp = fetchAndDecode(request.url, request.target.stubView, request.target.options);
                    if (bmp != null)
                        memoryCache.put(request.url + request.target.options.getMemoryCacheSuffix(), bmp);

                    if (!isStaleRequest(request)) {
                        DisplayTask task = new DisplayTask(bmp, request, async);
                        mainHandler.post(task);
                    }
                }
            } catch (Throwable ex) {
                CrashLogger.log(ex);
            }
        }
    }

    /**
     * Used for memory-cache hits with shouldAnimateCached. NONE sets the bitmap at once. A slide
     * first moves the current image out, then swaps and slides the new one in: RIGHT_TO_LEFT moves
     * out to the right and in from the left, LEFT_TO_RIGHT the other way. Any throwable falls back
     * to setting the bitmap directly. A transition outside these three sets no bitmap and fires no
     * callback.
     */
    private void applyBitmap(final ImageView view, final Bitmap bitmap, final ImageOptions options) {
        final ImageOptions.Callback cb = options.getCallback();
        if (options.getTransition() == ImageOptions.Transition.NONE) {
            view.setImageBitmap(bitmap);
            if (cb != null)
                cb.onSuccess();
        } else if (options.getTransition() == ImageOptions.Transition.LEFT_TO_RIGHT ||
                options.getTransition() == ImageOptions.Transition.RIGHT_TO_LEFT) {
            try {
                Animation slideOut;
                if (options.getTransition() == ImageOptions.Transition.RIGHT_TO_LEFT)
                    slideOut = slideOutToRight();
                else
                    slideOut = slideOutToLeft();
                final Animation slideIn = (options.getTransition() == ImageOptions.Transition.RIGHT_TO_LEFT) ?
                        slideInFromLeft() : slideInFromRight();
                // swap the bitmap once the old one has slid out, then slide the new one in
                slideOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            view.setImageBitmap(bitmap);
                            if (cb != null)
                                cb.onSuccess();
                            view.startAnimation(slideIn);
                        } catch (Throwable ignored) {
                            CrashLogger.logTagged(this.getClass().getName(), ignored);
                            view.setImageBitmap(bitmap);
                            if (cb != null)
                                cb.onSuccess();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                view.startAnimation(slideOut);
            } catch (Throwable ignored) {
                CrashLogger.logTagged(this.getClass().getName(), ignored);
                view.setImageBitmap(bitmap);
                if (cb != null)
                    cb.onSuccess();
            }
        } else if (options.getTransition() == ImageOptions.Transition.FADE_IN) {
            AnimationSet in = createFadeScaleIn();
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                // The bitmap is swapped at the start so it is what fades and zooms in; the success
                // callback waits for the end of the animation.
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setImageBitmap(bitmap);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (cb != null)
                            cb.onSuccess();
                    } catch (Throwable ignored) {
                        CrashLogger.logTagged(this.getClass().getName(), ignored);
                        if (cb != null)
                            cb.onSuccess();
                    }
                }
            });
            view.startAnimation(in);
        }
    }

    /**
     * Shows a freshly fetched bitmap, doing nothing when the view has moved to another URL. Unlike
     * applyBitmap, the slide paths only slide in, because load already slid the old image out on
     * the cache miss. Clearing the animation first drops that fill-after slide-out so the slide-in
     * starts from the resting position.
     */
    private void setBitmapForKey(final ImageView view,
                                 final String url, final Bitmap bitmap,
                                 final ImageOptions options) {
        if (!isStaleView(view, url)) {
            final ImageOptions.Callback cb = options.getCallback();
            if (options.getTransition() == ImageOptions.Transition.NONE) {
                view.clearAnimation();
                view.setVisibility(View.VISIBLE);
                view.setImageBitmap(bitmap);
                view.setBackgroundColor(Color.TRANSPARENT);
                if (cb != null)
                    cb.onSuccess();
            } else if (options.getTransition() == ImageOptions.Transition.LEFT_TO_RIGHT ||
                    options.getTransition() == ImageOptions.Transition.RIGHT_TO_LEFT) {
                try {
                    view.clearAnimation();
                } catch (Throwable ignored) {
                    CrashLogger.logTagged(this.getClass().getName(), ignored);
                }

                try {
                    Animation slideIn = (options.getTransition() == ImageOptions.Transition.RIGHT_TO_LEFT) ?
                            slideInFromLeft() : slideInFromRight();
                    try {
                        // Checked again just before the swap, as a guard against the view moving
                        // to another URL in the meantime.
                        if (!isStaleView(view, url)) {
                            view.setImageBitmap(bitmap);
                            view.startAnimation(slideIn);
                            if (cb != null)
                                cb.onSuccess();
                        }
                    } catch (Throwable ignored) {
                        CrashLogger.logTagged(this.getClass().getName(), ignored);
                        view.setImageBitmap(bitmap);
                        if (cb != null)
                            cb.onSuccess();
                    }
                } catch (Throwable ignored) {
                    CrashLogger.logTagged(this.getClass().getName(), ignored);
                    view.setImageBitmap(bitmap);
                    if (cb != null)
                        cb.onSuccess();
                }
                view.setBackgroundColor(Color.TRANSPARENT);
            } else if (options.getTransition() == ImageOptions.Transition.FADE_IN) {
                try {
                    AnimationSet in = createFadeScaleIn();
                    try {
                        // The bitmap is set only when the fade starts, and only if the view is
                        // still current, whereas the success callback fires right after the start
                        // is scheduled, not when the fade ends as in applyBitmap.
                        in.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                if (!isStaleView(view, url)) {
                                    view.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        view.startAnimation(in);
                        if (cb != null)
                            cb.onSuccess();
                    } catch (Throwable ignored) {
                        CrashLogger.logTagged(this.getClass().getName(), ignored);
                        view.setImageBitmap(bitmap);
                        if (cb != null)
                            cb.onSuccess();

                    }
                } catch (Throwable ignored) {
                    CrashLogger.logTagged(this.getClass().getName(), ignored);
                    if (!isStaleView(view, url)) {
                        view.setImageBitmap(bitmap);
                        if (cb != null)
                            cb.onSuccess();
                    }
                }
                view.setBackgroundColor(Color.TRANSPARENT);

            }
        }
    }

    private class InvalidViewException extends RuntimeException {
        public InvalidViewException() {
            super("ImageLoader Must Be Called With a Valid ImageView.");
        }
    }

    private class NullOptionsException extends RuntimeException {
        public NullOptionsException() {
            super("ImageLoader Must Be Called With a not-null Options item.");
        }
    }


    /**
     * Returns true when the view has no entry or its entry is a different URL. Equal strings count
     * as current, so two in-flight loads of the same URL on one view can both display.
     */
    boolean isStaleView(ImageView view, String url) {
        String currUrl = viewUrls.get(view);
        if (currUrl == null || !currUrl.equals(url))
            return true;
        return false;
    }

    /**
     * Applies the isStaleView test to the request's own view and URL.
     */
    boolean isStaleRequest(LoadRequest request) {
        String currUrl = viewUrls.get(request.target.view);
        if (currUrl == null || !currUrl.equals(request.url))
            return true;
        return false;
    }

    /**
     * The disk-cache check runs on the calling thread. Files already on disk go to the
     * three-thread local pool with async set, and all others go to the six-thread pool used for
     * fetching.
     */
    private void submitLoad(final String url, final ImageTarget imageTarget) {
        LoadRequest req = new LoadRequest(url, imageTarget);
        if (isCachedOnDisk(url, imageTarget.options))
            localExecutor.submit(new LoadTask(req, true));
        else
            loadExecutor.submit(new LoadTask(req, false));
    }

    /**
     * Builds the same key that fetchAndDecode passes to FileCache, so the pool choice and the
     * later read agree on which file is meant.
     */
    private boolean isCachedOnDisk(String url, ImageOptions options) {
        String cacheKey = buildCacheKey(url, options);
        return FileCache.isCached(context, sourceConfig, cacheKey);
    }

    /**
     * Moves the view one full width to the right over 500 ms, speeding up as it goes. Fill-after
     * holds it off-screen until something clears the animation.
     */
    private Animation slideOutToRight() {
        Animation slideOutToRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideOutToRight.setDuration(500);
        slideOutToRight.setInterpolator(new AccelerateInterpolator());
        slideOutToRight.setFillAfter(true);
        return slideOutToRight;
    }

    /**
     * The same as slideOutToRight but towards the left, and faster, at 200 ms.
     */
    private Animation slideOutToLeft() {
        Animation slideOutToLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideOutToLeft.setDuration(200);
        slideOutToLeft.setInterpolator(new AccelerateInterpolator());
        slideOutToLeft.setFillAfter(true);
        return slideOutToLeft;
    }

    /**
     * Starts one width to the right and ends at the view's resting place, so no fill-after is
     * needed.
     */
    private Animation slideInFromRight() {
        Animation slideInFromRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideInFromRight.setDuration(500);
        slideInFromRight.setInterpolator(new AccelerateInterpolator());
        return slideInFromRight;
    }

    /**
     * Mirror of slideInFromRight, entering from one width to the left.
     */
    private Animation slideInFromLeft() {
        Animation slideInFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideInFromLeft.setDuration(500);
        slideInFromLeft.setInterpolator(new AccelerateInterpolator());
        return slideInFromLeft;
    }

    /**
     * Passing false lets each child keep its own interpolator. The alpha goes from 0 to 1 over 400
     * ms while the scale shrinks from 108 % to 100 % about the centre over 450 ms, so the zoom
     * settles 50 ms after the fade ends.
     */
    private AnimationSet createFadeScaleIn() {
        AnimationSet animationSet = new AnimationSet(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.08f, 1.00f, 1.08f, 1.00f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(450);
        animationSet.addAnimation(scaleAnimation);

        return animationSet;
    }

    /**
     * The key is the URL's hashCode in decimal, with the file-cache suffix appended when one is
     * set: a hash of -12345 with suffix "_s" gives "-12345_s".
     */
    private String buildCacheKey(final String url, final ImageOptions options) {
        String cacheKey = String.valueOf(url.hashCode());
        if (options.getFileCacheSuffix() != null)
            cacheKey = String.valueOf(url.hashCode()) + options.getFileCacheSuffix();
        return cacheKey;
    }

    /**
     * Loads an image and decode it to a bitmap with needed size
     *
     * @param filename               absolute location of image
     * @param decodingOptions        optional argument,
     * @param requestedWidthAndType  required width, use 0 if you want a default of 200 px
     * @param requestedHeightAndType required height, use 0 if you want a default of 200 px
     * @param sampleSize             resample image, use 1 if you do not want resampling; it is doubled on each
     *                               retry after an OutOfMemoryError.
     */
    public Bitmap decodeFileScaled(String filename, BitmapFactory.Options decodingOptions,
                                   int requestedWidthAndType, int requestedHeightAndType, int sampleSize) {
        // Two-pass decode: a bounds-only pass fills outWidth and outHeight, then the real pass
        // uses the computed sample size. The caller's options object is reused and left modified.
        // On OutOfMemoryError the memory cache is cleared and the factor grows 1, 2, 4, 8; a
        // failure at 8 is rethrown, as is any other throwable.
        BitmapFactory.Options opts;
        if (decodingOptions == null)
            opts = new BitmapFactory.Options();
        else
            opts = decodingOptions;
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opts);
        // A requested side of 0 becomes 200. The computed ratio is multiplied by the retry factor:
        // a 1600 by 1200 image requested at 400 by 300 gives 4, or 8 on the first retry.
        opts.inSampleSize = calculateInSampleSize(opts, requestedWidthAndType == 0 ? 200 : requestedWidthAndType,
                requestedHeightAndType == 0 ? 200 : requestedHeightAndType) * sampleSize;
        // inScaled is turned off so the decoded size depends only on the sample size, not on
        // screen density.
        opts.inScaled = false;
        opts.inJustDecodeBounds = false;
        Bitmap bm = null;
        try {
            bm = BitmapFactory.decodeFile(filename, opts);
        } catch (Throwable er) {
            CrashLogger.logTagged(this.getClass().getName(), er);
            if (er instanceof OutOfMemoryError) {
                memoryCache.clear();

                if (sampleSize <= 4)
                    return decodeFileScaled(filename, opts, requestedWidthAndType, requestedHeightAndType, sampleSize * 2);
            }
            throw er;
        }
        return bm;
    }

    /**
     * Leaves images that fit within the request at 1. Otherwise both sides' ratios are rounded and
     * the smaller one is taken. For 1000 wide by 500 high against 200 by 200, height gives
     * round(2.5) = 3 and width gives 5, so the result is 3. A side under half its request rounds
     * to 0, making the result 0.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // use the smaller of the two rounded ratios
            int hsc = Math.round((float) height / (float) reqHeight);
            int wsc = Math.round((float) width / (float) reqWidth);

            inSampleSize = hsc < wsc ? hsc : wsc;
        }
        return inSampleSize;
    }
}
