/*
 * An Activity subclass with no members, so it behaves as a plain Activity.
 */
package co.fensavo.KONFIRMASI;

import android.app.Activity;

public class KeranjangBelanja extends Activity {
}
