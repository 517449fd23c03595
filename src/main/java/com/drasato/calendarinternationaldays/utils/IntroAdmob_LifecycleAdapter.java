/*
 * Forwards process lifecycle events to IntroAdmob. The onAny pass returns at once, and only an
 * ON_START event reaches onMoveToForeground. When a logger is supplied, the call goes through only
 * if logger.approveCall allows it.
 */
package com.drasato.calendarinternationaldays.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Dispatches lifecycle events to the annotated methods of IntroAdmob. **/
public class IntroAdmob_LifecycleAdapter implements GeneratedAdapter {

    final IntroAdmob target;

    IntroAdmob_LifecycleAdapter(IntroAdmob target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                target.onMoveToForeground();
            }
            return;
        }
    }
}
