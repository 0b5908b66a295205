/** Stand-in for the TV ads framework's FallbackImageActivity (not served): the screen that shows an ad's fallback images or its render error; a plain activity here. */
package com.google.android.tv.ads.controls;

import android.app.Activity;

public class FallbackImageActivity extends Activity {
}
