/*
 * An Activity subclass with no members, so it behaves as a plain Activity.
 */
package co.fensavo.AKUN;

import android.app.Activity;

public class ListHalamanActivity extends Activity {
}
