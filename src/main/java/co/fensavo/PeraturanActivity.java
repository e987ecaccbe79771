/*
 * Declares an Activity subclass that adds no fields, methods or overrides.
 */
package co.fensavo;

import android.app.Activity;

public class PeraturanActivity extends Activity {
}
