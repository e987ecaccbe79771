/*
 * An Activity subclass with no members, so it behaves as a plain Activity.
 */
package co.fensavo.AKUN.CHAT;

import android.app.Activity;

public class SemuaChatActivity extends Activity {
}
