/*
 * Edits and clears the local order from the order screen. It then checks that, in demo mode,
 * sending an order or acting on the listed open orders ends at a demo toast and starts no service.
 * Screens are opened with the base class helpers, and each keypad result is handed back with
 * returnResult before the rows and sums are checked.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10 on the local order, and jobs 11 and 12 in demo mode. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreenTest extends AppTest {

    @Test
    public void orderScreenEditsAndClearsTheRows() {
        MainActivity main = demoMain();
        tapItem(main, 1);
        tapItem(main, 1);
        tapItem(main, 5);
        ZakazActivity zakaz = open(main, R.id.btn_Zakaz, ZakazActivity.class);
        ListView list = zakaz.findViewById(R.id.my_list_view);
        // Both taps on item 1 share one row, so three taps give two rows.
        assertEquals(2, list.getCount());
        assertEquals("191.00", ((TextView) zakaz.findViewById(R.id.summaZakaz)).getText().toString());

        // Kept so the test can check that the list's old cursor is closed once the edit brings in
        // a new one.
        Cursor shown = ((CursorAdapter) list.getAdapter()).getCursor();
        shadowOf(list).performItemClick(0);
        KeyActivity key = Robolectric.buildActivity(KeyActivity.class,
                shadowOf(zakaz).peekNextStartedActivityForResult().intent).setup().get();
        assertEquals("Greek salad", ((TextView) key.findViewById(R.id.lbl_Nominal)).getText().toString());
        key.findViewById(R.id.but_3).performClick();
        key.findViewById(R.id.but_OK).performClick();
        returnResult(zakaz, key);
        // Pressing 3 on the row that held 2000 leaves it at 5000, and the sum rises from 191.00 to
        // 447.50.
        assertEquals("1001 5000 0|1004 500 0|", rows());
        assertEquals("447.50", ((TextView) zakaz.findViewById(R.id.summaZakaz)).getText().toString());
        assertTrue(shown.isClosed());

        zakaz.findViewById(R.id.butCLR).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        runServices();
        assertEquals("", rows());
        // Clearing is confirmed through a dialog; it empties the table and closes the order
        // screen.
        assertTrue(zakaz.isFinishing());

        zakaz = open(main, R.id.btn_Zakaz, ZakazActivity.class);
        zakaz.findViewById(R.id.butSEND).performClick();
        // With no rows, SEND stops at a toast.
        assertEquals(zakaz.getString(R.string.label_zak_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void demoListsBundledOrdersAndSendsNothing() {
        MainActivity main = demoMain();
        tapItem(main, 1);
        ZakazActivity zakaz = open(main, R.id.btn_Zakaz, ZakazActivity.class);
        sendToTable(zakaz, "");
        // An empty table number is refused before anything is sent.
        assertEquals(zakaz.getString(R.string.label_stl_err), ShadowToast.getTextOfLatestToast());
        sendToTable(zakaz, "3");
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(zakaz.getString(R.string.label_demo_start), ShadowToast.getTextOfLatestToast());
        // In demo mode the send starts no service.
        assertNull(shadowOf(zakaz).getNextStartedService());

        StolActivity stol = open(main, R.id.btn_Stoly, StolActivity.class);
        ListView orders = stol.findViewById(R.id.my_stoly_view);
        assertEquals(2, orders.getCount());
        KassaActivity kassa = openOrder(stol, 0);
        assertEquals("17", ((TextView) kassa.findViewById(R.id.text_NUM)).getText().toString());
        assertEquals(3, ((ListView) kassa.findViewById(R.id.my_kassa_view)).getCount());
        // Reset so the toast checked next must come from this action, not from the matching one
        // shown above.
        ShadowToast.reset();
        kassa.findViewById(R.id.but_RUN).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(kassa.getString(R.string.label_demo_start), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The control print from the tables screen also ends at the demo toast.
        stol.findViewById(R.id.butKontr).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(kassa.getString(R.string.label_demo_start), ShadowToast.getTextOfLatestToast());
    }
}
