package advertising;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly.
 */
public class UIHandler<T> extends Handler {
    protected WeakReference<T> ref;

    public UIHandler(T owner) {
        // Messages always run on the main thread, whichever thread builds the handler.
        super(Looper.getMainLooper());
        ref = new WeakReference<>(owner);
    }
}
