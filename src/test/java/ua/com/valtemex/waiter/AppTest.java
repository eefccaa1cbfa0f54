/*
 * Each test first gets the application context and MyAppl's static state reset in resetProcess. It
 * then steps through the app with helpers that click views, answer dialogs and build the next
 * screen from the intent the app itself started. After any step that can start services, the
 * helpers call runServices, so the screens see the services' broadcasts before the next assertion.
 * Other helpers read the results back from the order table and from the item and panel views.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.IntentService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import ua.com.valtemex.waiter.service.MyContentProvider;

/**
 * Does the host's part: starts the launcher activity as Android would, and runs each service
 * the app starts, then lets the main looper deliver the app's broadcasts.
 */
public abstract class AppTest {
    protected Context context;

    /**
     * MyAppl keeps its state in static fields, which can carry over from an earlier test in the
     * same process; each test starts from these values, with panel and level at 1 and no message
     * list.
     */
    @Before
    public void resetProcess() {
        context = RuntimeEnvironment.getApplication();
        MyAppl.person = 0;
        MyAppl.personName = "";
        MyAppl.demo = false;
        MyAppl.printSchet = false;
        MyAppl.rsd = 0;
        MyAppl.panel = 1;
        MyAppl.level = 1;
        MyAppl.blokPanel = false;
        MyAppl.dopTer = 0;
        MyAppl.dopNum = 0;
        MyAppl.dopStl = 0;
        MyAppl.messageList = null;
    }

    @SuppressWarnings("unchecked")
    protected StartActivity launch() {
        // Taken from the manifest's launcher entry, so the test starts whatever activity the app
        // declares; the cast below fails if that is not StartActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (StartActivity) Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected void runServices() {
        Intent intent;
        // Idles first so work already posted, such as a click handler, can queue its services
        // before the loop looks.
        idle();
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends IntentService> cls = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
                // create and handleIntent run onHandleIntent on this thread, so the work is done
                // before the next line; each queued intent gets a fresh service instance.
                Robolectric.buildIntentService(cls, intent).create().handleIntent();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // The service's broadcasts are delivered here, and a receiver may start another
            // service, which the loop then runs in turn; the loop stops once none is queued.
            idle();
        }
    }

    protected MainActivity demoMain() {
        StartActivity start = launch();
        start.findViewById(R.id.btn_OK_st).performClick();
        // The intent started by the OK press is built into a running MainActivity, and runServices
        // then fills its menu.
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        runServices();
        return main;
    }



    /** Taps a button that opens another screen, and starts that screen as Android would. */
    protected <T extends Activity> T open(Activity from, int button, Class<T> cls) {
        // Cleared first so the intent read below is the one this click started, not an earlier one
        // still queued.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        runServices();
        return screen;
    }

    protected KassaActivity openOrder(StolActivity stol, int position) {
        shadowOf((ListView) stol.findViewById(R.id.my_stoly_view)).performItemClick(position);
        runServices();
        // Peeked, not taken, so returnResult can still take this same intent when the order screen
        // finishes.
        Intent intent = shadowOf(stol).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(KassaActivity.class, intent).setup().get();
    }

    protected static void typeInDialog(int field, String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Send on the order screen, then the table number in its dialog. */
    protected static void sendToTable(ZakazActivity zakaz, String table) {
        zakaz.findViewById(R.id.butSEND).performClick();
        typeInDialog(R.id.Stol_editText, table);
    }

    protected void returnResult(Activity caller, Activity finished) {
        // Takes the caller's oldest outstanding for-result start and hands it the finished
        // screen's result code and data, as onActivityResult would get them; any services that
        // handling starts are then run.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        runServices();
    }


    protected void tapItem(MainActivity main, int n) {
        main.findViewById(containerId(n)).findViewById(R.id.btnTovarName).performClick();
        runServices();
    }

    protected static void clickDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    protected String rows() {
        StringBuilder out = new StringBuilder();
        // Rows come in _id order, each written as cod, intkol and rsd, e.g. 1001 2000 0| after two
        // taps on item 1.
        try (Cursor c = context.getContentResolver().query(MyContentProvider.CONTENT_URI,
                new String[]{"cod", "intkol", "rsd"}, null, null, "_id")) {
            while (c.moveToNext()) {
                out.append(c.getInt(0)).append(' ').append(c.getInt(1)).append(' ').append(c.getInt(2)).append('|');
            }
        }
        return out.toString();
    }

    /** One column of a provider's rows, each followed by "|". */
    protected String column(Uri uri, String column) {
        StringBuilder out = new StringBuilder();
        // No sort order is given, so rows come in the provider's own order.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            while (c.moveToNext()) out.append(c.getString(0)).append('|');
        }
        return out.toString();
    }

    protected static String item(MainActivity main, int n) {
        return label(main, n, R.id.btnTovarName);
    }

    protected static String label(MainActivity main, int n, int id) {
        return ((TextView) main.findViewById(containerId(n)).findViewById(id)).getText().toString();
    }

    protected static String panel(MainActivity main, int n) {
        return ((TextView) main.findViewById(panelId(n)).findViewById(R.id.btnPanelName)).getText().toString();
    }

    protected static int panelId(int n) {
        // Slot 0 is unused so n matches the on-screen numbering 1 to 12; any other n throws
        // ArrayIndexOutOfBoundsException.
        return new int[]{0, R.id.panel_1, R.id.panel_2, R.id.panel_3, R.id.panel_4, R.id.panel_5, R.id.panel_6,
                R.id.panel_7, R.id.panel_8, R.id.panel_9, R.id.panel_10, R.id.panel_11, R.id.panel_12}[n];
    }

    protected static int containerId(int n) {
        // Same scheme for the five item containers, n from 1 to 5.
        return new int[]{0, R.id.container1, R.id.container2, R.id.container3, R.id.container4, R.id.container5}[n];
    }

    protected void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks a connected network of the given type as active, e.g. TYPE_MOBILE to leave the
        // device without Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    protected static void idle() {
        // Runs what is due now on the main looper; delayed posts need idleFor, as OrdersTest uses.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
