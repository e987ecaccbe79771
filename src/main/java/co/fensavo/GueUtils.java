package co.fensavo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Reads the account preferences ("akun") that the login and balance parts of the app write.
 */
public class GueUtils {
    private static SharedPreferences akun(Context ctx) {
        return ctx.getSharedPreferences("akun", Context.MODE_PRIVATE);
    }

    /** The logged-in user's id, or "none" when nobody is logged in. */
    public static String id_user(Context ctx) {
        return akun(ctx).getString("id_user", "none");
    }

    /** True when logged in; otherwise the login screen opens with a toast. */
    public static boolean onStatusAkunCheck(Activity activity) {
        if (!id_user(activity).equals("none")) {
            return true;
        }
        Toasty.info(activity, "Silahkan login terlebih dulu", Toast.LENGTH_LONG).show();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    /** True while a top-up waits for confirmation. */
    public static boolean getStatusTopup(Context ctx) {
        return akun(ctx).getBoolean("status_topup", false);
    }

    public static String getNamaSaldo(Context ctx) {
        return akun(ctx).getString("nama_saldo", "Saldo");
    }

    public static String getTotalSaldo(Context ctx) {
        return akun(ctx).getString("total_saldo", "0");
    }
}
