package co.fensavo;

import androidx.fragment.app.FragmentManager;

/**
 * Shown instead of DialogTopup while a top-up waits for confirmation.
 */
public class DialogKonfirmasiTopup extends DialogTopup {
    public void display(FragmentManager fragmentManager, String title) {
        tampil(fragmentManager, title, "Topup menunggu konfirmasi");
    }
}
