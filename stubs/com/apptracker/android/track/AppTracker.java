// Stand-in for the Leadbolt AppTracker SDK (not served here): caching marks a placement ready, loadModule prints one line.
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashMap;
import java.util.Map;

public class AppTracker {
    private static String apiKey;
    private static final Map<String, String> cached = new HashMap<String, String>();

    /**
     * The listener is dropped, so no callback fires, unlike the real SDK, which reports through
     * it.
     */
    public static void setModuleListener(AppModuleListener listener) {
    }

    public static void startSession(Context context, String apiKey, boolean autoCache) {
        AppTracker.apiKey = apiKey;
    }

    public static void loadModuleToCache(Context context, String placement) {
        cached.put(placement, apiKey);
    }

    public static boolean isAdReady(String placement) {
        return cached.containsKey(placement);
    }

    public static void loadModule(Context context, String placement) {
        if (cached.containsKey(placement)) {
            System.out.println("leadbolt " + placement + " shown: " + cached.get(placement));
        }
    }
}
