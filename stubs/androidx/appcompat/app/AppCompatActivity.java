/*
 * Stand-in for androidx.appcompat's AppCompatActivity: the AAR can't go on a Maven class path and
 * its resources need aapt2. The app's screens use nothing of it beyond a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
