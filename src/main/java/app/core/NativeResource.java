package app.core;

/**
 * Base for objects that own a native pointer released through release().
 */
public abstract class NativeResource extends ResourceBase {
    public volatile long nativePtr;

    public abstract long getNativePtr();

    public abstract int release();

    // Releases the native side when the object is collected
    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }
}
