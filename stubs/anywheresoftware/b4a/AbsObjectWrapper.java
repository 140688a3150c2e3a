package anywheresoftware.b4a;

/**
 * Stand-in for B4A's AbsObjectWrapper (B4A runtime, not served): a B4A type that holds the Android
 * or Java object it wraps.
 */
public class AbsObjectWrapper<T> {
    private T object;

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    /** Puts the object into the wrapper. */
    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }

    public boolean IsInitialized() {
        return object != null;
    }
}
