/*
 * Builds the account menu in code, hands it to a Recycler_Akun in rv_akun, and puts a SudahDibaca
 * fragment into frame_notif. Each MENU title becomes an entry whose id and tujuan are its 1-based
 * position. A group heading is inserted before tujuan 1, 5 and 12.
 */
package co.fensavo;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.fensavo.DATA_OBJEK.list_listmenu;
import co.fensavo.NOTIFIKASI.SudahDibaca;
import co.fensavo.RECYCLE_OLAH.Recycler_Akun;

import java.util.ArrayList;

/**
 * The start: the account menu above the read notifications.
 */
public class Dashboard extends FragmentActivity {
    /** Menu titles by tujuan; the entries before 1, 5 and 12 get a heading first. */
    private static final String[] MENU = {"Produk", "Kategori", "Halaman", "Promo", "Keranjang", "Login",
            "Alamat", "Chat", "Tersimpan", "Deposit", "Riwayat Deposit", "Halaman Informasi",
            "Kontak Kami", "Peraturan", "Pengaturan", "Tentang", "Keluar", "Referral"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        ArrayList<list_listmenu> menu = new ArrayList<>();
        // tujuan runs from 1 to MENU.length, so MENU[tujuan - 1] reads each title once. The list
        // ends with 21 entries: 18 items and 3 headings.
        for (int tujuan = 1; tujuan <= MENU.length; tujuan++) {
            if (tujuan == 1 || tujuan == 5 || tujuan == 12) {
                // Headings have type 2, tujuan 0 and an empty id, and they shift the later
                // positions. For example, tujuan 5 sits at adapter position 6 and tujuan 12 at
                // position 14.
                menu.add(new list_listmenu("", tujuan == 1 ? "Belanja" : tujuan == 5 ? "Akun" : "Informasi", "", 0, 2, 0));
            }
            // The last entry of each group (type 1) has no divider.
            int tipe = tujuan == 4 || tujuan == 11 || tujuan == 18 ? 1 : 0;
            menu.add(new list_listmenu(String.valueOf(tujuan), MENU[tujuan - 1], "", R.drawable.ic_menu, tipe, tujuan));
        }
        RecyclerView rv_akun = (RecyclerView) findViewById(R.id.rv_akun);
        rv_akun.setLayoutManager(new LinearLayoutManager(this));
        rv_akun.setAdapter(new Recycler_Akun(this, menu, true));

        // On recreation the FragmentManager restores the fragment by itself. Adding it again would
        // stack a second one into frame_notif.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_notif, new SudahDibaca()).commit();
        }
    }
}
