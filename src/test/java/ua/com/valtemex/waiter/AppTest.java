package ua.com.valtemex.waiter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Does the host's part: starts the launcher activity as Android would, and runs each service
 * the app starts, then lets the main looper deliver the app's broadcasts.
 */
public abstract class AppTest {
    protected Context context;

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
        idle();
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends IntentService> cls = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildIntentService(cls, intent).create().handleIntent();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
