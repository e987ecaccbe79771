// Stand-in for the app's server on this machine (the helpclient string points here). It answers
// POST akun/get_notif.php from the notifications in stubs/server/notifikasi.tsv: those with the
// request's id_user and status, skipping "sort" of them, 8 at most, or {"data":[{"status":"none"}]}
// when none is left.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppServer {
    public static final int PORT = 8717;
    private static final int HALAMAN = 8;

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/akun/get_notif.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] balas = getNotif(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                        .toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, balas.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(balas);
                }
            }
        });
        server.start();
        return server;
    }

    private static HashMap<String, String> form(String body) {
        HashMap<String, String> data = new HashMap<>();
        for (String pasangan : body.split("&")) {
            String[] kv = pasangan.split("=", 2);
            if (kv.length == 2) {
                data.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return data;
    }

    private static JSONObject getNotif(HashMap<String, String> data) throws IOException {
        List<String> baris = Files.readAllLines(Paths.get("stubs/server/notifikasi.tsv"), StandardCharsets.UTF_8);
        String[] kolom = baris.get(0).split("\t");
        int lewati = Integer.parseInt(data.getOrDefault("sort", "0"));
        JSONArray hasil = new JSONArray();
        try {
            for (String b : baris.subList(1, baris.size())) {
                String[] isi = b.split("\t");
                JSONObject notif = new JSONObject();
                for (int i = 0; i < kolom.length; i++) {
                    notif.put(kolom[i], isi[i]);
                }
                if (notif.getString("id_user").equals(data.get("id_user")) && notif.getString("status").equals(data.get("status"))
                        && lewati-- <= 0 && hasil.length() < HALAMAN) {
                    hasil.put(notif);
                }
            }
            if (hasil.length() == 0) {
                hasil.put(new JSONObject().put("status", "none"));
            }
            return new JSONObject().put("data", hasil);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
