/* Stand-in for the igamecool (zlzs) channel SDK, which cannot be had here: only what ZlzsSdk calls. */
package com.igamecool.sdk;

import android.app.Activity;

public class IGPayActivity extends Activity {
}
