package ir.tapsell.sdk.image;

import android.widget.ImageView;

/**
 * The options of one {@link ImageLoader#load} call: how the image is decoded, cropped, coloured and
 * shown, and what the view shows while it loads and when it fails.
 */
public class ImageOptions {

    public enum DecodeMode {HIGHEST_CONFIG, HIGHEST_CONFIG_LOW_MEMORY, USE_NEEDED_SIZE, USE_NEEDED_SIZE_UNLIMIED}

    public enum CropMode {NONE, SQUARE_CROP, CENTER_CROP, CENTER_LARGE_CROP, CIRCLE_CLIP, ROUND_CORNERS}

    public enum ColorReplaceMode {NONE, REPLACE_WITH_COLOR}

    public enum ColorFilter {NONE, GREYSCALE, CUSTOM_COLOR}

    public enum Effect {NONE, BLUR}

    public enum Transition {NONE, LEFT_TO_RIGHT, RIGHT_TO_LEFT, FADE_IN}

    public enum LoadingBehavior {DO_NOTHING, REPLACE_INITIALLY_WITH_STUB, HIDE_IMAGE_VIEW}

    public enum FailureBehavior {DO_NOTHING, REPLACE_WITH_RELOAD, REPLACE_WITH_STUB}

    /**
     * Told when the image is shown, or when it could not be loaded.
     */
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private DecodeMode decodeMode = DecodeMode.USE_NEEDED_SIZE;
    private CropMode cropMode = CropMode.NONE;
    private ColorReplaceMode colorReplaceMode = ColorReplaceMode.NONE;
    private ColorFilter colorFilter = ColorFilter.NONE;
    private Effect effect = Effect.NONE;
    private Transition transition = Transition.NONE;
    private LoadingBehavior loadingBehavior = LoadingBehavior.DO_NOTHING;
    private FailureBehavior failureBehavior = FailureBehavior.DO_NOTHING;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private ImageView.ScaleType failureScaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int width;
    private int height;
    private float borderWidth;
    private float cornerRadius;
    private int replacementColor;
    private int customColor;
    private long delay;
    private boolean releasePrevious;
    private boolean animateCached;
    private String fileCacheSuffix;
    private Integer loadingStubResource;
    private Integer reloadResource;
    private Integer failureStubResource;
    private Callback callback;

    /**
     * The part of the memory cache key that tells apart the bitmaps these options make of one url.
     */
    public String getMemoryCacheSuffix() {
        return "#" + width + "x" + height + decodeMode + cropMode + borderWidth + "/" + cornerRadius
                + colorReplaceMode + replacementColor + colorFilter + customColor + effect;
    }

    public DecodeMode getDecodeMode() {
        return decodeMode;
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public ImageOptions setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        return this;
    }

    public ColorReplaceMode getColorReplaceMode() {
        return colorReplaceMode;
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public ImageOptions setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return this;
    }

    public Effect getEffect() {
        return effect;
    }

    public Transition getTransition() {
        return transition;
    }

    public ImageOptions setTransition(Transition transition) {
        this.transition = transition;
        return this;
    }

    public LoadingBehavior getLoadingBehavior() {
        return loadingBehavior;
    }

    public FailureBehavior getFailureBehavior() {
        return failureBehavior;
    }

    public ImageOptions setFailureBehavior(FailureBehavior failureBehavior) {
        this.failureBehavior = failureBehavior;
        return this;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public ImageView.ScaleType getFailureScaleType() {
        return failureScaleType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The border, as a fraction of the image width (0 for none).
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * The corner radius, as a fraction of the image width.
     */
    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getReplacementColor() {
        return replacementColor;
    }

    public int getCustomColor() {
        return customColor;
    }

    public ImageOptions setCustomColor(int customColor) {
        this.customColor = customColor;
        return this;
    }

    /**
     * Milliseconds to wait before loading.
     */
    public long getDelay() {
        return delay;
    }

    public boolean shouldReleasePrevious() {
        return releasePrevious;
    }

    public boolean shouldAnimateCached() {
        return animateCached;
    }

    public String getFileCacheSuffix() {
        return fileCacheSuffix;
    }

    public Integer getLoadingStubResource() {
        return loadingStubResource;
    }

    public Integer getReloadResource() {
        return reloadResource;
    }

    public Integer getFailureStubResource() {
        return failureStubResource;
    }

    public Callback getCallback() {
        return callback;
    }

    public ImageOptions setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
}
