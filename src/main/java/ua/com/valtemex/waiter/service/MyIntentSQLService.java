/*
 * Keeps the local order table behind MyContentProvider in step with one order-line edit per
 * intent, then recomputes the order total and refreshes the main screen. onHandleIntent copies the
 * KeyDialog extra and the current MyAppl order context into fields. It then runs addRecord,
 * deleteAll or regueryKolMenu according to the "type" extra, and always finishes with
 * pereshetSumma, whose string goes through handlerMessage to MainActivity's static text views.
 * Each row stores its quantity twice: intkol in thousandths for arithmetic, and kol as the
 * formatted string from kolvoStrMili. regueryKolMenu broadcasts the per-dish quantities and
 * messages on ACTION_Zakaz_Update to receivers in this package.
 */
package ua.com.valtemex.waiter.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import ua.com.valtemex.waiter.MainActivity;
import ua.com.valtemex.waiter.MyAppl;
import ua.com.valtemex.waiter.R;
import ua.com.valtemex.waiter.contract.KeyDialog;

public class MyIntentSQLService extends IntentService {
    /**
     * Action of the package-local broadcast sent by regueryKolMenu; the three EXTRA keys below
     * carry its index-aligned lists of cod, intkol and msg.
     */
    public static final String ACTION_Zakaz_Update =
            "ua.com.valtemex.waiter.intentKey_zakaz_update";
    public static final String EXTRA_REQUERY_COD = "EXTRA_DATA_COD";
    public static final String EXTRA_REQUERY_KOL = "EXTRA_DATA_KOL";
    public static final String EXTRA_REQUERY_MSG = "EXTRA_DATA_MSG";

    /**
     * Rebuilt on every requery and set to null when the table is empty, so the broadcast then
     * carries null lists.
     */
    private ArrayList<Integer> reqrCod = new ArrayList<Integer>();
    private ArrayList<Integer> reqrKol = new ArrayList<Integer>();
    private ArrayList<String> reqrMsg = new ArrayList<String>();

    /**
     * Per-intent copies of the dialog line and of the MyAppl order context; IntentService handles
     * intents one at a time, so each onHandleIntent overwrites them before any method reads them.
     */
    private Integer cod = 0;
    private String name = null;
    private Integer kol = 0;
    private String price = null;
    private Integer rsd = 0;
    private String mesg = null;
    private Integer ofc = 0;
    private Integer stl = 0;
    private Integer ter = 0;
    private Integer dop = 0;
    private Integer kolUp = 0;

    final Handler handlerMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; onHandleIntent posts it at the end with the total as obj.
            if (msg.what == 1) {
                MainActivity.txtSumma.setText((String) msg.obj);
                // dopNum 0 means no additional bill is open, so the bill and table labels are
                // cleared or show the demo label; otherwise they show "terminal-number" and the
                // table.
                if(MyAppl.dopNum == 0){
                    MainActivity.txtDozk.setText("");
                    MainActivity.txtStol.setText("");
                    if(MyAppl.demo){
                        MainActivity.txtDozk.setText(getString(R.string.label_demo));
                    }
                }else{
                    MainActivity.txtDozk.setText(getString(R.string.Dop)
                            + " N " + MyAppl.dopTer + "-" + MyAppl.dopNum);
                    MainActivity.txtStol.setText(getString(R.string.st_stol) + MyAppl.dopStl);
                }
            }
        }
    };

    public MyIntentSQLService() {
        super("myDatanameSQL");
    }

    @Override public void onCreate(){
        super.onCreate();
    }

    @Override protected void onHandleIntent(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        // Every type dereferences this extra, so even types 2 and 3 must carry a KeyDialog.
        KeyDialog item = (KeyDialog) intent.getSerializableExtra("dataLine");
        cod = item.getCodDialog();
        name = item.getNameDialog();
        kol = item.getKolDialog();
        price = item.getPriceDialog();
        mesg = item.getMesgDialog();
        kolUp = item.getKolUpDialog();
        // The global order context is captured once per intent, so every write for this intent
        // uses the same rsd, person, dopStl, dopTer and dopNum.
        rsd = MyAppl.rsd;
        ofc = MyAppl.person;
        stl = MyAppl.dopStl;
        ter = MyAppl.dopTer;
        dop = MyAppl.dopNum;

        // ******* type = 0 -add row *******
        if(type == 0){
            addRecord();
        }
        // ******* type = 1 -add row and reread menu *******
        else if(type == 1){
            addRecord();
            regueryKolMenu();
        }
        // ******* type = 2 - delete all row and reread menu *******
        else if(type == 2){
            deleteAll();
            regueryKolMenu();
        }
        // ******* type = 3 - reread menu *******
        else if(type == 3){
            regueryKolMenu();
        }

        // Runs after every type, unknown ones included, so the displayed total reflects the writes
        // just made.
        Message msg = handlerMessage.obtainMessage(1, pereshetSumma());
        handlerMessage.sendMessage(msg);
    }

    /**
     * kol is in thousandths, so 2000 gives "2", 1500 gives "1.50" and 1050 gives "1.05".
     */
    private String kolvoStrMili(Integer kol){
        Integer mili;
        Integer tisch;
        Integer sotna;
        // Thousandths below ten are dropped: 1005 gives "1.00", since 5/10 is 0.
        if(kol % 1000 == 0){
            return String.valueOf(kol/1000);
        }else{
            tisch = kol / 1000;
            mili = kol % 1000;
            sotna = mili / 10;
            return String.valueOf(tisch) + "." + String.format("%02d", sotna);
        }
    }

////////////////////Контроль количества в БД///////////////////
    private Integer kontrolKOL(){
        Integer intCol = 0;
        ContentResolver resolver = getContentResolver();

        String[] projection = new String[]{"intkol"};

        // A row is keyed by dish cod plus rsd, so the same dish can have separate rows for
        // different rsd values.
        String selection = ("cod" + "=") + (cod)
                + " AND " + ("rsd" + "=") + (rsd);

        Cursor cursor = resolver.query(MyContentProvider.CONTENT_URI,
                projection, selection, null, null);

        // Returns 0 both when no row matches and when the matching row holds 0; only the first
        // matching row is read.
        if( cursor.getCount() == 0){
            intCol = 0;
        }else{
            int iKolNum= cursor.getColumnIndexOrThrow("intkol");
            cursor.moveToFirst();
            intCol = cursor.getInt(iKolNum);
        }
        cursor.close();
        return intCol;
    }

    public void addRecord(){

        // The sign of kol picks the action: positive adds to the quantity, negative removes the
        // dish, zero only replaces the message.
        if(kol > 0){
            if(kontrolKOL() == 0){
                ContentValues values = new ContentValues();
                values.put("cod",    cod);
                values.put("name",   name);
                values.put("kol",   kolvoStrMili(kol));
                values.put("price",  price);
                values.put("rsd",    rsd);
                values.put("msg",   mesg);
                values.put("ofc",    ofc);
                values.put("stl",    stl);
                values.put("ter",    ter);
                values.put("dop",    dop);
                values.put("intkol",    kol);
                values.put("kolup",    kolUp);

                getContentResolver().insert(MyContentProvider.CONTENT_URI, values);
            }else{
                ContentValues values = new ContentValues();
                // Adds to the stored thousandths and reformats: stored 1000 plus kol 500 gives
                // intkol 1500 and kol "1.50". The message is replaced, not appended.
                String kolFormat = kolvoStrMili(kontrolKOL() + kol);
                Integer kolUpdate = kontrolKOL() + kol;
                values.put("kol",   kolFormat);
                values.put("intkol",    kolUpdate);
                values.put("msg",   mesg);

                String where = ("cod" + "=") + (cod)
                        + " AND " + ("rsd" + "=") + (rsd);

                getContentResolver().update(MyContentProvider.CONTENT_URI,
                        values, where, null);
            }

        }else if(kol < 0){
            // если kol < 0 то удаляем запись
            ContentResolver resolver = getContentResolver();

            // Matches on cod alone, so rows of that dish under every rsd are deleted.
            String selection = ("cod" + "=") + (cod);

            resolver.delete(MyContentProvider.CONTENT_URI, selection, null);
        }else if(kol == 0){
            // если kol == 0 то обновляем только сообщение
            ContentValues values = new ContentValues();
            values.put("msg",   mesg);

            String where = ("cod" + "=") + (cod)
                    + " AND " + ("rsd" + "=") + (rsd);

            getContentResolver().update(MyContentProvider.CONTENT_URI,
                    values, where, null);
        }
    }

    /**
     * Empties the whole table and closes the additional bill; with dopNum reset to 0, the handler
     * then clears the bill and table labels.
     */
    public void deleteAll(){
// сворачиваем заведение дополнительного счета
        getContentResolver().delete(MyContentProvider.CONTENT_URI, null, null);

        MyAppl.dopTer = 0;
        MyAppl.dopNum = 0;
        MyAppl.dopStl = 0;
    }

    /**
     * Sums intkol × price / 1000 over all rows, whatever their rsd: intkol 1500 at price 20 adds
     * 30, formatted "30.00". The string goes back to onHandleIntent for display.
     */
    public String pereshetSumma(){

        ContentResolver resolver = getContentResolver();

        String[] projection = new String[]{"intkol", "price"};

        Cursor cursor = resolver.query(MyContentProvider.CONTENT_URI, projection,
                null, null, null);

        int iPrice = cursor.getColumnIndexOrThrow("price");
        int iKol = cursor.getColumnIndexOrThrow("intkol");
        String sSummZak;

        if(cursor.getCount() == 0){
            sSummZak = "0.00";
            // An empty table also resets the global rsd to 0.
            MyAppl.rsd = 0;
        }else{
            float summar = 0;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                summar = summar + cursor.getInt(iKol) * cursor.getFloat(iPrice) / 1000;
                cursor.moveToNext();
            }
            sSummZak = String.format("%.2f", summar);
        }
        cursor.close();

        return sSummZak;
    }



    private void regueryKolMenu(){

        ContentResolver resolver = getContentResolver();
        String[] projection = new String[]{ "cod",
                "intkol", "rsd",
                "msg"};
        Cursor cursor = resolver.query(MyContentProvider.CONTENT_URI, projection,
                null, null, null);

        int iDataCod = cursor.getColumnIndexOrThrow("cod");
        int iDataKol = cursor.getColumnIndexOrThrow("intkol");
        int iDataRsd = cursor.getColumnIndexOrThrow("rsd");
        int iDataMsg = cursor.getColumnIndexOrThrow("msg");

        // In the broadcast, null lists mean the order is empty.
        if(cursor.getCount() == 0){
            reqrCod = null;
            reqrKol = null;
            reqrMsg = null;
        }else{
            int rsd;
            // fresh lists so earlier requeries neither accumulate nor leave them null
            reqrCod = new ArrayList<Integer>();
            reqrKol = new ArrayList<Integer>();
            reqrMsg = new ArrayList<String>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                reqrCod.add(cursor.getInt(iDataCod));
                reqrKol.add(cursor.getInt(iDataKol));
                rsd = cursor.getInt(iDataRsd);
                // Quantities are reported for every row, but messages only for rows of the current
                // MyAppl.rsd; other rows get "" so the three lists stay index-aligned.
                if(rsd == MyAppl.rsd){
                    reqrMsg.add(cursor.getString(iDataMsg));
                }else{
                    reqrMsg.add("");
                }
                cursor.moveToNext();
            }
        }
        cursor.close();

        Intent intent = new Intent();
        intent.setAction(ACTION_Zakaz_Update);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(EXTRA_REQUERY_COD, reqrCod);
        intent.putExtra(EXTRA_REQUERY_KOL, reqrKol);
        intent.putExtra(EXTRA_REQUERY_MSG, reqrMsg);

        // Restricting the broadcast to this package means only receivers inside the app get it.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
