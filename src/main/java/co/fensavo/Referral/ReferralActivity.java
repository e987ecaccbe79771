/*
 * Declares an Activity subclass with an empty body, so it keeps Activity's behaviour.
 */
package co.fensavo.Referral;

import android.app.Activity;

public class ReferralActivity extends Activity {
}
