package ua.com.valtemex.waiter.service;

import android.net.Uri;

/**
 * The local order table: one row an item of the order being built.
 */
public class MyContentProvider extends TableProvider {
    public static final Uri CONTENT_URI =
            Uri.parse("content://ua.com.valtemex.waiter.MyContentProvider/zakaz");

    public MyContentProvider() {
        super("zakaz", "cod INTEGER, name TEXT, kol TEXT, intkol INTEGER, price TEXT, rsd INTEGER, "
                + "msg TEXT, ofc INTEGER, stl INTEGER, ter INTEGER, dop INTEGER, kolup INTEGER");
    }
}
