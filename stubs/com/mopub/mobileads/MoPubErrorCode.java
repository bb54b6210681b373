// Stand-in for the MoPub SDK (not served here): error codes (none are ever raised by the stub).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    UNSPECIFIED
}
