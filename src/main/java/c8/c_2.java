package c8;

import b8.b1_2;
import b8.f2_2;
import b8.t0_2;

import u7.g_2;

public abstract class c_2 extends f2_2 implements t0_2 {
    private c_2() {
    }

    /**
     * The marker is never read; it only gives public access to the private no-argument
     * constructor.
     */
    public c_2(g_2 marker) {
        this();
    }

    // Delegates to the interface's default implementation.
    @Override
    public b1_2 Y(long timeMillis, Runnable block, m7.g_2 context) {
        return t0_2.a_2.a(this, timeMillis, block, context);
    }
}
