package ir.tapsell.sdk.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The decoded bitmaps by key, least recently used dropped first, up to an eighth of the heap.
 */
class MemoryCache {

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    Bitmap get(String key) {
        return cache.get(key);
    }

    void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    void remove(String key) {
        cache.remove(key);
    }

    void clear() {
        cache.evictAll();
    }
}
