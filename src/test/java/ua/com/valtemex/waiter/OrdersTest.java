/*
 * Runs the send, add-on, bill, discount and control-print flows against the server after logging
 * in. Several tests first record an order at table 5 straight on the server with server.answer on
 * an insert path. That way the tables screen already has one open order, which lists as N 1-1.
 * Results are checked on screen, in the server's own answers read with the same call, and in the
 * kassa table.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ua.com.valtemex.waiter.service.MyKassaProvider;
import ua.com.valtemex.waiter.service.MyIntentSendService;

/** Jobs 10 to 12 against the restaurant server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ServerTest {

    @Test
    public void sendOpensANewOrderAtTheTable() {
        MainActivity main = login();
        tapItem(main, 1);
        tapItem(main, 1);
        ZakazActivity zakaz = open(main, R.id.btn_Zakaz, ZakazActivity.class);
        // Table 0 is refused just as an empty number is.
        sendToTable(zakaz, "0");
        assertEquals(zakaz.getString(R.string.label_stl_err), ShadowToast.getTextOfLatestToast());
        sendToTable(zakaz, "5");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        runServices();
        // After confirming and running the send service, the dialog title reports success;
        // confirming it empties the local order.
        assertEquals(zakaz.getString(R.string.label_resp_Yes), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        runServices();
        assertEquals("", rows());
        // The server's list for ofc=7 now holds order 1 at table 5 with sum 130.00.
        assertTrue(server.answer("/waiter/kassa.php?ofc=7").contains(
                "<item ter=\"1\" num=\"1\" sum=\"130.00\" stl=\"5\" akt=\"0\""));
    }

    @Test
    public void dopListsTheTablesOpenOrdersAndAddsToOne() {
        // Records an order at table 5 on the server before login, so the add-on list has something
        // to show.
        server.answer("/waiter/insert.php?data=502*1000*0*&ofc=7&stl=5&ter=0&dop=0");
        MainActivity main = login();
        tapItem(main, 1);
        ZakazActivity zakaz = open(main, R.id.btn_Zakaz, ZakazActivity.class);
        sendToTable(zakaz, "5");
        // The neutral button asks for the table's open orders instead of opening a new order.
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        ListView open = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(1, open.getCount());
        assertTrue(open.getItemAtPosition(0).toString().contains("N 1-1"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        runServices();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Order 1 on the server now has two lines: the recorded one and the one just added.
        assertEquals(2, lines(1));
    }

    @Test
    public void openOrdersShowTheDetailAndPrintTheControl() {
        // Like the other recorded orders, but with a message on the line.
        server.answer("/waiter/insert.php?data=502*2000*0*No+ice&ofc=7&stl=5&ter=0&dop=0");
        StolActivity stol = open(login(), R.id.btn_Stoly, StolActivity.class);
        assertEquals(1, ((ListView) stol.findViewById(R.id.my_stoly_view)).getCount());
        KassaActivity kassa = openOrder(stol, 0);
        assertEquals("5", ((TextView) kassa.findViewById(R.id.text_STL)).getText().toString());
        assertEquals("140.00", ((TextView) kassa.findViewById(R.id.text_SUM)).getText().toString());
        ListView lines = kassa.findViewById(R.id.my_kassa_view);
        assertEquals(1, lines.getCount());
        assertTrue(lines.getItemAtPosition(0).toString().contains("Hummus"));

        stol.findViewById(R.id.butKontr).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Only the start request is checked: the print service is not run here, so its intent
        // stays queued.
        Intent print = shadowOf(stol).getNextStartedService();
        assertEquals(MyIntentSendService.class.getName(), print.getComponent().getClassName());
        assertEquals("/kontr.php", print.getStringExtra("command"));
    }

    @Test
    public void preCheckBillsTheOrder() {
        server.answer("/waiter/insert.php?data=502*1000*0*&ofc=7&stl=5&ter=0&dop=0");
        StolActivity stol = open(login(), R.id.btn_Stoly, StolActivity.class);
        KassaActivity kassa = openOrder(stol, 0);
        // Kept to check that the list's old cursor is closed once the orders are read again.
        Cursor shown = ((CursorAdapter) ((ListView) stol.findViewById(R.id.my_stoly_view)).getAdapter()).getCursor();
        kassa.findViewById(R.id.but_RUN).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        returnResult(stol, kassa);
        // returnResult lets the tables screen react to the bill; the orders are then read again
        // only after the looper clock moves on 2 s.
        rereadAfterTwoSeconds();
        // One open order is left, and its stat is now the Score string.
        assertEquals(kassa.getString(R.string.Score) + "|", column(MyKassaProvider.CONTENT_URI, "stat"));
        assertTrue(shown.isClosed());
    }

    @Test
    public void discountCardBillsWithItsDiscount() {
        server.answer("/waiter/insert.php?data=502*1000*0*&ofc=7&stl=5&ter=0&dop=0");
        StolActivity stol = open(login(), R.id.btn_Stoly, StolActivity.class);
        KassaActivity kassa = openOrder(stol, 0);
        try {
            // The scan result is taken from this property, which holds for the whole JVM; finally
            // clears it so later tests see no scan.
            System.setProperty("barcode.scan", "12345");
            scanCard(kassa);
            // The first value is refused with a toast and the screen stays open; the second is
            // accepted, closes the screen and leaves the order's skid at -10%.
            assertEquals(kassa.getString(R.string.discount_false), ShadowToast.getTextOfLatestToast());

            System.setProperty("barcode.scan", "4820000000017");
            scanCard(kassa);
            assertTrue(kassa.isFinishing());
            returnResult(stol, kassa);
            rereadAfterTwoSeconds();
            assertEquals(kassa.getString(R.string.Discount) + " -10%|", column(MyKassaProvider.CONTENT_URI, "skid"));
        } finally {
            System.clearProperty("barcode.scan");
        }
    }

    @Test
    public void dopFixesTheParentOfTheNextSend() {
        server.answer("/waiter/insert.php?data=502*1000*0*&ofc=7&stl=5&ter=0&dop=0");
        MainActivity main = login();
        StolActivity stol = open(main, R.id.btn_Stoly, StolActivity.class);
        KassaActivity kassa = openOrder(stol, 0);
        // DZK with confirmation sends the chosen order back through the tables screen, which
        // closes. The menu screen then shows that order as the add-on target, along with its
        // table.
        kassa.findViewById(R.id.but_DZK).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        returnResult(stol, kassa);
        assertTrue(stol.isFinishing());
        String dop = main.getString(R.string.Dop) + " N 1-1";
        assertEquals(dop, ((TextView) main.findViewById(R.id.lbl_main_top)).getText().toString());
        assertEquals(main.getString(R.string.st_stol) + "5", ((TextView) main.findViewById(R.id.lbl_main_center)).getText().toString());

        tapItem(main, 2);
        ZakazActivity zakaz = open(main, R.id.btn_Zakaz, ZakazActivity.class);
        assertTrue(((TextView) zakaz.findViewById(R.id.txt_zakaz)).getText().toString().startsWith(dop));
        // No table number is typed here; the neutral button sends the new item to the target
        // order.
        zakaz.findViewById(R.id.butSEND).performClick();
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        runServices();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        runServices();
        assertEquals(2, lines(1));
        // The add-on target is cleared once the send completes.
        assertEquals(0, (int) MyAppl.dopNum);
    }

    private void scanCard(KassaActivity kassa) {
        // The neutral button of the bill dialog starts the scan; runServices lets the card check
        // reach the screen.
        kassa.findViewById(R.id.but_RUN).performClick();
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        runServices();
    }

    /** The open orders are read again 2 s after a bill, so the server has made it. */
    private void rereadAfterTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        runServices();
    }

    private int lines(int num) {
        // Counts <item elements: an answer with two of them splits into three pieces, which gives
        // 2.
        return server.answer("/waiter/zakaz.php?ter=1&num=" + num).split("<item").length - 1;
    }
}
