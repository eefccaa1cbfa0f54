/*
 * Base class for tests that need a running RestaurantServer. Before each test it starts one on a
 * free loopback port, points the app's ipAdr and phpBase preferences at it and turns the network
 * to Wi-Fi, and it closes the server after the test. enter drives the start screen through its
 * first server round trip and leaves the password typed into the login dialog. login calls enter,
 * builds the MainActivity that the start screen asked for and runs the services that activity
 * queued.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import restaurant.RestaurantServer;

/** Runs the restaurant server stand-in on a free loopback port, set in the app's settings. */
public abstract class ServerTest extends AppTest {
    protected RestaurantServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the OS pick a free port, which server.port() reads back just below for the
        // ipAdr preference.
        server = new RestaurantServer(0, new File("stubs/server/restaurant.xml"));
        // commit writes the preferences synchronously, so they are stored before any test launches
        // an activity that reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ipAdr", "127.0.0.1:" + server.port()).putString("phpBase", "waiter").commit();
        network(ConnectivityManager.TYPE_WIFI);
        // the device's notification sound, which ZakazActivity plays on a sent order
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Logs in as Olena and opens the menu screen. */
    protected MainActivity login() {
        StartActivity start = enter("1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        runServices();
        return main;
    }

    protected StartActivity enter(String password) {
        StartActivity start = launch();
        Button ok = start.findViewById(R.id.btn_OK_st);
        // OK is still disabled because the queued service requests have not run yet; after
        // runServices the label must hold the restaurant name, which shows the server was reached.
        assertFalse(ok.isEnabled());
        runServices();
        assertEquals("Riverside Bistro", ((TextView) start.findViewById(R.id.lblStart_st)).getText().toString());
        assertEquals(start.getString(R.string.Enter), ok.getText().toString());
        ok.performClick();
        // The OK click opens a list dialog whose first item is picked, and a second dialog then
        // takes the password.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        typeInDialog(R.id.Stol_editText, password);
        return start;
    }
}
