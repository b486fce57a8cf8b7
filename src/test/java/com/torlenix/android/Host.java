package com.torlenix.android;

import android.provider.Settings;

import androidx.startup.InitializationProvider;

import com.kbeanie.multipicker.utils.AMPFileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import stubs.MediaStoreProvider;
import stubs.PromoServer;

/**
 * The host's part of a run, as Android and the outside world would provide it: the promo-server stand-in on
 * loopback with RetroClient's URL setting pointed at it, the MediaStore stand-in, and the manifest's providers.
 */
public final class Host {
    private static PromoServer server;

    public static void start() throws IOException {
        if (server == null) {
            server = new PromoServer(new File(System.getProperty("promo.root", "stubs/promo")));
            server.start();
        }
        System.setProperty("promo.url", server.url());
        // A device has an ANDROID_ID; Robolectric leaves it empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(AMPFileProvider.class);
    }
}
