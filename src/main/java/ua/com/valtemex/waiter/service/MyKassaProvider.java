package ua.com.valtemex.waiter.service;

import android.net.Uri;

/**
 * The waiter's open orders as the server last listed them.
 */
public class MyKassaProvider extends TableProvider {
    public static final Uri CONTENT_URI =
            Uri.parse("content://ua.com.valtemex.waiter.MyKassaProvider/kassa");

    public MyKassaProvider() {
        super("kassa", "ter INTEGER, num INTEGER, sum TEXT, stl INTEGER, akt INTEGER, stat TEXT, "
                + "skid TEXT, dat TEXT");
    }
}
