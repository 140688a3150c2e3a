package ir.tapsell.sdk.image;

import android.content.Context;

import ir.tapsell.sdk.image.cache.CacheConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The downloaded image files, each in the cache folder under its key.
 */
class FileCache {

    private static final FileCache instance = new FileCache();

    static FileCache getInstance() {
        return instance;
    }

    static boolean isCached(Context context, CacheConfig config, String key) {
        return new File(config.getDirectory(), key).length() > 0;
    }

    /**
     * The cached file of the key, downloaded from the url first if it is not cached.
     */
    File getFile(Context context, String url, CacheConfig config, String key) throws IOException {
        if (isCached(context, config, key))
            return new File(config.getDirectory(), key);
        return downloadFile(context, url, config, key);
    }

    /**
     * Downloads the url into the cache folder under the key (replacing what was there).
     */
    File downloadFile(Context context, String url, CacheConfig config, String key) throws IOException {
        File dir = config.getDirectory();
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("Cannot create " + dir);
        File part = File.createTempFile("img" + key, ".part", dir);
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
            File file = new File(dir, key);
            if (!part.renameTo(file))
                throw new IOException("Cannot write " + file);
            return file;
        } finally {
            part.delete();
        }
    }
}
