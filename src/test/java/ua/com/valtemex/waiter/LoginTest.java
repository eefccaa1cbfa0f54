/*
 * Checks login against the server. A right password sets the person and opens a menu filled from
 * the server, and a wrong one closes the start screen. With no Wi-Fi, or with no answer from the
 * server, the start screen explains why on its label. runServices lets each server answer arrive
 * before the checks run.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: login against the restaurant server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Test
    public void rightPasswordOpensTheMenuFromTheServer() {
        StartActivity start = enter("1234");
        assertEquals(7, MyAppl.person);
        assertEquals("Olena", MyAppl.personName);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        runServices();
        // The first panel, the first item and the first message all come from the server's answer,
        // so they can be read only after runServices.
        assertEquals("Starters", panel(main, 1));
        assertEquals("Bruschetta", item(main, 1));
        assertEquals("No ice", MyAppl.messageList.get(0));
    }

    @Test
    public void wrongPasswordClosesTheScreen() {
        StartActivity start = enter("0000");
        assertEquals(start.getString(R.string.password_false), ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        // 0 is the value resetProcess set, so no person was stored.
        assertEquals(0, MyAppl.person);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void noWiFiKeepsEnterDisabled() {
        // A connected mobile network counts as no Wi-Fi for the start screen.
        network(ConnectivityManager.TYPE_MOBILE);
        StartActivity start = launch();
        runServices();
        assertEquals(start.getString(R.string.label_noWiFi_start),
                ((TextView) start.findViewById(R.id.lblStart_st)).getText().toString());
        assertFalse(start.findViewById(R.id.btn_OK_st).isEnabled());
    }

    @Test
    public void noAnswerShowsTheServerAddress() throws Exception {
        server.stop();
        StartActivity start = launch();
        runServices();
        assertEquals(start.getString(R.string.error_http) + "127.0.0.1:" + server.port(),
                ((TextView) start.findViewById(R.id.lblStart_st)).getText().toString());
        // The address is appended directly to error_http, so the string itself must end with the
        // separating space.
        assertTrue(start.getString(R.string.error_http).endsWith(" "));
    }
}
