/*
 * Declares an Activity subclass that defines nothing beyond what Activity provides.
 */
package co.fensavo;

import android.app.Activity;

public class SettingsActivity extends Activity {
}
