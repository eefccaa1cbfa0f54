/*
 * Drives the menu screen in demo mode, where panels, items and prices come with the app instead of
 * from a server. Each test builds MainActivity through demoMain, then works its keys, panels,
 * keypad and dialogs. It checks the resulting labels, MyAppl's panel, level and rsd fields, and
 * the rows of the local order table. One test calls the menu service directly to check that queued
 * requests keep their answers apart, and one measures real text layout at three screen sizes.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ua.com.valtemex.waiter.service.MyContentProvider;
import ua.com.valtemex.waiter.service.MyIntentService;

/** Demo mode and the menu screen: jobs 3 and 5 to 9. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {

    @Test
    public void demoShowsBundledPanelsAndMenu() {
        MainActivity main = demoMain();
        assertEquals("Salads", panel(main, 1));
        assertEquals("Specials", panel(main, 12));
        assertEquals("Kitchen", ((Button) main.findViewById(R.id.btn_Menu)).getText().toString());
        assertEquals("Greek salad", item(main, 1));
        assertEquals("Olives", item(main, 5));
        // Container 3 holds no item in this panel, so its key is blank.
        assertEquals("", item(main, 3));
        // a tap on the sum offers the landing page
        main.findViewById(R.id.frame_Summa).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void panelsSwitchLevelsAndSets() {
        MainActivity main = demoMain();
        // Tapping another panel shows its items; tapping the panel already shown moves it one
        // level down, from Greek salad to Vinaigrette at level 2.
        tapPanel(main, 2);
        assertEquals("Borscht", item(main, 1));
        tapPanel(main, 1);
        assertEquals("Greek salad", item(main, 1));
        tapPanel(main, 1);
        assertEquals("Vinaigrette", item(main, 1));
        assertEquals(2, MyAppl.level);
        // A long tap on the panel goes back one level, here from 2 to 1.
        main.findViewById(R.id.panel_1).findViewById(R.id.btnPanelName).performLongClick();
        runServices();
        assertEquals("Greek salad", item(main, 1));
        main.findViewById(R.id.btn_Menu).performClick();
        runServices();
        // The menu button switches to the other set, whose panels are numbered from 13 and whose
        // button then reads Bar.
        assertEquals(13, MyAppl.panel);
        assertEquals("Coffee", panel(main, 1));
        assertEquals("Bar", ((Button) main.findViewById(R.id.btn_Menu)).getText().toString());
        assertEquals("Espresso", item(main, 1));
        // below level 1 comes level 3, which the demo has no menu for
        main.findViewById(R.id.panel_1).findViewById(R.id.btnPanelName).performLongClick();
        runServices();
        assertEquals(3, MyAppl.level);
        assertEquals("", item(main, 1));
    }

    @Test
    public void tapsAddToTheOrder() {
        MainActivity main = demoMain();
        tapItem(main, 1);
        // A second tap on the same item adds to its row instead of adding a new row, so intkol
        // reaches 2000 while the key's count label reads 2.
        tapItem(main, 1);
        tapItem(main, 5);
        assertEquals("1001 2000 0|1004 500 0|", rows());
        assertEquals("191.00", ((TextView) main.findViewById(R.id.lbl_main_Summa)).getText().toString());
        assertEquals("2", label(main, 1, R.id.lblKol));
    }

    @Test
    public void keypadSetsAndDeletesAnItem() {
        MainActivity main = demoMain();
        ActivityController<KeyActivity> keypad = openKeypad(main, 2);
        KeyActivity key = keypad.get();
        key.findViewById(R.id.but_2).performClick();
        key.findViewById(R.id.but_Dec).performClick();
        // The decimal key opens a list dialog; entry 5 turns the typed 2 into 2.50.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        key.findViewById(R.id.but_Msg).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // a turn of the device keeps what was typed
        key = keypad.recreate().get();
        assertEquals("2.50", ((TextView) key.findViewById(R.id.lbl_Kolvo)).getText().toString());
        assertEquals("No onion", ((TextView) key.findViewById(R.id.lbl_Msg)).getText().toString());
        key.findViewById(R.id.but_OK).performClick();
        // OK finishes the keypad with a result; returnResult hands it to the menu screen, which
        // writes row 1002 2500 0.
        returnResult(main, key);
        assertEquals("1002 2500 0|", rows());
        assertEquals("2.50", label(main, 2, R.id.lblKol));
        assertEquals("No onion", label(main, 2, R.id.lblMsg));

        key = openKeypad(main, 2).get();
        // Delete ends the keypad with a result that removes the row, so the order is empty again
        // and its sum is back to 0.00.
        key.findViewById(R.id.but_del).performClick();
        returnResult(main, key);
        assertEquals("", rows());
        assertEquals("0.00", ((TextView) main.findViewById(R.id.lbl_main_Summa)).getText().toString());

        // 2.1 typed with a step of 0.5 gives 1.050
        key = openKeypad(main, 5).get();
        key.findViewById(R.id.but_2).performClick();
        key.findViewById(R.id.but_Dec).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        key.findViewById(R.id.but_OK).performClick();
        returnResult(main, key);
        // kol keeps the count as text, while intkol keeps the integer the other assertions read,
        // 2500 for 2.50.
        assertEquals("1.05|", column(MyContentProvider.CONTENT_URI, "kol"));
    }

    /** Requests that Android queues together reach one service instance; each answer holds only its own items. */
    @Test
    public void queuedMenuRequestsAnswerOnlyTheirOwnItems() {
        // demo is switched on by hand because this test builds the service alone, without any
        // screen.
        MyAppl.demo = true;
        // One instance handles both intents, as Android does with intents queued for an
        // IntentService.
        MyIntentService service = Robolectric.buildIntentService(MyIntentService.class).create().get();
        assertEquals("[Borscht, Chicken soup]", menuAnswer(service, "/menu.php?panel=2&level=1").toString());
        // Panel 1 gives 4 items, and none of panel 2's two items carry over into this answer.
        assertEquals(4, menuAnswer(service, "/menu.php?panel=1&level=1").size());
    }

    @Test
    public void splitStartsNewRows() {
        MainActivity main = demoMain();
        tapItem(main, 1);
        main.findViewById(R.id.btn_Rasdel).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the split raises rsd to 1, so the next tap opens a new row with rsd 1 instead
        // of adding to the row with rsd 0.
        assertEquals(1, MyAppl.rsd);
        tapItem(main, 1);
        assertEquals("1001 1000 0|1001 1000 1|", rows());
    }

    @Test
    public void findOpensThePanelAndTapsTheItem() {
        MainActivity main = demoMain();
        // A single letter is refused with a toast; a text that matches nothing gives a different
        // toast.
        find(main, "c");
        assertEquals(main.getString(R.string.enter_two_simbol), ShadowToast.getTextOfLatestToast());
        find(main, "nothing like it");
        assertEquals(main.getString(R.string.find_is_null), ShadowToast.getTextOfLatestToast());
        // Upper case still finds Caprese; picking the first hit opens its panel at level 2 and
        // taps it, adding row 1012 1000 0.
        find(main, "CAPR");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        runServices();
        assertEquals(2, MyAppl.level);
        assertEquals("Caprese", item(main, 2));
        assertEquals("1012 1000 0|", rows());
    }

    /** On a phone at two densities and on a tablet, each name fits its key and a tapped key's labels show. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keysShowTheirNamesCountsAndPrices() {
        for (String screen : new String[]{"w360dp-h640dp-port-mdpi", "w360dp-h640dp-port-xxhdpi", "w600dp-h960dp-port-mdpi"}) {
            RuntimeEnvironment.setQualifiers(screen);
            // @Before runs once per test, so the statics are reset again for each screen size
            // before MainActivity is built.
            resetProcess();
            MainActivity main = demoMain();
            // Container 3 is left out because it holds no item.
            for (int n : new int[]{1, 2, 4, 5}) {
                // The laid-out text must fit inside the button's height less its padding, or the
                // name would be cut off.
                Button key = main.findViewById(containerId(n)).findViewById(R.id.btnTovarName);
                assertTrue(screen + " " + key.getText(), key.getLayout().getHeight()
                        <= key.getHeight() - key.getTotalPaddingTop() - key.getTotalPaddingBottom());
            }
            tapItem(main, 5);
            View frame = main.findViewById(containerId(5));
            // After a tap, the count and price labels of item 5 must show, hold text and sit above
            // the key.
            assertTrue(screen, shownOver(frame, R.id.lblKol, R.id.btnTovarName));
            assertTrue(screen, shownOver(frame, R.id.lblPrice, R.id.btnTovarName));
            assertTrue(screen, shownOver(main.findViewById(R.id.panel_1), R.id.lblLevel, R.id.btnPanelName));
        }
    }

    private static boolean shownOver(View frame, int label, int button) {
        TextView text = frame.findViewById(label);
        // The label must be visible and non-empty, and its Z must be at least the button's, so
        // that it draws on top of the button rather than under it.
        return text.isShown() && text.length() > 0 && text.getZ() >= frame.findViewById(button).getZ();
    }

    private void find(MainActivity main, String text) {
        main.findViewById(R.id.btn_Findname).performClick();
        typeInDialog(R.id.HandMsg_editText, text);
        runServices();
    }
    private ActivityController<KeyActivity> openKeypad(MainActivity main, int position) {
        main.findViewById(containerId(position)).findViewById(R.id.btnTovarName).performLongClick();
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        // Peeked, not taken, so returnResult later finds the same intent.
        return Robolectric.buildActivity(KeyActivity.class, intent).setup();
    }
    private List<String> menuAnswer(MyIntentService service, String command) {
        // onHandleIntent is protected, so it is called by reflection; type 3 with a menu command
        // asks for one panel's items at one level.
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class,
                new Intent().putExtra("type", 3).putExtra("command", command)));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Broadcasts pile up across calls, so the last one is this call's answer.
        return sent.get(sent.size() - 1).getStringArrayListExtra("EXTRA_DATA3");
    }
    private void tapPanel(MainActivity main, int n) {
        main.findViewById(panelId(n)).findViewById(R.id.btnPanelName).performClick();
        runServices();
    }
}
