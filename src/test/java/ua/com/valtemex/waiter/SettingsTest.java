/*
 * Drives the settings screen from the start screen and checks that the other screens see what it
 * stores. The server address and base name must reach MyAppl and the start screen's first service
 * request, and a panel font choice must scale MainActivity's panel buttons. SettingsActivity is
 * opened from the start screen's settings button. openHeader picks a header from its list,
 * clickPreference clicks a row of the fragment that the header shows, and type fills in and
 * confirms the edit dialog that the click opens. idle runs between the steps so that posted work
 * finishes before the next step.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import ua.com.valtemex.waiter.service.MyIntentService;

/** Job 4: the settings screen, and the screens that read what it writes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    @Test
    public void serverSettingsReachTheStartScreen() {
        network(ConnectivityManager.TYPE_WIFI);
        StartActivity start = launch();
        start.findViewById(R.id.btn_Sett_st).performClick();
        SettingsActivity settings = open(shadowOf(start).getNextStartedActivity());
        // The asserts on MyAppl below show that row 0 of header 1 takes the server address and row
        // 1 takes the base name.
        SettingsActivity dataSync = openHeader(settings, 1);
        type(dataSync, 0, "127.0.0.1:8080");
        type(dataSync, 1, "base2");

        // A fresh start screen reads the new settings. Its services are not run here, so it still
        // shows the try-connect message and OK stays disabled.
        start = launch();
        assertEquals(start.getString(R.string.msg_try_connect),
                ((TextView) start.findViewById(R.id.lblStart_st)).getText().toString());
        assertFalse(start.findViewById(R.id.btn_OK_st).isEnabled());
        assertEquals("127.0.0.1:8080", MyAppl.ipAddress);
        assertEquals("base2", MyAppl.phpDataBase);
        // The service request is only queued, so its intent can still be read: with a network
        // present, the start screen first asks for /pers.php.
        Intent asked = shadowOf(start).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), asked.getComponent().getClassName());
        assertEquals("/pers.php", asked.getStringExtra("command"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void panelFontScalesThePanelButtons() {
        StartActivity start = launch();
        start.findViewById(R.id.btn_Sett_st).performClick();
        SettingsActivity general = openHeader(open(shadowOf(start).getNextStartedActivity()), 0);
        // Row 1 of the general header opens the panel font choice, and item 3 is the choice that
        // the later assert reads back as 140.
        clickPreference(general, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idle();

        start.findViewById(R.id.btn_OK_st).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        runServices();
        assertEquals(140, MyAppl.scaleFontPanel);
        Button salads = main.findViewById(R.id.panel_1).findViewById(R.id.btnPanelName);
        assertEquals("Salads", salads.getText().toString());
        // 14 is taken as the panel button's base size in sp, scaled by scaledDensity. Under the
        // xhdpi qualifier the density is 2 and the font scale is 1, so 14 * 2 = 28 px, and 140
        // percent gives 28 * 1.4 = 39.2 px.
        float base = main.getResources().getDisplayMetrics().scaledDensity * 14;
        assertEquals(base * 1.4f, salads.getTextSize(), 0.01f);
    }

    private static SettingsActivity open(Intent intent) {
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** On one pane, the header's fragment replaces the list in the same activity. */
    private static SettingsActivity openHeader(SettingsActivity settings, int header) {
        idle();
        shadowOf(settings.getListView()).performItemClick(header);
        idle();
        return settings;
    }

    private static void clickPreference(SettingsActivity settings, int position) {
        // The preference fragment that the header opened is taken to be the first fragment the
        // manager holds.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        shadowOf(list).performItemClick(position);
        // a frame passes, so the dialog's window is attached and can take posted work
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void type(SettingsActivity settings, int position, String text) {
        clickPreference(settings, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        // The positive button saves the typed text to the preference, and idle lets the posted
        // work finish before the next step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
