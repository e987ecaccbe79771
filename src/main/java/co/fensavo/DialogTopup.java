/*
 * A DialogFragment that keeps a title and a message in fields, shows itself, and builds an
 * AlertDialog with a single OK button from them. DialogKonfirmasiTopup reuses tampil with its own
 * message.
 */
package co.fensavo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Top-up dialog: shows itself with the title and the current balance.
 */
public class DialogTopup extends DialogFragment {
    private String judul;
    private String pesan;

    public void display(FragmentManager fragmentManager, String saldo, String title) {
        tampil(fragmentManager, title, "Saldo: " + saldo);
    }

    void tampil(FragmentManager fragmentManager, String title, String isi) {
        judul = title;
        pesan = isi;
        // The tag is the runtime class name, so a DialogKonfirmasiTopup is found under
        // "DialogKonfirmasiTopup", not under "DialogTopup".
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(judul)
                .setMessage(pesan)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
