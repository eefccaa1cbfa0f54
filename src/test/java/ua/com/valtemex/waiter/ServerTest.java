package ua.com.valtemex.waiter;

import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;

import java.io.File;

import restaurant.RestaurantServer;

/** Runs the restaurant server stand-in on a free loopback port, set in the app's settings. */
public abstract class ServerTest extends AppTest {
    protected RestaurantServer server;

    @Before
    public void startServer() throws Exception {
        server = new RestaurantServer(0, new File("stubs/server/restaurant.xml"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ipAdr", "127.0.0.1:" + server.port()).putString("phpBase", "waiter").commit();
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }
}
