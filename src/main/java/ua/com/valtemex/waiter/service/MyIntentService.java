/*
 * Fetches XML for one waiter-app request at a time, either over HTTP from the configured server
 * or, in demo mode, from bundled raw resources and assets, and hands the parsed result to the UI.
 * onHandleIntent resets the shared result fields, then picks a download path from the "type"
 * extra: 0 messages, 1 login, 2 panels, 3 menu, 4 order list, 5 bill lines, 6 search, 7 discount.
 * Each parse method fills only the fields its type uses, and records failures in isError. Type 0
 * results go to the main thread through handlerMessage, and types 1 to 7 go out as a package-local
 * broadcast whose action and extras depend on the type. Type 4 also writes rows through
 * MyKassaProvider rather than into the broadcast.
 */
package ua.com.valtemex.waiter.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import ua.com.valtemex.waiter.MyAppl;
import ua.com.valtemex.waiter.R;
import ua.com.valtemex.waiter.StartActivity;

public class MyIntentService extends IntentService {
    /**
     * Null means the request succeeded; any HTTP or XML failure stores a display text here, and a
     * later failure in the same request overwrites an earlier one.
     */
    private String isError;

    /**
     * Filled by parseMesg for type 0 only; replaced by a new list on every request.
     */
    private ArrayList<String> messageList = new ArrayList<>();
    /**
     * persCod, persName and persPass are parallel: index i of each comes from the same login
     * "item" tag.
     */
    private ArrayList<Integer> persCod = new ArrayList<>();
    private ArrayList<String> persName = new ArrayList<>();
    private ArrayList<String> persPass = new ArrayList<>();
    /**
     * Reused with a meaning that depends on the type: client name on login, search term on find,
     * discount text on discount. It starts each request as "", and find and discount may set it to
     * null.
     */
    private String restName = "";
    /**
     * Only slots 1 and 2 are filled, by the MENU tag in parsePanel; slot 0 stays null.
     */
    private String[] menuName = new String[3];
    /**
     * Indexed by attribute 0 of each Panel tag, so that value must lie in 0..24; slots without a
     * Panel tag stay null.
     */
    private String[] panelName = new String[25];
    /**
     * The tovar lists are shared by menu, bill and find parsing. Each parser appends to the same
     * index in every list it uses, so the lists stay aligned row by row.
     */
    private ArrayList<Integer> tovarKeys = new ArrayList<>();
    private ArrayList<Integer> tovarCod = new ArrayList<>();
    private ArrayList<String> tovarName = new ArrayList<>();
    private ArrayList<String> tovarPrice = new ArrayList<>();
    private ArrayList<String> tovarKolvo = new ArrayList<>();
    private ArrayList<Integer> tovarKolUp = new ArrayList<>();

    /**
     * One response action per request type 1 to 7. Type 0 has none because it is answered through
     * handlerMessage.
     */
    public static final String ACTION_StartActivity_MyIntentService = "ua.com.valtemex.waiter.intentservice.StartActivity.RESPONSE";
    public static final String ACTION_Panel_MyIntentService = "ua.com.valtemex.waiter.intentservice.Panel.RESPONSE";
    public static final String ACTION_Menu_MyIntentService = "ua.com.valtemex.waiter.intentservice.Menu.RESPONSE";
    public static final String ACTION_Dozakaz_MyIntentService = "ua.com.valtemex.waiter.intentservice.Dozakaz.RESPONSE";
    public static final String ACTION_Kassa_MyIntentService = "ua.com.valtemex.waiter.intentservice.Kassa.RESPONSE";
    public static final String ACTION_Find_MyIntentService = "ua.com.valtemex.waiter.intentservice.Find.RESPONSE";
    public static final String ACTION_Discount_MyIntentService = "ua.com.valtemex.waiter.intentservice.Discount.RESPONSE";


    /**
     * EXTRA_OUT always carries isError. The meaning of DATA1 to DATA5 depends on the action, as
     * set in onHandleIntent.
     */
    public static final String EXTRA_KEY_OUT = "EXTRA_OUT";
    public static final String EXTRA_KEY_DATA1 = "EXTRA_DATA1";
    public static final String EXTRA_KEY_DATA2 = "EXTRA_DATA2";
    public static final String EXTRA_KEY_DATA3 = "EXTRA_DATA3";
    public static final String EXTRA_KEY_DATA4 = "EXTRA_DATA4";
    public static final String EXTRA_KEY_DATA5 = "EXTRA_DATA5";

    public MyIntentService() {
        // The name is given to the worker thread that runs onHandleIntent.
        super("myDataname");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Created together with the service object, which Android constructs on the main thread, so
     * handleMessage runs there. This lets it replace MyAppl.messageList and touch the
     * StartActivity loader view without doing so from the worker thread.
     */
    final Handler handlerMessage = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only what == 1 is used; onHandleIntent posts it for type 0 when at least one message
            // was parsed.
            if (message.what == 1) {
                MyAppl.messageList = (ArrayList<String>) message.obj;
                StartActivity.loader.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService handles intents one after another on a single worker thread. Resetting
        // every result field here keeps one request's data out of the next request's broadcast.
        isError = null;
        // A missing "type" extra defaults to 0, the message request.
        int value = intent.getIntExtra("type", 0);
        String command = intent.getStringExtra("command");
        persName.clear();
        persCod.clear();
        persPass.clear();
        tovarKeys.clear();
        tovarCod.clear();
        tovarName.clear();
        tovarPrice.clear();
        tovarKolvo.clear();
        tovarKolUp.clear();
        // A new list, not clear(): the last one went to the main thread as MyAppl.messageList.
        messageList = new ArrayList<>();
        menuName = new String[3];
        panelName = new String[25];
        restName = "";

        // Demo mode has no branch for types 1 and 7 in downloadfromRes, so those broadcasts carry
        // the freshly reset empty values and a null error.
        if (MyAppl.demo) {
            downloadfromRes(value, command);
        } else {
            downloadfromHTTP(value, command);
        }

        // An empty message list posts nothing. MyAppl.messageList keeps its previous list, and the
        // loader is not hidden by this path.
        if (value == 0) {
            if (!messageList.isEmpty()) {
                Message message = handlerMessage.obtainMessage(1, messageList);
                handlerMessage.sendMessage(message);
            }
        } else if (value == 1) {
            Intent intOut = new Intent();
            intOut.setAction(ACTION_StartActivity_MyIntentService);
            intOut.addCategory(Intent.CATEGORY_DEFAULT);
            intOut.putExtra(EXTRA_KEY_OUT, isError);
            intOut.putExtra(EXTRA_KEY_DATA1, persCod);
            intOut.putExtra(EXTRA_KEY_DATA2, persName);
            intOut.putExtra(EXTRA_KEY_DATA3, persPass);
            intOut.putExtra(EXTRA_KEY_DATA4, restName);
            // Restricting the broadcast to this package means only the app's own receivers get the
            // result.
            intOut.setPackage(getPackageName());
            sendBroadcast(intOut);
        } else if (value == 2) {
            Intent intOut = new Intent();
            intOut.setAction(ACTION_Panel_MyIntentService);
            intOut.addCategory(Intent.CATEGORY_DEFAULT);
            intOut.putExtra(EXTRA_KEY_OUT, isError);
            intOut.putExtra(EXTRA_KEY_DATA1, menuName);
            intOut.putExtra(EXTRA_KEY_DATA2, panelName);
            intOut.setPackage(getPackageName());
            sendBroadcast(intOut);
        } else if (value == 3) {
            Intent intOut = new Intent();
            intOut.setAction(ACTION_Menu_MyIntentService);
            intOut.addCategory(Intent.CATEGORY_DEFAULT);
            intOut.putExtra(EXTRA_KEY_OUT, isError);
            intOut.putExtra(EXTRA_KEY_DATA1, tovarKeys);
            intOut.putExtra(EXTRA_KEY_DATA2, tovarCod);
            intOut.putExtra(EXTRA_KEY_DATA3, tovarName);
            intOut.putExtra(EXTRA_KEY_DATA4, tovarPrice);
            intOut.putExtra(EXTRA_KEY_DATA5, tovarKolUp);
            intOut.setPackage(getPackageName());
            sendBroadcast(intOut);
        } else if (value == 4) {
            Intent intOut = new Intent();
            intOut.setAction(ACTION_Dozakaz_MyIntentService);
            intOut.addCategory(Intent.CATEGORY_DEFAULT);
            intOut.putExtra(EXTRA_KEY_OUT, isError);
            intOut.setPackage(getPackageName());
            sendBroadcast(intOut);
        } else if (value == 5) {
            Intent intOut = new Intent();
            intOut.setAction(ACTION_Kassa_MyIntentService);
            intOut.addCategory(Intent.CATEGORY_DEFAULT);
            intOut.putExtra(EXTRA_KEY_OUT, isError);
            intOut.putExtra(EXTRA_KEY_DATA1, tovarKolvo);
            intOut.putExtra(EXTRA_KEY_DATA2, tovarName);
            intOut.putExtra(EXTRA_KEY_DATA3, tovarPrice);
            intOut.setPackage(getPackageName());
            sendBroadcast(intOut);
        } else if (value == 6) {
            // In find results DATA5 is restName: the search term or server text, or null when no
            // item matched.
            Intent intOut = new Intent();
            intOut.setAction(ACTION_Find_MyIntentService);
            intOut.addCategory(Intent.CATEGORY_DEFAULT);
            intOut.putExtra(EXTRA_KEY_OUT, isError);
            intOut.putExtra(EXTRA_KEY_DATA1, tovarCod);
            intOut.putExtra(EXTRA_KEY_DATA2, tovarName);
            intOut.putExtra(EXTRA_KEY_DATA3, tovarKeys);
            intOut.putExtra(EXTRA_KEY_DATA4, tovarKolUp);
            intOut.putExtra(EXTRA_KEY_DATA5, restName);
            intOut.setPackage(getPackageName());
            sendBroadcast(intOut);
        } else if (value == 7) {
            Intent intOut = new Intent();
            intOut.setAction(ACTION_Discount_MyIntentService);
            intOut.addCategory(Intent.CATEGORY_DEFAULT);
            intOut.putExtra(EXTRA_KEY_OUT, isError);
            intOut.putExtra(EXTRA_KEY_DATA1, restName);
            intOut.setPackage(getPackageName());
            sendBroadcast(intOut);
        }
    }

    /**
     * Reads local data instead of the network. The raw resource or asset stands in for the server
     * response of the same type, and the same parse methods are reused.
     */
    private void downloadfromRes(int value, String command) {
        if (value == 0) { // just msg
            parseMesg(getResources().openRawResource(R.raw.mesg));
        } else if (value == 2) { // just panel
            parsePanel(getResources().openRawResource(R.raw.panel));
        } else if (value == 3) { // just menu
            try {
                // The asset name is the digits of the command joined together. For example,
                // "abc12x3" becomes "123", so "123.xml" is opened. A missing asset raises
                // IOException here, which is only printed, so isError stays null and the lists
                // stay empty.
                String fl = command.replaceAll("[^0-9]+", "");
                InputStream in = getAssets().open(fl + ".xml");
                parseMenu(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (value == 4) { // just zakaz
            // Demo order rows come from the same raw "kassa" resource on every call, whatever the
            // command is.
            parseZakaz(getResources().openRawResource(R.raw.kassa));
        } else if (value == 5) { // just kassa
            try {
                String fl = command.replaceAll("[^0-9]+", "");
                InputStream in = getAssets().open(fl + ".xml");
                parseKassa(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (value == 6) {
            // Unlike the HTTP path, the command is passed through as the search text, because the
            // demo file holds all items and has to be filtered locally.
            parseFind(getResources().openRawResource(R.raw.mfind), command);
        }
    }


    private void downloadfromHTTP(int value, String command) {
        try {
            String xml = "http://" + MyAppl.ipAddress + "/" + MyAppl.phpDataBase + command;

            URL url = new URL(xml);
            HttpURLConnection httpUrlConn = (HttpURLConnection) url.openConnection();

            // !!!подключение
            if (httpUrlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = httpUrlConn.getInputStream(); // поток для получения ответа сервера
                if (value == 0) { // just msg
                    parseMesg(in);
                } else if (value == 1) { // login
                    parsePerson(in);
                } else if (value == 2) { // just table
                    parsePanel(in);
                } else if (value == 3) { // just menu
                    parseMenu(in);
                } else if (value == 4) { // just kassa add zakaz
                    parseZakaz(in);
                } else if (value == 5) { // just kassa
                    parseKassa(in);
                } else if (value == 6) {
                    // Null search text puts parseFind in server mode, where every item the server
                    // returns is kept.
                    parseFind(in, null);
                } else if (value == 7) {
                    parseDiscount(in);
                }
                // Every parse method catches its own XML and IO exceptions, so control normally
                // returns here and the stream is closed.
                in.close();
            } else {
                isError = getString(R.string.error_http) + MyAppl.ipAddress;
            }
            httpUrlConn.disconnect();
        } catch (MalformedURLException e) {
            isError = "ERROR_http: MalformedURLException";
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }

    }


    /**
     * Collects attribute 0 of every "item" tag, in document order. Attributes are read by
     * position, not by name, here and in all the other parsers.
     */
    private void parseMesg(InputStream in) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream

            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("item")) {
                    messageList.add(xmlPullParser.getAttributeValue(0));
                }
                eventType = xmlPullParser.next();
            }
            // When any message was read, the delete_msg text is appended as the last entry. The
            // list then has one more element than the XML had items.
            if (messageList.size() > 0) {
                messageList.add(getString(R.string.delete_msg));
            }
        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }
    }

    /**
     * A KLIENT tag gives the client name (attribute 0) and a print flag (attribute 1). Each "item"
     * tag adds one person from attributes 1 to 3; attribute 0 is not read.
     */
    private void parsePerson(InputStream in) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream
            int eventType = xmlPullParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("KLIENT")) {
                    restName = xmlPullParser.getAttributeValue(0);
                    // Only a value of 1 changes the flag, and it is only ever set to true. A true
                    // left from an earlier login stays true when the server sends anything else.
                    if (Integer.valueOf(xmlPullParser.getAttributeValue(1)) == 1) {
                        MyAppl.printSchet = true;
                    }
                }
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("item")) {
                    persCod.add(Integer.valueOf(xmlPullParser.getAttributeValue(1)));
                    persName.add(xmlPullParser.getAttributeValue(2));
                    persPass.add(xmlPullParser.getAttributeValue(3));
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }

    }


    /**
     * The MENU tag fills menuName[1] and menuName[2]. Each Panel tag stores its name (attribute 1)
     * at the slot given by attribute 0. If a slot number repeats, the later tag wins.
     */
    private void parsePanel(InputStream in) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream

            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("MENU")) {
                    menuName[1] = xmlPullParser.getAttributeValue(0);
                    menuName[2] = xmlPullParser.getAttributeValue(1);
                }
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("Panel")) {
                    int ikow = Integer.valueOf(xmlPullParser.getAttributeValue(0));
                    panelName[ikow] = xmlPullParser.getAttributeValue(1);
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }

    }

    /**
     * Each "item" tag appends attributes 0 to 4 to keys, codes, names, prices and the attribute 4
     * list, so row i is the same across all five lists.
     */
    private void parseMenu(InputStream in) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream

            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("item")) {
                    tovarKeys.add(Integer.valueOf(xmlPullParser.getAttributeValue(0)));
                    tovarCod.add(Integer.valueOf(xmlPullParser.getAttributeValue(1)));
                    tovarName.add(xmlPullParser.getAttributeValue(2));
                    tovarPrice.add(xmlPullParser.getAttributeValue(3));
                    tovarKolUp.add(Integer.valueOf(xmlPullParser.getAttributeValue(4)));
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }

    }


    /**
     * The stored order table is wiped before parsing, so afterwards it holds only this response's
     * rows. If the XML fails partway, it keeps just the rows inserted before the failure.
     */
    private void parseZakaz(InputStream in) {
        deleteKassa();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream

            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("item")) {
                    // The attributes are positional: 0, 1, 3 and 4 are parsed as ints, and 2, 5, 6
                    // and 7 are kept as text, matching addKassa's parameter order.
                    addKassa(
                            Integer.parseInt(xmlPullParser.getAttributeValue(0)),
                            Integer.parseInt(xmlPullParser.getAttributeValue(1)),
                            xmlPullParser.getAttributeValue(2),
                            Integer.parseInt(xmlPullParser.getAttributeValue(3)),
                            Integer.parseInt(xmlPullParser.getAttributeValue(4)),
                            xmlPullParser.getAttributeValue(5),
                            xmlPullParser.getAttributeValue(6),
                            xmlPullParser.getAttributeValue(7)
                    );
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }

    }

    /**
     * In demo mode (partOfName not null) an item is kept only if its lowercased name contains
     * partOfName. Because the search text itself is not lowercased, only lowercase search text can
     * match this way. In server mode every item is kept.
     */
    private void parseFind(InputStream in, String partOfName) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream

            int eventType = xmlPullParser.getEventType();
            boolean isStart = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // The FIND tag sets restName to the search text in demo mode or to the server's
                // attribute 0 otherwise. A later tag in the document replaces an earlier one.
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("FIND")) {
                    if (MyAppl.demo) {
                        restName = partOfName;
                    } else {
                        restName = xmlPullParser.getAttributeValue(0);
                    }
                }
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("item")) {
                    if (MyAppl.demo) {
                        if (xmlPullParser.getAttributeValue(1).toLowerCase().contains(partOfName)) {
                            tovarCod.add(Integer.valueOf(xmlPullParser.getAttributeValue(0)));
                            tovarName.add(xmlPullParser.getAttributeValue(1));
                            tovarKeys.add(Integer.valueOf(xmlPullParser.getAttributeValue(2)));
                            tovarKolUp.add(Integer.valueOf(xmlPullParser.getAttributeValue(3)));
                            isStart = true;
                        }
                    } else {
                        isStart = true;
                        tovarCod.add(Integer.valueOf(xmlPullParser.getAttributeValue(0)));
                        tovarName.add(xmlPullParser.getAttributeValue(1));
                        tovarKeys.add(Integer.valueOf(xmlPullParser.getAttributeValue(2)));
                        tovarKolUp.add(Integer.valueOf(xmlPullParser.getAttributeValue(3)));
                    }
                }
                eventType = xmlPullParser.next();
            }
            // With no kept item, restName becomes null. Receivers of the find broadcast can use
            // that null to tell an empty result apart from a result with rows.
            if (!isStart){
                restName = null;
            }

        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }
    }


    /**
     * Takes attribute 0 of the DISCOUNT tag. An empty value, or no DISCOUNT tag at all (restName
     * is still "" from the reset), turns into null, which marks the absence of a discount in the
     * broadcast.
     */
    private void parseDiscount(InputStream in) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream

            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("DISCOUNT")) {
                    restName = xmlPullParser.getAttributeValue(0);
                }
                eventType = xmlPullParser.next();
            }
            if (restName.length()==0){
                restName = null;
            }

        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }
    }

    /**
     * Null selection and arguments ask the provider to delete all rows.
     */
    private void deleteKassa() {
        getContentResolver().delete(MyKassaProvider.CONTENT_URI, null, null);
    }

    /**
     * Turns one order row into display values and inserts it. With akt 2 the stat text is replaced
     * by the Score string. A non-empty skid is read as an integer: a negative value such as "-10"
     * becomes the Discount text followed by " -10%", and a value such as "123" becomes the d_card
     * text followed by " 123". An empty skid is stored unchanged.
     */
    private void addKassa(int ter, int num, String sum, int stl, int akt, String stat, String skid, String dat) {

        if (akt == 2) {
            stat = getString(R.string.Score);
        }
        if (skid.length() > 0) {
            if (Integer.valueOf(skid) < 0) {
                skid = getString(R.string.Discount) + " " + skid + "%";
            } else {
                skid = getString(R.string.d_card) + " " + skid;
            }
        }
        // The column names here must match those that MyKassaProvider expects for its rows.
        ContentValues cv = new ContentValues();
        cv.put("ter", ter);
        cv.put("num", num);
        cv.put("sum", sum);
        cv.put("stl", stl);
        cv.put("akt", akt);
        cv.put("stat", stat);
        cv.put("skid", skid);
        cv.put("dat", dat);
        getContentResolver().insert(MyKassaProvider.CONTENT_URI, cv);
    }


    /**
     * Each "item" tag adds its name (attribute 1), quantity (attribute 2) and price (attribute 3)
     * as strings to three aligned lists; attribute 0 is not read.
     */
    private void parseKassa(InputStream in) {

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(in, null);  // указываем, что используем InputStream

            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("item")) {
                    tovarName.add(xmlPullParser.getAttributeValue(1));
                    tovarKolvo.add(xmlPullParser.getAttributeValue(2));
                    tovarPrice.add(xmlPullParser.getAttributeValue(3));
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            isError = getString(R.string.error_odbc);
        } catch (IOException e) {
            isError = getString(R.string.error_http) + MyAppl.ipAddress;
        }

    }
}
