/*
 * Adapter for an account menu list. Each list_listmenu item is drawn either as a title row or as a
 * clickable menu row with an icon, and a click on a menu row opens the screen chosen by its tujuan
 * code. getItemViewType returns the item's tipe_tampilan, and onCreateViewHolder turns that into
 * one of two holder kinds. onBindViewHolder fills the holder and wires the click to aksiKlik with
 * the item's tujuan and id. The hosting Activity is used to load images, start screens and show
 * toasts, and for the top-up case it must be a Dashboard so its fragment manager can be reached.
 */
package co.fensavo.RECYCLE_OLAH;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.fensavo.AKUN.AlamatSaya;
import co.fensavo.AKUN.CHAT.SemuaChatActivity;
import co.fensavo.AKUN.FavoriteActivity;
import co.fensavo.AKUN.InformasiUser;
import co.fensavo.AKUN.ListHalamanActivity;
import co.fensavo.AKUN.PromoActivity;
import co.fensavo.AboutActivity;
import co.fensavo.DATA_OBJEK.list_listmenu;
import co.fensavo.Dashboard;
import co.fensavo.Detail_Barang;
import co.fensavo.DialogKonfirmasiTopup;
import co.fensavo.DialogTopup;
import co.fensavo.FRAGMENT_UTAMA.SALDO.SaldoHistoryActivity;
import co.fensavo.GueUtils;
import co.fensavo.KONFIRMASI.KeranjangBelanja;
import co.fensavo.KategoriActivity;
import co.fensavo.KontakActivity;
import co.fensavo.KostumPage;
import co.fensavo.LoginActivity;
import co.fensavo.PeraturanActivity;
import co.fensavo.R;
import co.fensavo.Referral.ReferralActivity;
import co.fensavo.SettingsActivity;

import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class Recycler_Akun extends RecyclerView.Adapter<Recycler_Akun.ViewHolder> {
    /**
     * Host used as the Context for Picasso and colors, and as the launcher of every screen in
     * aksiKlik.
     */
    private Activity
            activity;
    /**
     * Menu items read by position on every bind and click. The reference is stored as given, so
     * the caller's list and this adapter's list are the same object.
     */
    private @NonNull
    ArrayList<list_listmenu> list_listmenu;
    /**
     * When true, icons loaded from path_url are tinted colorPrimary. Icons from default_id always
     * have their tint cleared.
     */
    private Boolean
            shouldTint = false;

    public Recycler_Akun(Activity activity, @NonNull ArrayList<list_listmenu> list_listmenu, Boolean shouldTint) {
        this.activity = activity;
        this.list_listmenu = list_listmenu;
        this.shouldTint = shouldTint;
    }

    @NonNull
    @Override
    public Recycler_Akun.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 1 share the menu-row layout and differ only in whether id_viewakun is shown.
        // Every other type, for example 2, gets the title layout.
        if (viewType == 0 || viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_akun, parent, false);
            return new ViewAkun(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_judul, parent, false);
            return new ViewJudul(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (holder instanceof ViewAkun) {
            try {
                ((ViewAkun) holder).txt_list.setText(list_listmenu.get(position).getJudul_menu());
                // A non-empty path_url loads the icon from that URL, and an empty one falls back
                // to the item's default_id. A null path_url throws here, and the outer catch then
                // leaves the row with only its title set.
                if (!list_listmenu.get(position).getPath_url().equals("")) {
                    Picasso.with(activity)
                            .load(list_listmenu.get(position).getPath_url())
                            .into(((ViewAkun) holder).icon_list);
                    try {
                        // Tint failures are swallowed so they do not stop the rest of the bind.
                        if (shouldTint) {
                            ImageViewCompat.setImageTintList(((ViewAkun) holder).icon_list,
                                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary)));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Clears any tint left by an earlier URL-icon row, since holders are reused
                    // across positions.
                    ImageViewCompat.setImageTintList(((ViewAkun) holder).icon_list, null);
                    Picasso.with(activity)
                            .load(list_listmenu.get(position).getDefault_id())
                            .into(((ViewAkun) holder).icon_list);
                }
                // Type 1 hides id_viewakun and type 0 shows it. This is the only difference
                // between the two row kinds.
                if (list_listmenu.get(position).getTipe_tampilan() == 1) {
                    ((ViewAkun) holder).id_viewakun.setVisibility(View.GONE);
                } else {
                    ((ViewAkun) holder).id_viewakun.setVisibility(View.VISIBLE);
                }

                ((ViewAkun) holder).linier_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is read again at click time using the position captured at
                        // bind, so whatever item is at that index when clicked decides the action.
                        aksiKlik(list_listmenu.get(position).getTujuan(), list_listmenu.get(position).getId());
                    }
                });
            } catch (Exception e) {
                // Any failure while binding a menu row is only logged. The row keeps whatever it
                // had already been given.
                e.printStackTrace();
            }
        } else if (holder instanceof ViewJudul) {
            ((ViewJudul) holder).txt_akun.setText(list_listmenu.get(position).getJudul_menu());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The item's tipe_tampilan is used directly as the view type that onCreateViewHolder
        // switches on.
        return list_listmenu.get(position).getTipe_tampilan();
    }

    @Override
    public int getItemCount() {
        // One row per list item, and title items count as rows too.
        return list_listmenu.size();
    }

    /**
     * Common base so onCreateViewHolder can return either row kind. onBindViewHolder tells them
     * apart with instanceof.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Title row: only txt_akun is set, from judul_menu, with no icon and no click handler.
     */
    private class ViewJudul extends ViewHolder {
        TextView txt_akun;

        public ViewJudul(@NonNull View itemView) {
            super(itemView);
            txt_akun = (TextView) itemView.findViewById(R.id.txt_akun);
        }
    }

    /**
     * Menu row holder. id_viewakun is looked up as a plain View because only its visibility is
     * changed.
     */
    private class ViewAkun extends ViewHolder {
        LinearLayout linier_list;
        ImageView icon_list;
        TextView txt_list;
        View id_viewakun;

        public ViewAkun(@NonNull View itemView) {
            super(itemView);
            linier_list = (LinearLayout) itemView.findViewById(R.id.linier_list);
            icon_list = (ImageView) itemView.findViewById(R.id.icon_list);
            txt_list = (TextView) itemView.findViewById(R.id.txt_list);
            id_viewakun = itemView.findViewById(R.id.id_viewakun);
        }
    }

    /**
     * kode is the item's id. It is passed as an extra only for
     * codes 1 to 3. Unlisted codes do nothing. Every branch catches its own exceptions, so a
     * failed launch is silent.
     */
    private void aksiKlik(int tujuan, String kode) {
        try {
            // Codes 1 to 3 open item, category and page screens with kode as the extra. The others
            // open fixed screens, some only after a login or account check.
            switch (tujuan) {
                case 1:
                    try {
                        Intent detail = new Intent(activity, Detail_Barang.class);
                        detail.putExtra("id_barang", kode);
                        activity.startActivity(detail);
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        Intent kategori = new Intent(activity, KategoriActivity.class);
                        kategori.putExtra("id_kategori", kode);
                        // lokasi is always false when opened from this menu.
                        kategori.putExtra("lokasi", false);
                        activity.startActivity(kategori);
                    } catch (Exception e) {
                    }
                    break;
                case 3:
                    //Page
                    try {
                        Intent page = new Intent(activity, KostumPage.class);
                        page.putExtra("id_page", kode);
                        activity.startActivity(page);
                    } catch (Exception e) {
                    }
                    break;
                case 4: //Promo
                    try {
                        Intent promo = new Intent(activity, PromoActivity.class);
                        activity.startActivity(promo);
                    } catch (Exception e) {
                    }
                    break;
                case 5: //Keranjang
                    try {
                        // An id_user of "none" counts as logged out: the login screen opens and a
                        // toast asks the user to log in, instead of opening KeranjangBelanja.
                        if (GueUtils.id_user(activity).equals("none")) {
                            Intent login = new Intent(activity, LoginActivity.class);
                            activity.startActivity(login);
                            Toasty.info(activity, "Silahkan login terlebih dulu", Toast.LENGTH_LONG).show();
                        } else {
                            Intent keranjang = new Intent(activity, KeranjangBelanja.class);
                            activity.startActivity(keranjang);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 6: //Login
                    try {
                        // Unlike code 5, logged-out users here get the login screen with no toast,
                        // and logged-in users get InformasiUser.
                        if (GueUtils.id_user(activity).equals("none")) {
                            Intent login = new Intent(activity, LoginActivity.class);
                            activity.startActivity(login);
                        } else {
                            Intent profil = new Intent(activity, InformasiUser.class);
                            // Started for a result with request code 888, which the hosting
                            // activity receives in its onActivityResult.
                            activity.startActivityForResult(profil, 888);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 7: // Alamat
                    try {
                        // onStatusAkunCheck gates this screen. When it returns false, nothing is
                        // opened from here.
                        if (GueUtils.onStatusAkunCheck(activity)) {
                            Intent alamat = new Intent(activity, AlamatSaya.class);
                            activity.startActivity(alamat);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 8: // Chating
                    try {
                        if (GueUtils.onStatusAkunCheck(activity)) {
                            Intent chat = new Intent(activity, SemuaChatActivity.class);
                            activity.startActivity(chat);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 9: //Tersimpan
                    try {
                        if (GueUtils.onStatusAkunCheck(activity)) {
                            Intent favorit = new Intent(activity, FavoriteActivity.class);
                            activity.startActivity(favorit);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 10: //Deposit
                    try {
                        // Logged-out users only get the toast. No login screen is opened, unlike
                        // code 5.
                        if (GueUtils.id_user(activity).equals("none")) {
                            Toasty.info(activity, "Silahkan login terlebih dulu", Toast.LENGTH_LONG).show();
                        } else {
                            // getStatusTopup picks the confirmation dialog over the top-up dialog.
                            // Both get a title of "Topup " plus the saldo name.
                            if (GueUtils.getStatusTopup(activity)) {
                                DialogKonfirmasiTopup konfirmasi = new DialogKonfirmasiTopup();
                                // The cast needs the host to be a Dashboard. Any other host throws
                                // here, and the catch leaves no dialog shown.
                                konfirmasi.display(((Dashboard) activity).getSupportFragmentManager(), "Topup " + GueUtils.getNamaSaldo(activity));
                            } else {
                                DialogTopup topupTambah = new DialogTopup();
                                // The top-up dialog also receives the current saldo total from
                                // GueUtils.
                                topupTambah.display(((Dashboard) activity).getSupportFragmentManager(), GueUtils.getTotalSaldo(activity), "Topup " + GueUtils.getNamaSaldo(activity));
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 11: //Riwayat deposit
                    try {
                        // Like codes 7 to 9, 15 and 18, this screen opens only when
                        // onStatusAkunCheck passes.
                        if (GueUtils.onStatusAkunCheck(activity)) {
                            Intent riwayat = new Intent(activity, SaldoHistoryActivity.class);
                            activity.startActivity(riwayat);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 12: //Halaman informasi
                    try {
                        Intent informasi = new Intent(activity, ListHalamanActivity.class);
                        activity.startActivity(informasi);
                    } catch (Exception e) {
                    }
                    break;
                case 13: //Kontak Kami
                    try {
                        Intent kontak = new Intent(activity, KontakActivity.class);
                        activity.startActivity(kontak);
                    } catch (Exception e) {
                    }
                    break;
                case 14: //Peraturan
                    try {
                        Intent peraturan = new Intent(activity, PeraturanActivity.class);
                        activity.startActivity(peraturan);
                    } catch (Exception e) {
                    }
                    break;
                case 15: //Setting
                    try {
                        if (GueUtils.onStatusAkunCheck(activity)) {
                            Intent setting = new Intent(activity, SettingsActivity.class);
                            activity.startActivity(setting);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 16: //About
                    try {
                        Intent about = new Intent(activity, AboutActivity.class);
                        activity.startActivity(about);
                    } catch (Exception e) {
                    }
                    break;
                case 17: //Close
                    try {
                        // Finishes the hosting activity itself instead of opening a screen.
                        activity.finish();
                    } catch (Exception e) {
                    }
                    break;
                case 18: //Referral
                    try {
                        if (GueUtils.onStatusAkunCheck(activity)) {
                            Intent referral = new Intent(activity, ReferralActivity.class);
                            activity.startActivity(referral);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }
}
