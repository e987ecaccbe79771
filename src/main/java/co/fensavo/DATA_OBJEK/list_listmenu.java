package co.fensavo.DATA_OBJEK;

/**
 * One account menu entry. tipe_tampilan picks the row layout in Recycler_Akun, tujuan what a tap
 * opens; default_id is the drawable shown when path_url is empty.
 */
public class list_listmenu {
    private String id;
    private String judul_menu;
    private String path_url;
    private int default_id;
    private int tipe_tampilan;
    private int tujuan;

    public list_listmenu(String id, String judul_menu, String path_url, int default_id, int tipe_tampilan, int tujuan) {
        this.id = id;
        this.judul_menu = judul_menu;
        this.path_url = path_url;
        this.default_id = default_id;
        this.tipe_tampilan = tipe_tampilan;
        this.tujuan = tujuan;
    }

    public String getId() {
        return id;
    }

    public String getJudul_menu() {
        return judul_menu;
    }

    public String getPath_url() {
        return path_url;
    }

    public int getDefault_id() {
        return default_id;
    }

    public int getTipe_tampilan() {
        return tipe_tampilan;
    }

    public int getTujuan() {
        return tujuan;
    }
}
