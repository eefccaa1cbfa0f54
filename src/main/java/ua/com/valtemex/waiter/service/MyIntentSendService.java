/*
 * Sends the local order table to a PHP server over HTTP and reports the outcome by package-local
 * broadcast. For type 0, getPhpSendCommand turns every table row into one insert.php request URL,
 * sendToHTTP issues it, and parseZakaz reads the server's RESULT counts into rowSend and
 * rowRecord. onHandleIntent then compares rowSend with the local row count rowOut before
 * broadcasting the counts on the Zakaz action. Types 1 and 2 send a caller-given path under the
 * same host and base, and only type 2 broadcasts its error, on the Schet action. isError carries
 * the latest failure across these calls and stays null when none occurred.
 */
package ua.com.valtemex.waiter.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import ua.com.valtemex.waiter.MyAppl;
import ua.com.valtemex.waiter.R;

public class MyIntentSendService extends IntentService {
    public static final String EXTRA_SEND_OUT = "EXTRA_SEND_OUT";
    public static final String EXTRA_SEND_ROWOUT = "EXTRA_SEND_ROWOUT";
    public static final String EXTRA_SEND_ROWSEND = "EXTRA_SEND_ROWSEND";
    public static final String EXTRA_SEND_ROWREC = "EXTRA_SEND_ROWREC";

    /**
     * Counters shared by getPhpSendCommand, parseZakaz and the type-0 reply; they live across
     * intents and are zeroed after each reply broadcast, so the next order starts from 0.
     */
    private int rowOut;
    private int rowSend;
    private int rowRecord;
    private String isError;

    public static final String ACTION_Zakaz_MyIntentSendService =
            "ua.com.valtemex.waiter.intentservice.ZakazSend.RESPONSE";
    public static final String ACTION_Schet_MyIntentSendService =
            "ua.com.valtemex.waiter.intentservice.SchetSend.RESPONSE";

    public MyIntentSendService() {
        super("myDatanameSend");
    }

    @Override public void onCreate(){
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String command = null;
        // Cleared per intent so a failure from an earlier intent is not reported again.
        isError = null;

        int type = intent.getIntExtra("type", 0);
// ******* type = 0 - отправим заказ и получим ответ об удачном прохождении *******
        if(type == 0){
            int ter = intent.getIntExtra("ter", 0);
            int dop = intent.getIntExtra("dop", 0);
            int stl = intent.getIntExtra("stl", 0);

            try {
                command = getPhpSendCommand(ter, dop, stl);
            } catch (UnsupportedEncodingException e) {
                isError = getString(R.string.error_create);
                e.printStackTrace();
            }
            if(command != null){
                sendToHTTP(type, command);
            }

            // The server's received count must match the local row count. With an empty table both
            // stay 0 and no error is set; 3 rows sent with RESULT reporting 2 gives error_send.
            if(rowSend != rowOut){
                isError = getString(R.string.error_send);
            }
            Intent intentBack = new Intent();
            intentBack.setAction(ACTION_Zakaz_MyIntentSendService);
            intentBack.addCategory(Intent.CATEGORY_DEFAULT);
            intentBack.putExtra(EXTRA_SEND_OUT, isError);
            intentBack.putExtra(EXTRA_SEND_ROWOUT, rowOut);
            intentBack.putExtra(EXTRA_SEND_ROWSEND, rowSend);
            intentBack.putExtra(EXTRA_SEND_ROWREC, rowRecord);
            intentBack.setPackage(getPackageName());
            sendBroadcast(intentBack);
            // Reset only after the broadcast has copied the values.
            rowOut = 0;
            rowSend = 0;
            rowRecord = 0;

// ******* type = 1 - отправим команду *******
        }else if(type == 1){
            command = intent.getStringExtra("command");
            // The extra is appended right after phpDataBase, so it must supply its own leading
            // slash and query.
            command = "http://" + MyAppl.ipAddress + "/" + MyAppl.phpDataBase + command;
            sendToHTTP(type, command);

        }else if(type == 2){
// ******* type = 2 - отправим команду и сообщим результат ********
            command = intent.getStringExtra("command");
            command = "http://" + MyAppl.ipAddress + "/" + MyAppl.phpDataBase + command;
            sendToHTTP(type, command);

            Intent intentBack = new Intent();
            intentBack.setAction(ACTION_Schet_MyIntentSendService);
            intentBack.addCategory(Intent.CATEGORY_DEFAULT);
            intentBack.putExtra(EXTRA_SEND_OUT, isError);
            intentBack.setPackage(getPackageName());
            sendBroadcast(intentBack);
        }
    }

//////////////////контроль строки предварительного заказа////////////////////////////
    private String getPhpSendCommand(int ter, int dop, int stl) throws UnsupportedEncodingException {

        // Builds ".../insert.php?data=" followed by cod*intkol*rsd*msg per row, joined with "|",
        // then ofc, stl, ter and dop. Rows (5, 1500, 3, "no ice") and (7, 1000, 3, null) give
        // data=5*1500*3*no+ice|7*1000*3*. Returns null for an empty table, which makes the caller
        // skip sending.
        StringBuilder builderData = new StringBuilder();
        String phpCommand = null;

        ContentResolver resolver = getContentResolver();

        String[] projection = new String[]{"cod",
                "intkol", "rsd",
                "msg"};

        String selection = null;

        Cursor cursor = resolver.query(MyContentProvider.CONTENT_URI, projection,
                selection, null, null);

        int iDataCod = cursor.getColumnIndexOrThrow("cod");
        int iDataKol = cursor.getColumnIndexOrThrow("intkol");
        int iDataRsd = cursor.getColumnIndexOrThrow("rsd");
        int iDataMsg = cursor.getColumnIndexOrThrow("msg");

        // rowOut records how many rows this request carries, for the later comparison with the
        // server's count.
        rowOut = cursor.getCount();

        if(rowOut != 0) {

            builderData.append("http://").append(MyAppl.ipAddress).append("/")
                    .append(MyAppl.phpDataBase).append("/insert.php?data=");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (!cursor.isFirst()) {
                    builderData.append("|");
                }
                builderData.append(cursor.getInt(iDataCod)).append("*")
                        .append(cursor.getInt(iDataKol)).append("*")
                        .append(cursor.getInt(iDataRsd)).append("*");
                String str = cursor.getString(iDataMsg);
                if (str != null) {
                    // URL encoding keeps "*", "|" and "&" inside a message from breaking the
                    // field, row and parameter separators; a null message leaves the last field
                    // empty.
                    builderData.append(URLEncoder.encode(str, "utf-8"));
                }
                cursor.moveToNext();
            }
            phpCommand = builderData.append("&ofc=").append(String.valueOf(MyAppl.person))
                    .append("&stl=").append(String.valueOf(stl))
                    .append("&ter=").append(String.valueOf(ter))
                    .append("&dop=").append(String.valueOf(dop)).toString();
        }

        cursor.close();

        return phpCommand;
    }
//////////////////////конец контроля пачки/////////////////////////////////////////////

////////////////////////Отправка пачки через http/////////////////////////////////

    private void sendToHTTP(int type, String command){
        // Only an HTTP 200 response has its body read, and only type 0 parses it. Any other status
        // or an IOException sets error_http with the server address, so callers see a non-null
        // isError.
        InputStream inStr;
        isError = null;

        try {
            URL url = new URL(command);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // getResponseCode performs the request and waits for the status.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inStr = con.getInputStream();
                if(type == 0){
                    parseZakaz(inStr);
                }
                inStr.close();
            }else{
                isError = getString(R.string.error_http) + MyAppl.ipAddress;
            }
            con.disconnect();

        } catch (MalformedURLException e) {
            isError = "ERROR_http: MalformedURLException";
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }
    }

    private void parseZakaz(InputStream inStr){
        try {
            XmlPullParserFactory factory =
                    XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp =
                    factory.newPullParser();
            // A null encoding lets the parser detect it from the stream.
            xpp.setInput(inStr, null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_TAG) {
                    // Attributes are read by position: the first is the count the server received,
                    // the second the count it stored. If several RESULT tags appear, the last one
                    // wins.
                    if (xpp.getName().equals("RESULT")) {
                        rowSend = Integer.valueOf(
                                xpp.getAttributeValue(0)); // row send to server
                        rowRecord = Integer.valueOf(
                                xpp.getAttributeValue(1)); // row record to odbc
                    }
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            // Malformed XML sets error_odbc. If no RESULT was read before the failure, rowSend
            // stays 0, and with rows present the caller's count check then replaces this with
            // error_send.
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }
    }
}
