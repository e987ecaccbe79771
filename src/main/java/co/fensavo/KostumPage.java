/*
 * An Activity subclass with no members, so it behaves as a plain Activity.
 */
package co.fensavo;

import android.app.Activity;

public class KostumPage extends Activity {
}
