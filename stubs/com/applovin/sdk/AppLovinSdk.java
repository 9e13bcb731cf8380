// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.sdk;

import android.content.Context;

/** One SDK object per process; initialising it is immediate and tells the listener at once. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Initialises at once on the calling thread; the SDK initialises asynchronously.
        initialized = true;
        if (listener != null) {
            listener.onSdkInitialized();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Told once the SDK is initialised. */
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }
}
