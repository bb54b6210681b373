// Stand-in for the StartApp SDK (not served here): base type for an ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
