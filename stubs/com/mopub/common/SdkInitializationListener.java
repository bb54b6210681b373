// Stand-in for the MoPub SDK (not served here): callback the stub never calls.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
