/*
 * Routes the process ON_START event to MakerApplication.onMoveToForeground without reflection; all
 * other events do nothing.
 */
package com.bramerel.sharekit;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MakerApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MakerApplication mReceiver;

    public MakerApplication_LifecycleAdapter(MakerApplication receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // MakerApplication has no ON_ANY handler, so this pass returns at once; a supplied logger
        // may also refuse the ON_START call below.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
