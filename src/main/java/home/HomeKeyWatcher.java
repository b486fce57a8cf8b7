/*
 * Forwards Home and recent-apps presses to one OnHomePressedListener. startWatch registers the
 * receiver on the given context, and each close-system-dialogs broadcast is then matched on its
 * reason extra. The listener is read on every broadcast, so setting or replacing it works before
 * or after startWatch.
 */
package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.torlenix.android.homeClick.OnHomePressedListener;

/**
 * Watches the system's close-system-dialogs broadcast, whose "reason" extra tells a Home press
 * ("homekey") from the recent-apps key ("recentapps").
 */
public class HomeKeyWatcher {

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // Broadcasts with no reason, and those that arrive before a listener is set, are
            // ignored; any other reason matches neither branch.
            if (reason == null || listener == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                listener.onHomeLongPressed();
            }
        }
    };

    public HomeKeyWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        // RECEIVER_EXPORTED lets this system broadcast reach the receiver on the API levels that
        // require an export flag.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }
}
