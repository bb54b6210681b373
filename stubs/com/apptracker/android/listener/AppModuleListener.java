// Stand-in for the Leadbolt AppTracker SDK (not served here): callbacks the stub never calls.
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String placement);

    void onModuleFailed(String placement, String error, boolean willRetry);

    void onModuleClosed(String placement, boolean fullyWatched);

    void onModuleClicked(String placement);

    void onModuleCached(String placement);
}
