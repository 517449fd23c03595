package c8;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class c_2 extends MainCoroutineDispatcher implements Delay {
    private c_2() {
    }

    /**
     * The marker is never read; it only gives public access to the private no-argument
     * constructor.
     */
    public c_2(DefaultConstructorMarker marker) {
        this();
    }

    // Delegates to the interface's default implementation.
    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }
}
