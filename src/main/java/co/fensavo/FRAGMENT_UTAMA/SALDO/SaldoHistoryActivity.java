/*
 * An Activity subclass with no members, so it behaves as a plain Activity.
 */
package co.fensavo.FRAGMENT_UTAMA.SALDO;

import android.app.Activity;

public class SaldoHistoryActivity extends Activity {
}
