/*
 * An adapter over the caller's ArrayList of list_notif, which it edits in place. A null entry
 * renders as a bare ProgressBar row, and any other entry as a view_list_notif row with title, body
 * and date. A pager calls addNullData while a page loads, removeNull when the reply comes, and
 * addData with the new page. Each of these sends the matching notify call, so RecyclerView updates
 * only the touched range.
 */
package co.fensavo.NOTIFIKASI;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.fensavo.R;

import java.util.ArrayList;

/**
 * Notification rows. A null item is the loading row shown while the next page is requested.
 */
public class Recycler_Notifikasi extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_LOADING = 0;
    private static final int VIEW_NOTIF = 1;

    private Activity activity;
    /**
     * The list is the caller's own list, held by reference, so edits made elsewhere also need a
     * notify call before they show.
     */
    private ArrayList<list_notif> list_notif;

    /** tipe says which list this is (SudahDibaca passes 1); every list shows the same rows. */
    public Recycler_Notifikasi(Activity activity, ArrayList<list_notif> list_notif, int tipe) {
        this.activity = activity;
        this.list_notif = list_notif;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_LOADING) {
            // The loading row needs no view lookups, so an empty anonymous holder around a new
            // ProgressBar is enough.
            return new RecyclerView.ViewHolder(new ProgressBar(activity)) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_notif, parent, false);
        return new ViewNotif(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType gives a ViewNotif holder only to positions with a non-null item, so the
        // loading row is never bound here.
        if (holder instanceof ViewNotif) {
            list_notif notif = list_notif.get(position);
            ((ViewNotif) holder).txt_judul.setText(notif.getJudul_notif());
            ((ViewNotif) holder).txt_isi.setText(notif.getIsi_notif());
            ((ViewNotif) holder).txt_tanggal.setText(notif.getTanggal());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return list_notif.get(position) == null ? VIEW_LOADING : VIEW_NOTIF;
    }

    @Override
    public int getItemCount() {
        return list_notif.size();
    }

    public void addNullData() {
        list_notif.add(null);
        notifyItemInserted(list_notif.size() - 1);
    }

    public void removeNull() {
        int akhir = list_notif.size() - 1;
        // Only a trailing null is removed. On an empty list, or when the last item is a real
        // notification, nothing changes, so an extra call is harmless.
        if (akhir >= 0 && list_notif.get(akhir) == null) {
            list_notif.remove(akhir);
            notifyItemRemoved(akhir);
        }
    }

    public void addData(ArrayList<list_notif> data) {
        int awal = list_notif.size();
        list_notif.addAll(data);
        // The notify starts at the old size. For example, 8 rows plus a page of 3 notifies
        // positions 8 to 10, and an empty page notifies a range of length 0.
        notifyItemRangeInserted(awal, data.size());
    }

    private class ViewNotif extends RecyclerView.ViewHolder {
        TextView txt_judul;
        TextView txt_isi;
        TextView txt_tanggal;

        public ViewNotif(@NonNull View itemView) {
            super(itemView);
            txt_judul = (TextView) itemView.findViewById(R.id.txt_judul_notif);
            txt_isi = (TextView) itemView.findViewById(R.id.txt_isi_notif);
            txt_tanggal = (TextView) itemView.findViewById(R.id.txt_tanggal_notif);
        }
    }
}
