/*
 * Shows the user's already-read notifications in a RecyclerView inside a NestedScrollView, fetched
 * page by page from the server's get_notif.php with status "sudah_dibaca". getDataBaca sends the
 * first request with code 1, and onLoadMore sends later ones with code 2. onTaskCompleted gets
 * both replies: code 1 goes to addData, which builds the adapter, layout manager and scroll
 * listener, and code 2 goes to data_sort, which appends to that adapter. Paging therefore needs
 * addData to have run first, and the sort field carries the offset between requests.
 */
package co.fensavo.NOTIFIKASI;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.fensavo.AsyncTaskCompleteListener;
import co.fensavo.FRAGMENT_UTAMA.InfiniteScrollRecycle;
import co.fensavo.GueUtils;
import co.fensavo.OkhttpRequester;
import co.fensavo.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class SudahDibaca extends Fragment implements AsyncTaskCompleteListener, InfiniteScrollRecycle.OnLoadMoreListener {
    private RecyclerView rvView;
    private NestedScrollView nested;
    private ProgressBar progress_notif;

    private LinearLayoutManager layoutManager;

    InfiniteScrollRecycle infiniteScrollRecycle;

    Recycler_Notifikasi adapter;
    /**
     * Offset sent as "sort". It starts at 0 and onLoadMore raises it by 8 before each further
     * request, so successive pages ask for 0, 8, 16 and so on.
     */
    int sort = 0;


    public SudahDibaca() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sudah_dibaca, container, false);

        nested = (NestedScrollView) view.findViewById(R.id.nested_notif);
        progress_notif = (ProgressBar) view.findViewById(R.id.progress_notif2);
        rvView = (RecyclerView) view.findViewById(R.id.rv_sudah_dibaca);

        // Starts the first fetch once the views are bound, since the reply hides progress_notif
        // and fills rvView.
        getDataBaca();
        return view;
    }

    public void getDataBaca() {
        HashMap<String, String> data = new HashMap<>();
        data.put("url", getString(R.string.helpclient) + "akun/get_notif.php");

        data.put("r", getActivity().getString(R.string.width_sign_title));
        data.put("id_user", GueUtils.id_user(getActivity()));
        data.put("status", "sudah_dibaca");
        data.put("sort", String.valueOf(sort));
        // Request code 1 comes back through onTaskCompleted, which hands the reply to addData to
        // build the list.
        new OkhttpRequester(getActivity(), data, 1, this);
    }

    @Override
    public void onTaskCompleted(String hasil, int codeAPI) {
        // Hidden for every reply and before any parsing, so the spinner also goes away when the
        // JSON fails to parse.
        progress_notif.setVisibility(View.GONE);
        if (codeAPI == 1) {
            addData(hasil);
        } else if (codeAPI == 2) {
            data_sort(hasil);
            // Called after each code-2 reply, including the end-of-data case where data_sort has
            // already called it.
            infiniteScrollRecycle.setLoaded();
        }
    }

    @Override
    public void onTimeOut() {

    }


    private void addData(String hasil) {
        ArrayList<list_notif> hasilData = new ArrayList<list_notif>();

        try {
            JSONObject reader = new JSONObject(hasil);
            JSONArray dataArray = reader.getJSONArray("data");
            // An empty data array makes getJSONObject(0) throw, and the catch then shows the retry
            // toast.
            JSONObject dataPertama = dataArray.getJSONObject(0);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject data = dataArray.getJSONObject(i);
                // Only the first element's status is checked, so a "none" there leaves the list
                // empty for every row.
                if (!dataPertama.optString("status").equals("none")) {
                    hasilData.add(new list_notif(
                            data.optString("id_notifikasi"),
                            data.optString("judul_notif"),
                            data.optString("isi_notif"),
                            data.optString("tipe_tujuan"),
                            data.optString("tujuan"),
                            data.optString("tanggal"),
                            true, false
                    ));

                }
                // These run on every loop pass, so the adapter attached last holds all parsed
                // rows. With a "none" first element it gets an empty list.
                adapter = new Recycler_Notifikasi(getActivity(), hasilData, 1);
                layoutManager = new LinearLayoutManager(getContext());
                infiniteScrollRecycle = new InfiniteScrollRecycle(layoutManager, this);

                // Paging is driven by scroll changes of the NestedScrollView, not by scrolling of
                // the RecyclerView itself.
                nested.setOnScrollChangeListener(infiniteScrollRecycle);
                rvView.setLayoutManager(layoutManager);
                rvView.setHasFixedSize(false);
                rvView.setAdapter(adapter);
            }

        } catch (JSONException e) {
            Toasty.warning(getActivity(), "Silahkan ulangi kembali", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoadMore() {
        rvView.post(new Runnable() {
            @Override
            public void run() {
                // Adds a placeholder row, which data_sort removes with removeNull before appending
                // the next page.
                adapter.addNullData();
            }
        });
        // After 1500 ms the next page is requested only if the fragment is still visible.
        // Otherwise sort stays unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisible()) {
                    sort = sort + 8;
                    HashMap<String, String> data = new HashMap<>();
                    data.put("url", getString(R.string.helpclient) + "akun/get_notif.php");
                    data.put("r", getActivity().getString(R.string.width_sign_title));
                    data.put("id_user", GueUtils.id_user(getActivity()));
                    data.put("status", "sudah_dibaca");
                    data.put("sort", String.valueOf(sort));
                    // Code 2 routes the reply to data_sort.
                    new OkhttpRequester(getActivity(), data, 2, SudahDibaca.this);
                }
            }
        }, 1500);
    }


    private void data_sort(String hasil) {
        // The placeholder from onLoadMore is dropped before parsing, so it is removed even when
        // the reply fails to parse.
        adapter.removeNull();
        ArrayList<list_notif> hasilData = new ArrayList<list_notif>();

        try {
            JSONObject reader = new JSONObject(hasil);
            JSONArray dataArray = reader.getJSONArray("data");
            JSONObject dataPertama = dataArray.getJSONObject(0);
            // A "none" status on the first element marks the end of data: nothing is appended and
            // infiniteScrollRecycle is told through addEndOfRequests.
            if (dataPertama.optString("status").equals("none")) {
                infiniteScrollRecycle.setLoaded();
                infiniteScrollRecycle.addEndOfRequests();
            } else {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject data = dataArray.getJSONObject(i);
                    hasilData.add(new list_notif(
                            data.optString("id_notifikasi"),
                            data.optString("judul_notif"),
                            data.optString("isi_notif"),
                            data.optString("tipe_tujuan"),
                            data.optString("tujuan"),
                            data.optString("tanggal"),
                            true, false
                    ));
                }
                adapter.addData(hasilData);
            }

        } catch (JSONException e) {
            Toasty.warning(getActivity(), "Silahkan ulangi kembali", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Redraws the current rows without fetching. It does nothing before the first reply has built
     * the adapter.
     */
    public void checkUlang(){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
