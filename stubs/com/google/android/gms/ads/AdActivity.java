// Stand-in for the Google Mobile Ads SDK (AdMob): the SDK's own screen for full-screen ads.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
