package ir.tapsell.sdk.image.cache;

import android.content.Context;

import java.io.File;

/**
 * Where {@link ir.tapsell.sdk.image.FileCache} keeps the downloaded image files.
 */
public class CacheConfig {

    private final File directory;

    public CacheConfig(File directory) {
        this.directory = directory;
    }

    /**
     * The default configuration: the folder tapsell_images in the app's cache folder.
     */
    public static CacheConfig getDefault(Context context) {
        return new CacheConfig(new File(context.getCacheDir(), "tapsell_images"));
    }

    public File getDirectory() {
        return directory;
    }
}
