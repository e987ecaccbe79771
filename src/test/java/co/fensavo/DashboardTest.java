/*
 * Robolectric tests that drive Dashboard against a local HTTP server from AppServer, started
 * before each test and stopped after it. buka writes the "akun" preferences that GueUtils reads,
 * then launches the activity. The helpers poll the main looper while OkHttp answers on its own
 * threads, scroll the notification view, and tap menu rows by tujuan. The tests cover the first
 * notification page, paging to the end, empty or broken replies, an unreachable server, menu rows
 * and icons, tap targets logged in and logged out, and the choice of top-up dialog.
 */
package co.fensavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.fensavo.AKUN.AlamatSaya;
import co.fensavo.AKUN.CHAT.SemuaChatActivity;
import co.fensavo.AKUN.FavoriteActivity;
import co.fensavo.AKUN.InformasiUser;
import co.fensavo.AKUN.ListHalamanActivity;
import co.fensavo.AKUN.PromoActivity;
import co.fensavo.DATA_OBJEK.list_listmenu;
import co.fensavo.FRAGMENT_UTAMA.SALDO.SaldoHistoryActivity;
import co.fensavo.KONFIRMASI.KeranjangBelanja;
import co.fensavo.NOTIFIKASI.SudahDibaca;
import co.fensavo.RECYCLE_OLAH.Recycler_Akun;
import co.fensavo.Referral.ReferralActivity;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private HttpServer server;
    private Dashboard activity;

    @Before
    public void nyalakanServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void matikanServer() {
        // serverTakTerjangkau stops the server itself and nulls the field, so this check keeps it
        // from being stopped a second time.
        if (server != null) {
            server.stop(0);
        }
    }

    private void buka(String id_user) {
        // These values are written before the activity is built, so everything that reads "akun"
        // during setup sees this user. nama_saldo and total_saldo feed the dialog texts that
        // ketukDeposit checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("akun", Context.MODE_PRIVATE).edit()
                .putString("id_user", id_user).putString("nama_saldo", "Fensa Poin").putString("total_saldo", "25000").commit();
        // setup() runs create, start and resume and makes the activity visible, so both
        // RecyclerViews get laid out.
        activity = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    private RecyclerView rv(int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** Waits for the notification list to hold this many items, and returns what it holds. */
    private int baris(int jumlah) throws InterruptedException {
        RecyclerView notif = rv(R.id.rv_sudah_dibaca);
        // Replies come on OkHttp's threads and are posted to the main looper. The loop sleeps 20
        // ms and drains the looper, up to 250 times (about 5 s), until the count matches.
        for (int i = 0; i < 250 && (notif.getAdapter() == null || notif.getAdapter().getItemCount() != jumlah); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // -1 marks "no adapter yet" as distinct from an empty list, so baris(0) passes only once
        // an adapter is attached.
        return notif.getAdapter() == null ? -1 : notif.getAdapter().getItemCount();
    }

    private String judulNotif(int posisi) {
        View row = rv(R.id.rv_sudah_dibaca).getChildAt(posisi);
        // The child index is used as the row position, which holds while every row is laid out
        // from the first one, as mulai's count of 8 children shows.
        return ((TextView) row.findViewById(R.id.txt_judul_notif)).getText().toString();
    }

    private void gulirKeBawah() {
        NestedScrollView nested = (NestedScrollView) activity.findViewById(R.id.nested_notif);
        // Scrolling to 0 first ensures the next scrollTo changes the position, so the listener
        // fires even when the view already sat at the bottom. NestedScrollView clamps the full
        // child height to its real bottom.
        nested.scrollTo(0, 0);
        nested.scrollTo(0, nested.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View menu(int posisi) {
        RecyclerView akun = rv(R.id.rv_akun);
        // Scrolling the position into layout first lets findViewHolderForAdapterPosition find a
        // holder after the looper runs. A row off screen would have none, and the call would give
        // null.
        akun.scrollToPosition(posisi);
        shadowOf(Looper.getMainLooper()).idle();
        return akun.findViewHolderForAdapterPosition(posisi).itemView;
    }

    /** Taps the menu entry with this tujuan: headings stand before 1, 5 and 12. */
    private void ketuk(int tujuan) {
        // Adds one step for each heading placed before the entry. For example, tujuan 3 is
        // position 3, tujuan 7 is position 8, and tujuan 12 is position 14.
        menu(tujuan + (tujuan >= 12 ? 2 : tujuan >= 5 ? 1 : 0)).findViewById(R.id.linier_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mulai() throws Exception {
        buka("7");
        assertTrue(rv(R.id.rv_akun).getChildCount() > 0);
        // The first page fills 8 rows, AppServer's page size, with no loading row left behind.
        assertEquals(8, baris(8));
        assertEquals(8, rv(R.id.rv_sudah_dibaca).getChildCount());
        assertEquals("Pesanan 1 dikirim", judulNotif(0));
        // progress_notif2 is hidden once the first page is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_notif2).getVisibility());
    }

    @Test
    public void halamanBerikutnyaSampaiHabis() throws Exception {
        buka("7");
        assertEquals(8, baris(8));
        gulirKeBawah();
        // The scroll appends the null loading row, making 9, and its view is the bare ProgressBar
        // at index 8.
        assertEquals(9, baris(9));
        assertTrue(rv(R.id.rv_sudah_dibaca).getChildAt(8) instanceof ProgressBar);
        // Advancing the paused looper's clock by 1.5 s lets delayed main-thread work run. The next
        // page then brings 3 rows, 8 + 3 = 11, with the loading row gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(11, baris(11));
        assertEquals("Pesanan 9 dikirim", judulNotif(8));
        assertFalse(rv(R.id.rv_sudah_dibaca).getChildAt(10) instanceof ProgressBar);

        // sort 16 finds nothing: "none" ends paging, and a further scroll asks nothing.
        gulirKeBawah();
        // The loading row is appended again, 11 + 1 = 12, and is removed when the "none" reply
        // arrives, leaving 11.
        assertEquals(12, baris(12));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(11, baris(11));
        gulirKeBawah();
        // The count is read straight away, since no request and no loading row follow this scroll.
        assertEquals(11, rv(R.id.rv_sudah_dibaca).getAdapter().getItemCount());
    }

    @Test
    public void balasanKosongAtauRusak() throws Exception {
        new SudahDibaca().checkUlang();
        buka("none");
        // With id "none", the list ends up attached but empty, and no toast appears.
        assertEquals(0, baris(0));
        assertNull(ShadowToast.getTextOfLatestToast());

        SudahDibaca fragment = (SudahDibaca) activity.getSupportFragmentManager().findFragmentById(R.id.frame_notif);
        // The fragment is fed replies directly. An empty data array and a body that is not JSON
        // each give the retry toast.
        fragment.onTaskCompleted("{\"data\":[]}", 1);
        assertEquals("Silahkan ulangi kembali", ShadowToast.getTextOfLatestToast());
        // Clearing the first toast makes the next assert prove that a new toast was shown.
        ShadowToast.reset();
        fragment.onTaskCompleted("<html>", 1);
        assertEquals("Silahkan ulangi kembali", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverTakTerjangkau() throws Exception {
        // Stopping the server before launch makes each request fail. Nulling the field keeps
        // matikanServer from stopping it again.
        server.stop(0);
        server = null;
        buka("7");
        final boolean[] timeout = {false};
        HashMap<String, String> data = new HashMap<>();
        data.put("url", activity.getString(R.string.helpclient) + "akun/get_notif.php");
        new OkhttpRequester(activity, data, 1, new AsyncTaskCompleteListener() {
            @Override
            public void onTaskCompleted(String hasil, int codeAPI) {
            }

            @Override
            public void onTimeOut() {
                timeout[0] = true;
            }
        });
        // onTimeOut is posted with runOnUiThread from OkHttp's thread, so the main looper must be
        // drained, in the same way baris polls, before the flag can flip.
        for (int i = 0; i < 250 && !timeout[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(timeout[0]);
        // With no reply, the fragment never sets an adapter and progress_notif2 stays visible.
        assertNull(rv(R.id.rv_sudah_dibaca).getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_notif2).getVisibility());
    }

    @Test
    public void barisMenuDanIkon() {
        buka("7");
        // Position 0 is the "Belanja" heading. Position 1, Produk, has type 0 and keeps its
        // divider. Position 4, Promo, has type 1 and loses it.
        assertEquals("Belanja", ((TextView) menu(0).findViewById(R.id.txt_akun)).getText().toString());
        assertEquals(View.VISIBLE, menu(1).findViewById(R.id.id_viewakun).getVisibility());
        assertEquals(View.GONE, menu(4).findViewById(R.id.id_viewakun).getVisibility());
        assertNull(ImageViewCompat.getImageTintList((android.widget.ImageView) menu(1).findViewById(R.id.icon_list)));

        // An icon from path_url gets the colorPrimary tint.
        ArrayList<list_listmenu> list = new ArrayList<>();
        list.add(new list_listmenu("1", "Produk", "http://localhost:8717/ikon.png", R.drawable.ic_menu, 0, 1));
        Recycler_Akun adapter = new Recycler_Akun(activity, list, true);
        // The holder is created against rv_akun as parent but never attached, so this checks the
        // adapter's binding on its own.
        Recycler_Akun.ViewHolder holder = adapter.onCreateViewHolder(rv(R.id.rv_akun), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(activity.getColor(R.color.colorPrimary), ImageViewCompat.getImageTintList(
                (android.widget.ImageView) holder.itemView.findViewById(R.id.icon_list)).getDefaultColor());

        // The same row reused for a default icon drops the tint.
        list.add(new list_listmenu("2", "Kategori", "", R.drawable.ic_menu, 0, 2));
        // Position 1 is bound into the same holder, as RecyclerView does when it recycles a row.
        adapter.onBindViewHolder(holder, 1);
        assertNull(ImageViewCompat.getImageTintList((android.widget.ImageView) holder.itemView.findViewById(R.id.icon_list)));
    }

    @Test
    public void ketukSaatMasuk() {
        buka("7");
        // The array is indexed by tujuan, and index 0 is unused. The loop skips the nulls at 10,
        // which opens a dialog, and at 17, which finishes the activity.
        Class<?>[] tujuan = {null, Detail_Barang.class, KategoriActivity.class, KostumPage.class, PromoActivity.class,
                KeranjangBelanja.class, InformasiUser.class, AlamatSaya.class, SemuaChatActivity.class,
                FavoriteActivity.class, null, SaldoHistoryActivity.class, ListHalamanActivity.class,
                KontakActivity.class, PeraturanActivity.class, SettingsActivity.class, AboutActivity.class,
                null, ReferralActivity.class};
        String[] extra = {null, "id_barang", "id_kategori", "id_page"};
        for (int t = 1; t <= 18; t++) {
            if (tujuan[t] == null) {
                continue;
            }
            ketuk(t);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("tujuan " + t, tujuan[t].getName(), intent.getComponent().getClassName());
            // Only tujuan 1 to 3 carry an id extra, named by extra[t]. Its value is the tujuan, as
            // Dashboard builds the ids.
            if (t <= 3) {
                assertEquals(String.valueOf(t), intent.getStringExtra(extra[t]));
            }
        }
        ketuk(6);
        // Tujuan 6 is started for a result with request code 888.
        assertEquals(888, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        ketuk(17);
        // Tujuan 17 finishes the Dashboard instead of starting an activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ketukSaatBelumMasuk() {
        buka("none");
        // When logged out, 5, 6 and 7 all lead to LoginActivity. Only 5 and 7 show the login
        // toast.
        for (int t : new int[]{5, 6, 7}) {
            ShadowToast.reset();
            ketuk(t);
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(t == 6 ? null : "Silahkan login terlebih dulu", ShadowToast.getTextOfLatestToast());
        }
        // Logged out, tujuan 10 only shows the toast: it opens no activity and no dialog.
        ketuk(10);
        assertEquals("Silahkan login terlebih dulu", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ketukDeposit() {
        buka("7");
        // A pending top-up picks DialogKonfirmasiTopup, found by its class-name tag. Its title
        // joins "Topup " and nama_saldo.
        activity.getSharedPreferences("akun", Context.MODE_PRIVATE).edit().putBoolean("status_topup", true).commit();
        ketuk(10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DialogKonfirmasiTopup") != null);
        assertEquals("Topup Fensa Poin", shadowOf(dialog).getTitle().toString());

        dialog.dismiss();
        // Without a pending top-up, the plain DialogTopup shows total_saldo as "Saldo: 25000".
        activity.getSharedPreferences("akun", Context.MODE_PRIVATE).edit().putBoolean("status_topup", false).commit();
        ketuk(10);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DialogTopup") != null);
        assertEquals("Saldo: 25000", shadowOf(dialog).getMessage().toString());
    }
}
