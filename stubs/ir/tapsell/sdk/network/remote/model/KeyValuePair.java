package ir.tapsell.sdk.network.remote.model;

/** Stand-in for the Tapsell SDK's key/value model (a VAST progress tracker: offset and URL). */
public class KeyValuePair<K, V> {
    private K key;
    private V value;

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
