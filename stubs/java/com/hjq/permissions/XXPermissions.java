/*
 * Stand-in for XXPermissions that does the real check and request, through the activity's result
 * registry instead of the library's own fragment. request() checks the permissions: when all are
 * granted it calls onGranted(all, true) at once. Otherwise, from a ComponentActivity, it asks the
 * system for the missing ones and, when the answer comes (onRequestPermissionsResult), calls
 * onGranted(granted, false) if some are granted and onDenied(denied, doNotAskAgain) for the rest,
 * doNotAskAgain being true when for some denied permission no rationale is to be shown (the system
 * will not ask again). From any other Context nothing can be asked: onDenied(missing, false) at
 * once.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        List<String> missing = notGranted();
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.onDenied(missing, false);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) context;
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    List<String> denied = notGranted();
                    List<String> granted = new ArrayList<>(permissions);
                    granted.removeAll(denied);
                    boolean doNotAskAgain = false;
                    for (String permission : denied) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            doNotAskAgain = true;
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, doNotAskAgain);
                    }
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private List<String> notGranted() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
