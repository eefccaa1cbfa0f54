/*
 * Drives the main ordering screen: a grid of 30 item-key fragments and a row of 12 panel fragments
 * whose contents come from MyIntentService replies. Startup loads preferences into MyAppl,
 * registers four receivers, attaches the fragments and requests the panel list; the panel reply
 * calls InitializePanel, which requests that panel's menu and sizes the grid. The menu reply fills
 * the key slots and then asks MyIntentSQLService for quantities, which ZakazBroadcastReceiver
 * spreads over the slots by item code. Name search runs a dialog, a request and a result list,
 * then reopens a panel and flags one slot through findCod for the quantity pass to animate and
 * click. State is shared through MyAppl and the public static lists.
 */
package ua.com.valtemex.waiter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import ua.com.valtemex.waiter.contract.KeyDialog;
import ua.com.valtemex.waiter.service.MyIntentSQLService;
import ua.com.valtemex.waiter.service.MyIntentService;

/**
 * Fragments report back through changeKolvo and changefrgmPanel; every button and the sum frame
 * share the single onClick below.
 */
public class MainActivity extends Activity implements
        MyFragment.FrgChangeKol,MyPnlFragment.FrgChangePanel, View.OnClickListener {

    /**
     * Static views and lists are written here and by the receivers; being static they outlive this
     * instance and are shared by every instance of the activity.
     */
    public static ProgressBar loader;
    TextView txtOfc;
    public static TextView txtDozk;
    public static TextView txtStol;
    public static FrameLayout frm_Summa;
    public static TextView txtSumma;
    /**
     * The tovar lists are parallel: index i of each describes the same menu entry of the last menu
     * reply.
     */
    public static ArrayList<Integer> tovarKeys;
    public static ArrayList<Integer> tovarCod;
    public static ArrayList<String> tovarName;
    public static ArrayList<String> tovarPrice;
    public static ArrayList<Integer> tovarKolUp;
    /**
     * The reqr lists hold the last quantity reply, again parallel by index: count, item code and
     * message.
     */
    public static ArrayList<Integer> reqrKol;
    public static ArrayList<Integer> reqrCod;
    public static ArrayList<String> reqrMsg;
    private static final String INTENTKEY_START = "ua.com.valtemex.intentPass_info";
    private static final String INTENTKEY_START_NAME = "ua.com.valtemex.intentName_info";
    private static final int SHOW_PREFS = 1;
    private static final int SHOW_START= 2;
    private BroadcastReceiver panelBroadcastReceiver;
    private BroadcastReceiver menuBroadcastReceiver;
    private BroadcastReceiver zakazBroadcastReceiver;
    private BroadcastReceiver findBroadcastReceiver;
    /**
     * Parallel lists from the last search reply; the row picked in the list dialog indexes all
     * four at once.
     */
    private ArrayList<Integer> findId;
    private ArrayList<String> findName;
    private ArrayList<Integer> findPnl;
    private ArrayList<Integer> findLvl;
    /**
     * Slot number flagged by a search pick; 0 means nothing is pending, which is safe because
     * slots are numbered 1 to 30.
     */
    private int findCod=0;
    Animation anim_clk;
    Animation anim_wait;
    TableLayout tableKeys;
    /**
     * Index 0 is never filled, so slot n maps directly to containern; the same holds for fr_btn
     * and fr_pnl.
     */
    FrameLayout[] frameKey = new FrameLayout[31];
    ViewGroup.LayoutParams parKey;
    Button btn_Menu;
    Button btn_Rsd;
    Button btn_Zak;
    Button btn_Stl;
    Button btn_Find;
    /**
     * Initialised with the field, so it is the activity's FragmentManager from construction
     * onward.
     */
    public FragmentManager fm = getFragmentManager();
    SharedPreferences prefs;
    MyFragment fr_btn[]=new MyFragment[31];
    MyPnlFragment fr_pnl[]=new MyPnlFragment[13];

    /**
     * Builds the screen, wires clicks, registers receivers and attaches fragments before sending
     * the first panel request, so receivers exist before any reply can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MyAppl.mainLayout);

        anim_clk = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        anim_wait = AnimationUtils.loadAnimation(this, R.anim.anim_wait);
        loader = findViewById(R.id.progressBar_menu);
        txtSumma = findViewById(R.id.lbl_main_Summa);
        txtOfc = findViewById(R.id.lbl_main_bottom);
        txtDozk = findViewById(R.id.lbl_main_top);
        txtStol = findViewById(R.id.lbl_main_center);
        // With no extra order number the two header lines are cleared, or in demo mode the top one
        // shows the demo label; otherwise they show the order number and table.
        if (MyAppl.dopNum == 0) {
            txtDozk.setText("");
            txtStol.setText("");
            if (MyAppl.demo) {
                txtDozk.setText(getString(R.string.label_demo));
            }
        } else {
            txtDozk.setText(getString(R.string.Dop) + " N " + MyAppl.dopTer + "-" + MyAppl.dopNum);
            txtStol.setText(getString(R.string.st_stol) + MyAppl.dopStl);
        }
        btn_Menu = findViewById(R.id.btn_Menu);
        btn_Menu.setOnClickListener(this);
        btn_Rsd = findViewById(R.id.btn_Rasdel);
        btn_Rsd.setOnClickListener(this);
        btn_Zak = findViewById(R.id.btn_Zakaz);
        btn_Zak.setOnClickListener(this);
        btn_Stl = findViewById(R.id.btn_Stoly);
        btn_Stl.setOnClickListener(this);
        btn_Find = findViewById(R.id.btn_Findname);
        btn_Find.setOnClickListener(this);
        frm_Summa = findViewById(R.id.frame_Summa);
        frm_Summa.setOnClickListener(this);

        tableKeys = findViewById(R.id.tableKeys);
        frameKey[1] = findViewById(R.id.container1);
        frameKey[2] = findViewById(R.id.container2);
        frameKey[3] = findViewById(R.id.container3);
        frameKey[4] = findViewById(R.id.container4);
        frameKey[5] = findViewById(R.id.container5);
        frameKey[6] = findViewById(R.id.container6);
        frameKey[7] = findViewById(R.id.container7);
        frameKey[8] = findViewById(R.id.container8);
        frameKey[9] = findViewById(R.id.container9);
        frameKey[10] = findViewById(R.id.container10);
        frameKey[11] = findViewById(R.id.container11);
        frameKey[12] = findViewById(R.id.container12);
        frameKey[13] = findViewById(R.id.container13);
        frameKey[14] = findViewById(R.id.container14);
        frameKey[15] = findViewById(R.id.container15);
        frameKey[16] = findViewById(R.id.container16);
        frameKey[17] = findViewById(R.id.container17);
        frameKey[18] = findViewById(R.id.container18);
        frameKey[19] = findViewById(R.id.container19);
        frameKey[20] = findViewById(R.id.container20);
        frameKey[21] = findViewById(R.id.container21);
        frameKey[22] = findViewById(R.id.container22);
        frameKey[23] = findViewById(R.id.container23);
        frameKey[24] = findViewById(R.id.container24);
        frameKey[25] = findViewById(R.id.container25);
        frameKey[26] = findViewById(R.id.container26);
        frameKey[27] = findViewById(R.id.container27);
        frameKey[28] = findViewById(R.id.container28);
        frameKey[29] = findViewById(R.id.container29);
        frameKey[30] = findViewById(R.id.container30);

        // Preferences must be read before any request, since they set the server address used by
        // the services.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        updateUIFromPreferences();

        // Each receiver listens for one action; the filters also require the default category.
        panelBroadcastReceiver = new PanelBroadcastReceiver();
        menuBroadcastReceiver = new MenuBroadcastReceiver();
        zakazBroadcastReceiver = new ZakazBroadcastReceiver();
        findBroadcastReceiver = new FindBroadcastReceiver();
        IntentFilter panelFilter = new IntentFilter("ua.com.valtemex.waiter.intentservice.Panel.RESPONSE");
        panelFilter.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter menuFilter = new IntentFilter("ua.com.valtemex.waiter.intentservice.Menu.RESPONSE");
        menuFilter.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter zakazFilter = new IntentFilter("ua.com.valtemex.waiter.intentKey_zakaz_update");
        zakazFilter.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter findFilter = new IntentFilter("ua.com.valtemex.waiter.intentservice.Find.RESPONSE");
        findFilter.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // API 31+: receivers are registered as not exported
            registerReceiver(panelBroadcastReceiver, panelFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(menuBroadcastReceiver, menuFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(zakazBroadcastReceiver, zakazFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(findBroadcastReceiver, findFilter, RECEIVER_NOT_EXPORTED);
        }else {
                registerReceiver(panelBroadcastReceiver, panelFilter);
                registerReceiver(menuBroadcastReceiver, menuFilter);
                registerReceiver(zakazBroadcastReceiver, zakazFilter);
                registerReceiver(findBroadcastReceiver, findFilter);
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // New instances are built on every create, even after a restore, so the replace branch
        // below swaps any restored fragments for these.
        for (int i=1; i<=30;i++) {
            fr_btn[i]=new MyFragment();
        }
        for (int i=1; i<=12;i++) {
            fr_pnl[i]=new MyPnlFragment();
        }

        // First launch adds the fragments; after recreation the containers may already hold
        // restored fragments, so replace is used instead. The tags FRGM_n and PNFR_n are the only
        // way the rest of the activity finds these fragments, so they must stay in step with the
        // slot numbers.
        if (savedInstanceState == null) {
            transaction.add(R.id.container1, fr_btn[1], "FRGM_1");
            transaction.add(R.id.container2, fr_btn[2], "FRGM_2");
            transaction.add(R.id.container3, fr_btn[3], "FRGM_3");
            transaction.add(R.id.container4, fr_btn[4], "FRGM_4");
            transaction.add(R.id.container5, fr_btn[5], "FRGM_5");
            transaction.add(R.id.container6, fr_btn[6], "FRGM_6");
            transaction.add(R.id.container7, fr_btn[7], "FRGM_7");
            transaction.add(R.id.container8, fr_btn[8], "FRGM_8");
            transaction.add(R.id.container9, fr_btn[9], "FRGM_9");
            transaction.add(R.id.container10, fr_btn[10], "FRGM_10");
            transaction.add(R.id.container11, fr_btn[11], "FRGM_11");
            transaction.add(R.id.container12, fr_btn[12], "FRGM_12");
            transaction.add(R.id.container13, fr_btn[13], "FRGM_13");
            transaction.add(R.id.container14, fr_btn[14], "FRGM_14");
            transaction.add(R.id.container15, fr_btn[15], "FRGM_15");
            transaction.add(R.id.container16, fr_btn[16], "FRGM_16");
            transaction.add(R.id.container17, fr_btn[17], "FRGM_17");
            transaction.add(R.id.container18, fr_btn[18], "FRGM_18");
            transaction.add(R.id.container19, fr_btn[19], "FRGM_19");
            transaction.add(R.id.container20, fr_btn[20], "FRGM_20");
            transaction.add(R.id.container21, fr_btn[21], "FRGM_21");
            transaction.add(R.id.container22, fr_btn[22], "FRGM_22");
            transaction.add(R.id.container23, fr_btn[23], "FRGM_23");
            transaction.add(R.id.container24, fr_btn[24], "FRGM_24");
            transaction.add(R.id.container25, fr_btn[25], "FRGM_25");
            transaction.add(R.id.container26, fr_btn[26], "FRGM_26");
            transaction.add(R.id.container27, fr_btn[27], "FRGM_27");
            transaction.add(R.id.container28, fr_btn[28],"FRGM_28");
            transaction.add(R.id.container29, fr_btn[29],"FRGM_29");
            transaction.add(R.id.container30, fr_btn[30],"FRGM_30");
            transaction.add(R.id.panel_1, fr_pnl[1], "PNFR_1");
            transaction.add(R.id.panel_2, fr_pnl[2], "PNFR_2");
            transaction.add(R.id.panel_3, fr_pnl[3], "PNFR_3");
            transaction.add(R.id.panel_4, fr_pnl[4], "PNFR_4");
            transaction.add(R.id.panel_5, fr_pnl[5], "PNFR_5");
            transaction.add(R.id.panel_6, fr_pnl[6], "PNFR_6");
            transaction.add(R.id.panel_7, fr_pnl[7], "PNFR_7");
            transaction.add(R.id.panel_8, fr_pnl[8], "PNFR_8");
            transaction.add(R.id.panel_9, fr_pnl[9], "PNFR_9");
            transaction.add(R.id.panel_10, fr_pnl[10], "PNFR_10");
            transaction.add(R.id.panel_11, fr_pnl[11], "PNFR_11");
            transaction.add(R.id.panel_12, fr_pnl[12], "PNFR_12");
            transaction.commit();
        } else {
            transaction.replace(R.id.container1, fr_btn[1], "FRGM_1");
            transaction.replace(R.id.container2, fr_btn[2], "FRGM_2");
            transaction.replace(R.id.container3, fr_btn[3], "FRGM_3");
            transaction.replace(R.id.container4, fr_btn[4], "FRGM_4");
            transaction.replace(R.id.container5, fr_btn[5], "FRGM_5");
            transaction.replace(R.id.container6, fr_btn[6], "FRGM_6");
            transaction.replace(R.id.container7, fr_btn[7], "FRGM_7");
            transaction.replace(R.id.container8, fr_btn[8], "FRGM_8");
            transaction.replace(R.id.container9, fr_btn[9], "FRGM_9");
            transaction.replace(R.id.container10, fr_btn[10], "FRGM_10");
            transaction.replace(R.id.container11, fr_btn[11], "FRGM_11");
            transaction.replace(R.id.container12, fr_btn[12], "FRGM_12");
            transaction.replace(R.id.container13, fr_btn[13], "FRGM_13");
            transaction.replace(R.id.container14, fr_btn[14], "FRGM_14");
            transaction.replace(R.id.container15, fr_btn[15], "FRGM_15");
            transaction.replace(R.id.container16, fr_btn[16], "FRGM_16");
            transaction.replace(R.id.container17, fr_btn[17], "FRGM_17");
            transaction.replace(R.id.container18, fr_btn[18], "FRGM_18");
            transaction.replace(R.id.container19, fr_btn[19], "FRGM_19");
            transaction.replace(R.id.container20, fr_btn[20], "FRGM_20");
            transaction.replace(R.id.container21, fr_btn[21], "FRGM_21");
            transaction.replace(R.id.container22, fr_btn[22], "FRGM_22");
            transaction.replace(R.id.container23, fr_btn[23], "FRGM_23");
            transaction.replace(R.id.container24, fr_btn[24], "FRGM_24");
            transaction.replace(R.id.container25, fr_btn[25], "FRGM_25");
            transaction.replace(R.id.container26, fr_btn[26], "FRGM_26");
            transaction.replace(R.id.container27, fr_btn[27], "FRGM_27");
            transaction.replace(R.id.container28, fr_btn[28],"FRGM_28");
            transaction.replace(R.id.container29, fr_btn[29],"FRGM_29");
            transaction.replace(R.id.container30, fr_btn[30],"FRGM_30");
            transaction.replace(R.id.panel_1, fr_pnl[1], "PNFR_1");
            transaction.replace(R.id.panel_2, fr_pnl[2], "PNFR_2");
            transaction.replace(R.id.panel_3, fr_pnl[3], "PNFR_3");
            transaction.replace(R.id.panel_4, fr_pnl[4], "PNFR_4");
            transaction.replace(R.id.panel_5, fr_pnl[5], "PNFR_5");
            transaction.replace(R.id.panel_6, fr_pnl[6], "PNFR_6");
            transaction.replace(R.id.panel_7, fr_pnl[7], "PNFR_7");
            transaction.replace(R.id.panel_8, fr_pnl[8], "PNFR_8");
            transaction.replace(R.id.panel_9, fr_pnl[9], "PNFR_9");
            transaction.replace(R.id.panel_10, fr_pnl[10], "PNFR_10");
            transaction.replace(R.id.panel_11, fr_pnl[11], "PNFR_11");
            transaction.replace(R.id.panel_12, fr_pnl[12], "PNFR_12");
            transaction.commit();
        }
        txtOfc.setText(MyAppl.personName);
        // In demo mode the name under the grid runs the wait animation to mark the session.
        if (MyAppl.demo==true) {
            txtOfc.startAnimation(anim_wait);
        }
        // Type 2 with the panel command starts the chain; its reply is handled by
        // PanelBroadcastReceiver, which hides the loader shown here.
        Intent pnlIntent = new Intent(this, MyIntentService.class)
                .putExtra("type", 2)
                .putExtra("command", "/panel.php");
        startService(pnlIntent);
        loader.setVisibility(View.VISIBLE);
    }

    /**
     * Copies stored settings into MyAppl, falling back to string-resource defaults. The two font
     * scales are kept as strings and parsed, so a non-numeric stored value would throw
     * NumberFormatException here during onCreate.
     */
    private void updateUIFromPreferences() {
        MyAppl.ipAddress = prefs.getString("ipAdr",
                getString(R.string.ipAdr_default));
        MyAppl.phpDataBase = prefs.getString("phpBase",
                getString(R.string.phpBase_default));
        MyAppl.ringtone=Uri.parse(prefs.getString("notifications_new_message_ringtone",
                getString(R.string.content_default)));
        MyAppl.allSoundOn = (prefs.getBoolean("notifications_new_message", true));
        MyAppl.scaleFontFrgmt = Integer.parseInt(prefs.getString("fontFragment",
                getString(R.string.fontFragment_default)));
        MyAppl.scaleFontPanel = Integer.parseInt(prefs.getString("fontPanel",
                getString(R.string.fontPanel_default)));
    }

    /**
     * Callback from a key fragment when an item quantity changes: the values are packed into a
     * KeyDialog and sent to the SQL service as type 0. The cast selects the Parcelable overload of
     * putExtra, so KeyDialog has to implement Parcelable for the cast to succeed.
     */
    @Override
    public void changeKolvo(Integer cod, String name, Integer kolvo, String price, String msg, Integer kolUp) {
            KeyDialog keyd = new KeyDialog(cod, name, price, kolvo, false, msg, kolUp);
            Intent startIntent = new Intent(this, MyIntentSQLService.class)
                    .putExtra("type", 0)
                    .putExtra("dataLine", (Parcelable) keyd);
            startService(startIntent);
    }

    /**
     * Callback from a panel fragment; it goes through the same path as a search pick or the menu
     * toggle.
     */
    @Override
    public void changefrgmPanel(int panel, int level) {
        InitializePanel(panel, level);
    }

    /**
     * Undoes the four registrations from onCreate; without this the receivers would stay bound to
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(panelBroadcastReceiver);
        unregisterReceiver(menuBroadcastReceiver);
        unregisterReceiver(zakazBroadcastReceiver);
        unregisterReceiver(findBroadcastReceiver);
    }

    /**
     * Shows the names of the last search reply as a tappable list; the chosen position is handled
     * by myClickListener. The title quotes the text the service sent back.
     */
    private void displayFindListDialog(String find) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.label_find_name)+": '"+find+"'");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, findName);
        builder.setAdapter(adapter,myClickListener);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * The tapped position indexes findId, findPnl and findLvl in parallel. findCod is set before
     * InitializePanel so that the quantity pass after the new menu arrives can find the flagged
     * slot.
     */
    private DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int item) {
            findCod = findId.get(item);
            InitializePanel(findPnl.get(item),findLvl.get(item));
        }
    };

    /**
     * Records panel and level in MyAppl, updates the twelve panel fragments, requests the menu and
     * resizes the key grid. Panels 1 to 12 form the first set, shown with menuName[1]; higher
     * numbers use menuName[2] and panelName[13..24]. The chosen panel gets the requested level and
     * the rest get level 1. Example: panel 17 in the second branch matches i = 5, so fragment 5
     * shows panel 17 at the given level.
     */
    public void InitializePanel(int panel, int level) {
        MyAppl.panel = panel;
        MyAppl.level = level;
        // Both branches need menuName and panelName already filled by a panel reply, since they
        // index them directly.
        if (panel<=12) {
            btn_Menu.setText(MyAppl.menuName[1]);
            for (int i=1; i<=12;i++) {
                fr_pnl[i]=(MyPnlFragment) fm.findFragmentByTag("PNFR_"+String.valueOf(i));
                if (panel==i){
                    fr_pnl[i].setNominal(MyAppl.panelName[i], i, level);
                } else {
                    fr_pnl[i].setNominal(MyAppl.panelName[i], i,1);
                }
            }
        }  else{
            btn_Menu.setText(MyAppl.menuName[2]);
            for (int i=1; i<=12;i++) {
                fr_pnl[i] = (MyPnlFragment) fm.findFragmentByTag("PNFR_" + String.valueOf(i));
                if (panel==i+12){
                    fr_pnl[i].setNominal(MyAppl.panelName[i + 12], i + 12, level);
                } else {
                    fr_pnl[i].setNominal(MyAppl.panelName[i + 12], i + 12,1);
                }
            }
        }
        String pn = String.valueOf(panel);
        String lv = String.valueOf(level);
        loader.setVisibility(View.VISIBLE);
        // The menu request carries panel and level as query parameters; its reply goes to
        // MenuBroadcastReceiver, which turns the loader off.
        Intent menuIntent = new Intent(this, MyIntentService.class)
                .putExtra("type", 3)
                .putExtra("command", "/menu.php?panel="+pn+"&level="+lv);
        startService(menuIntent);
// запрашиваем размеры экрана через View, чтобы правильно рисовать кнопки меню для планшета
        int keyWidth=3;
        int keyHeight=10;
        if ( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            keyWidth=5;
            keyHeight=6;
        }
        // One LayoutParams object is taken from the first frame, resized, and set on all 30
        // frames, so every key gets the same size.
        parKey = frameKey[1].getLayoutParams();
        parKey.width=tableKeys.getWidth()/keyWidth;
        parKey.height=tableKeys.getHeight()/keyHeight;
        for (int i=1; i<=30;i++) {
            frameKey[i].setLayoutParams(parKey);
        }
    }

    /**
     * Asks the SQL service, with type 3, for the current quantities; the record sent has its
     * fields set to 0, null and false. It runs after every menu fill, so counts are redrawn for
     * the new set of items.
     */
    public void refreshKolvo() {
        KeyDialog keyd = new KeyDialog(0, null, null, 0, false, null, 0);
        Intent startIntent = new Intent(this, MyIntentSQLService.class)
                .putExtra("type", 3)
                .putExtra("dataLine", (Parcelable) keyd);
        startService(startIntent);
    }

    /**
     * Dispatches by comparing the clicked view to each stored button; a view matching none of them
     * is ignored.
     */
    @Override
    public void onClick(View arg) {
        if (arg == btn_Menu) {
            btn_Menu.startAnimation(anim_clk);
            btn_Menu.setEnabled(false);
            // Switches between the two panel sets by adding or subtracting 12 while keeping the
            // level, so panel 5 becomes 17 and back. The button stays disabled until the menu
            // response comes.
            if (MyAppl.panel<=12) {
                InitializePanel(MyAppl.panel + 12, MyAppl.level);
            } else {
                InitializePanel(MyAppl.panel - 12, MyAppl.level);
            }
        } else if (arg == btn_Rsd) {
            displayRasdelDialog();
        } else if (arg == btn_Zak) {
            String order = "/kassa.php?ofc="+String.valueOf(MyAppl.person);
            Intent resIntent = new Intent(getApplicationContext(), MyIntentService.class)
                    .putExtra("type", 4)
                    .putExtra("command", order);
            startService(resIntent);
            Intent zakIntent = new Intent(this, ZakazActivity.class);
            startActivity(zakIntent);
        } else if (arg == btn_Stl) {
            String order = "/kassa.php?ofc="+String.valueOf(MyAppl.person);
            Intent resIntent = new Intent(getApplicationContext(), MyIntentService.class)
                    .putExtra("type", 4)
                    .putExtra("command", order);
            startService(resIntent);
            Intent stlIntent = new Intent(this, StolActivity.class);
            startActivity(stlIntent);
        } else if (arg == btn_Find) {
            displayFindByNameDialog();
        } else if (arg == frm_Summa) {
            if (MyAppl.demo) {
                displayHttpDialog();
            }
        }
    }

    /**
     * Demo-only prompt; OK opens the address from the label_landing resource with an ACTION_VIEW
     * intent, and Cancel simply closes.
     */
    private void displayHttpDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialogBuilder.setTitle(getString(R.string.app_name));
        dialogBuilder.setMessage(getString(R.string.httpGo));
        dialogBuilder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String bURL = getString(R.string.label_landing);
                Uri webAddress = Uri.parse(bURL);
                Intent gotoWeb = new Intent(Intent.ACTION_VIEW, webAddress);
                startActivity(gotoWeb);
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    /**
     * Collects a search text from an inflated layout; OK passes it to findTovarByName, whose
     * checked encoding exception is caught here and only printed.
     */
    private void displayFindByNameDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialogBuilder.setTitle(getString(R.string.label_find_name));
// Inflate the input layout
        View dialogLayout = getLayoutInflater().inflate(R.layout.msghand_dialog, null);
        dialogBuilder.setView(dialogLayout);
        final EditText FindByName = dialogLayout.findViewById(R.id.HandMsg_editText);
        dialogBuilder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    findTovarByName(FindByName.getText().toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    /**
     * Texts shorter than 2 characters only show a toast and send nothing. Otherwise the text is
     * URL-encoded as UTF-8 into the search command; in demo mode the command is replaced by the
     * lowercased raw text instead. The reply goes to FindBroadcastReceiver, which hides the
     * loader.
     */
    public void findTovarByName(String namemsg) throws UnsupportedEncodingException {
        if (namemsg.length() < 2) {
            Toast toast = Toast.makeText(this,
                    getString(R.string.enter_two_simbol), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            String order = "/mfind.php?find=" + URLEncoder.encode(namemsg, "utf-8");
            if (MyAppl.demo) {
                order = namemsg.toLowerCase();
            }
            Intent resIntent = new Intent(this, MyIntentService.class)
                    .putExtra("type", 6)
                    .putExtra("command", order);
            startService(resIntent);
            loader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On confirmation MyAppl.rsd is incremented and every key fragment's message is cleared; the
     * toast shows the new count, for example 2 after the second confirmation.
     */
    private void displayRasdelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(getString(R.string.label_razdelit_qwest));
        builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                MyAppl.rsd++;
                for (int i=1; i<=30;i++) {
                    fr_btn[i]=(MyFragment) fm.findFragmentByTag("FRGM_"+String.valueOf(i));
                    fr_btn[i].clearMsg();
                }
                Toast toast = Toast.makeText(getApplicationContext(),
                        getString(R.string.label_razdelit_ok)+String.valueOf(MyAppl.rsd), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        builder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Handles the panel-list reply: a non-null EXTRA_OUT is an error shown as a toast; otherwise
     * menu and panel names replace those in MyAppl and the panel saved in MyAppl is redrawn. The
     * loader is hidden in both cases.
     */
    public class PanelBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String error = intent.getStringExtra("EXTRA_OUT");
            if (error == null) {
                MyAppl.menuName = intent.getStringArrayExtra("EXTRA_DATA1");
                MyAppl.panelName = intent.getStringArrayExtra("EXTRA_DATA2");
                InitializePanel(MyAppl.panel, MyAppl.level);
            } else {
                Toast toast = Toast.makeText(context, error, Toast.LENGTH_SHORT);
                toast.show();
            }
            loader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the menu reply. Success stores the five parallel lists and fills the grid; on error
     * the menu button is re-enabled and blokPanel cleared here too, so neither stays locked after
     * a failed request.
     */
    public class MenuBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String error = intent.getStringExtra("EXTRA_OUT");
            if (error == null) {
                tovarKeys = intent.getIntegerArrayListExtra("EXTRA_DATA1");
                tovarCod = intent.getIntegerArrayListExtra("EXTRA_DATA2");
                tovarName = intent.getStringArrayListExtra("EXTRA_DATA3");
                tovarPrice = intent.getStringArrayListExtra("EXTRA_DATA4");
                tovarKolUp = intent.getIntegerArrayListExtra("EXTRA_DATA5");
                InitializeMenu();
            } else {
                Toast toast = Toast.makeText(context, error, Toast.LENGTH_SHORT);
                toast.show();
                btn_Menu.setEnabled(true);
                MyAppl.blokPanel = false;
            }
            loader.setVisibility(View.INVISIBLE);
        }

        /**
         * Resets all 30 slots, then places each item by its key. The key encodes panel and level:
         * slot = key - panel*100 - (level-1)*30. Example: panel 3, level 2, key 335 gives 335 -
         * 300 - 30 = 5, so the item fills slot 5. The result must fall in 1 to 30, since it
         * indexes fr_btn and picks a tag. Afterwards the menu button is re-enabled and quantities
         * are requested for the new items.
         */
        public void InitializeMenu() {
            for (int i=1; i<=30;i++) {
                fr_btn[i]=(MyFragment) fm.findFragmentByTag("FRGM_"+String.valueOf(i));
                fr_btn[i].setNull();
            }
            for (int i=0; i<tovarKeys.size();i++) {
                int key = tovarKeys.get(i)-MyAppl.panel*100-(MyAppl.level-1)*30;
                fr_btn[key]=(MyFragment) fm.findFragmentByTag("FRGM_"+String.valueOf(key));
                fr_btn[key].setNominal(tovarName.get(i), tovarPrice.get(i), tovarCod.get(i),tovarKolUp.get(i));
            }
            btn_Menu.setEnabled(true);
            MyAppl.blokPanel = false;
            refreshKolvo();
        }

    }

    /**
     * Applies a quantity reply to the grid. With no code list every slot is set to 0; otherwise
     * each slot sums the counts of every entry with its code and keeps the message of the last
     * such entry. Example: codes [7, 9, 7] with counts [1, 2, 3] give the slot holding code 7 a
     * count of 4. In either branch, the slot flagged by findCod is animated and clicked once, then
     * the flag is cleared.
     */
    public class ZakazBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            reqrKol = intent.getIntegerArrayListExtra("EXTRA_DATA_KOL");
            reqrCod = intent.getIntegerArrayListExtra("EXTRA_DATA_COD");
            reqrMsg = intent.getStringArrayListExtra("EXTRA_DATA_MSG");
            if (reqrCod == null) {
                for (int i=1; i<=30;i++) {
                    fr_btn[i]=(MyFragment) fm.findFragmentByTag("FRGM_"+String.valueOf(i));
                    fr_btn[i].setKolvo(0,null);
                    if (i==findCod) {
                        fr_btn[i].startAnimFrg();
                        fr_btn[i].onClick(null);
                        findCod = 0;
                    }
                }
            } else {
                int kol = 0;
                String msg=null;
                int n=reqrCod.size();
                for (int i = 1; i <= 30; i++) {
                    fr_btn[i] = (MyFragment) fm.findFragmentByTag("FRGM_" + String.valueOf(i));
                    Integer cd = fr_btn[i].getCod();
                    kol=0;
                    msg=null;
                    for (int k=0;k<n;k++) {
                        // equals compares the boxed Integer values; == would compare object
                        // identity for codes outside the small cached range.
                        if (reqrCod.get(k).equals(cd)) {
                            kol = kol + reqrKol.get(k);
                            msg=reqrMsg.get(k);
                        }
                    }
                    fr_btn[i].setKolvo(kol,msg);
                    if (i==findCod) {
                        fr_btn[i].startAnimFrg();
                        fr_btn[i].onClick(null);
                        findCod = 0;
                    }
                }
            }
        }
    }

    /**
     * Handles the search reply. A null EXTRA_DATA5 means nothing was found and shows a long toast;
     * otherwise that text titles the list dialog built from the four lists stored first. A
     * non-null EXTRA_OUT is shown as an error, and the loader is hidden in every case.
     */
    public class FindBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String error = intent.getStringExtra("EXTRA_OUT");
            if (error == null) {
                findId = intent.getIntegerArrayListExtra("EXTRA_DATA1");
                findName = intent.getStringArrayListExtra("EXTRA_DATA2");
                findPnl = intent.getIntegerArrayListExtra("EXTRA_DATA3");
                findLvl = intent.getIntegerArrayListExtra("EXTRA_DATA4");

                String ntext = intent.getStringExtra("EXTRA_DATA5");
                if (ntext == null) {
                    Toast toast = Toast.makeText(context, getString(R.string.find_is_null), Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    displayFindListDialog(ntext);
                }
            } else {
                Toast toast = Toast.makeText(context, error, Toast.LENGTH_SHORT);
                toast.show();
            }
            loader.setVisibility(View.INVISIBLE);
        }
    }
}
