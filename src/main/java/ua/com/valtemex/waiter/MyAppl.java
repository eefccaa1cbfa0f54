/*
 * Holds app-wide settings and shared data in static fields, and at start-up records the
 * Application instance and the screen metrics. Activities and fragments read and write these
 * fields directly, so values persist across screens within one process. KeyActivity and MyFragment
 * pass KeyDialog data to each other under KEYDIALOG_DATA.
 */
package ua.com.valtemex.waiter;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;

public class MyAppl extends Application {

    public static boolean allSoundOn = true;
    public static float screenDensity;
    public static int screenMax, screenMin;

    public static final String KASSADIALOG_DATA = "ua.com.valtemex.waiter.KassaDialog_to_KassaActivity";
    /**
     * Extra key under which a KeyDialog goes into KeyActivity and comes back in its result.
     */
    public static final String KEYDIALOG_DATA = "ua.com.valtemex.waiter.KeyDialog_to_KeyActivity";
    public static String[] panelName;
    public static String[] menuName;
    public static String restName = "Restaurant Retail Control", personName = "", phpDataBase = "";
    public static String ipAddress = "";
    /**
     * Preset messages shown by KeyActivity, where the last entry acts as the clear command. It has
     * no initial value, so it stays null until assigned.
     */
    public static ArrayList<String> messageList;
    public static boolean demo = false, printSchet = false;
    public static Uri ringtone;
    public static int person;
    public static Integer mainLayout, dopTer = 0, dopNum = 0, dopStl = 0;
    public static int rsd = 0, panel = 1, level = 1;
    public static boolean blokPanel = false;
    public static int scaleFontPanel = 100;
    public static int scaleFontFrgmt = 100;

    /**
     * Returns null until onCreate has run.
     */
    public static MyAppl getInstance(){
        return singleton;
    }

    private static MyAppl singleton;

    @Override
    public final void onCreate() {
        super.onCreate();
        singleton = this;

        mainLayout = R.layout.activity_main;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;
        int mw = displayMetrics.widthPixels;
        int mh = displayMetrics.heightPixels;
        // Stores the longer side as screenMax in either orientation, so 1080x1920 and 1920x1080
        // both give 1920 and 1080.
        if (mh < mw) {
            screenMax = mw;
            screenMin = mh;
        } else {
            screenMax = mh;
            screenMin = mw;
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

}
