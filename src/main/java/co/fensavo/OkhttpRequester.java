package co.fensavo;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts every entry of data but "url" as a form to data.get("url") at once. The reply body goes to
 * onTaskCompleted with the caller's code, a failed call to onTimeOut, both on the main thread.
 */
public class OkhttpRequester {
    private static final OkHttpClient client = new OkHttpClient();

    public OkhttpRequester(final Activity activity, HashMap<String, String> data, final int code, final AsyncTaskCompleteListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> isi : data.entrySet()) {
            if (!isi.getKey().equals("url")) {
                form.add(isi.getKey(), isi.getValue());
            }
        }
        Request request = new Request.Builder().url(data.get("url")).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTimeOut();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String hasil = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskCompleted(hasil, code);
                    }
                });
            }
        });
    }
}
