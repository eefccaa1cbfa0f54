/*
 * Shows a numeric keypad for one item and returns an adjusted quantity to the caller. onCreate
 * reads a KeyDialog from the intent extra MyAppl.KEYDIALOG_DATA. The digit, decimal and message
 * handlers change the shared fields kolvo, format and mesg, and each handler ends in refresh,
 * which redraws the labels from those fields. Quantities and the kolUp multiplier are integers in
 * thousandths of a unit, so 2500 means 2.5. OK and Delete are the only handlers that set a result;
 * both put a new KeyDialog into the result intent and finish.
 */
package ua.com.valtemex.waiter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ua.com.valtemex.waiter.contract.KeyDialog;

public class KeyActivity extends Activity implements View.OnClickListener, View.OnLongClickListener {

    private Button bt0, bt1, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, btMsg, btOK, btC, btDel, btDec;
    private TextView txtName, txtKol, txtMsg, txtPrice, txtKolUp;
    /**
     * Quantity being entered, in thousandths of a unit, so 3 is stored as 3000.
     */
    private Integer kolvo = 0;
    /**
     * Multiplier in thousandths taken from the caller; 0 means no multiplier, otherwise OK scales
     * the quantity by it.
     */
    public Integer kolUp = 0;
    public String kolUpStr = null;
    private String nominal = null, price = null, mesg = null;
    /**
     * Item code, copied unchanged into both kinds of result.
     */
    private Integer cod = 0;
    /**
     * Decimal mode: when true, digit keys add whole units instead of appending a digit, and the
     * quantity is shown with two decimals.
     */
    private Boolean format = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key);

        txtName = findViewById(R.id.lbl_Nominal);
        txtKol = findViewById(R.id.lbl_Kolvo);
        txtPrice = findViewById(R.id.lbl_Price);
        txtMsg = findViewById(R.id.lbl_Msg);
        txtKolUp = findViewById(R.id.lbl_KolUp);

        bt0 = findViewById(R.id.but_0);
        bt0.setOnClickListener(this);
        bt1 = findViewById(R.id.but_1);
        bt1.setOnClickListener(this);
        bt1.setOnLongClickListener(this);
        bt2 = findViewById(R.id.but_2);
        bt2.setOnClickListener(this);
        bt2.setOnLongClickListener(this);
        bt3 = findViewById(R.id.but_3);
        bt3.setOnClickListener(this);
        bt3.setOnLongClickListener(this);
        bt4 = findViewById(R.id.but_4);
        bt4.setOnClickListener(this);
        bt4.setOnLongClickListener(this);
        bt5 = findViewById(R.id.but_5);
        bt5.setOnClickListener(this);
        bt5.setOnLongClickListener(this);
        bt6 = findViewById(R.id.but_6);
        bt6.setOnClickListener(this);
        bt6.setOnLongClickListener(this);
        bt7 = findViewById(R.id.but_7);
        bt7.setOnClickListener(this);
        bt7.setOnLongClickListener(this);
        bt8 = findViewById(R.id.but_8);
        bt8.setOnClickListener(this);
        bt8.setOnLongClickListener(this);
        bt9 = findViewById(R.id.but_9);
        bt9.setOnClickListener(this);
        bt9.setOnLongClickListener(this);
        btMsg = findViewById(R.id.but_Msg);
        btMsg.setOnClickListener(this);
        btMsg.setOnLongClickListener(this);
        btDec = findViewById(R.id.but_Dec);
        btDec.setOnClickListener(this);
        btC = findViewById(R.id.but_C);
        btC.setOnClickListener(this);
        btOK = findViewById(R.id.but_OK);
        btOK.setOnClickListener(this);
        btDel = findViewById(R.id.but_del);
        btDel.setOnClickListener(this);

        // The launching intent must carry a KeyDialog under this key, because the fields below are
        // read from it without a null check.
        KeyDialog keyDialog = getIntent().getParcelableExtra(MyAppl.KEYDIALOG_DATA);
        cod = keyDialog.getCodDialog();
        nominal = keyDialog.getNameDialog();
        kolvo = keyDialog.getKolDialog();
        price = keyDialog.getPriceDialog();
        mesg = keyDialog.getMesgDialog();
        format = keyDialog.getFormatDialog();
        kolUp = keyDialog.getKolUpDialog();

        // Builds the multiplier label: 2000 gives "X 2", 1500 gives "X 1.500", and the fraction is
        // zero-padded to three digits, so 50 gives "X 0.050".
        if (kolUp == 0) kolUpStr = null;
        else {
            if (kolUp % 1000 == 0) kolUpStr = "X " + String.valueOf(kolUp / 1000);
            else kolUpStr = "X " + (String.valueOf(kolUp / 1000) + "." + String.format("%03d", kolUp % 1000));
        }
        refresh();
    }

    /**
     * Redraws every label from the fields. Outside decimal mode only the whole part is shown, so
     * 2500 displays as 2; in decimal mode 2500 displays as 2.50, using the default locale's
     * decimal separator.
     */
    private void refresh() {
        if (!format)
            txtKol.setText(String.valueOf(kolvo / 1000));
        else txtKol.setText(String.format("%.2f", (float) kolvo / 1000));
        txtName.setText(nominal);
        txtPrice.setText(price);
        txtMsg.setText(mesg);
        txtKolUp.setText(kolUpStr);
    }

    /**
     * This runs after onCreate, so the saved quantity, decimal mode and message replace the ones
     * read from the intent, and are shown.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        kolvo = savedInstanceState.getInt("KOL", 0);
        format = savedInstanceState.getBoolean("FORMAT", false);
        mesg = savedInstanceState.getString("MSG");
        refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only quantity, decimal mode and message are saved; the item code, name, price and
        // multiplier are read again from the intent in onCreate.
        savedInstanceState.putInt("KOL", kolvo);
        savedInstanceState.putBoolean("FORMAT", format);
        savedInstanceState.putString("MSG", mesg);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.but_Msg) {
            displayMessageDialog();
        } else if (id == R.id.but_Dec) {
            displayDecimalDialog();
        } else if (id == R.id.but_OK) {
            // Returns a scaled amount, not the raw entry: with kolvo 2000 and kolUp 1500 the delta
            // is 2000*1500/1000 = 3000, which is three units. Integer division drops anything
            // below a thousandth.
            int delta = kolUp == 0 ? kolvo : kolvo * kolUp / 1000;
            // A whole entry clears decimal mode before returning. The test uses the unscaled
            // kolvo, not delta.
            if (kolvo % 1000 == 0) format = false;
            // Name and price are sent as null; MyFragment.onActivityResult reads only the code,
            // message, format and quantity from the result.
            KeyDialog keyDialog = new KeyDialog(cod, null, null, delta, format, mesg, kolUp);
            Intent keyInfo = new Intent().putExtra(MyAppl.KEYDIALOG_DATA, (Parcelable) keyDialog);
            setResult(RESULT_OK, keyInfo);
            finish();
        } else if (id == R.id.but_del) {
            // A quantity of -1 marks deletion, and MyFragment.onActivityResult treats any negative
            // quantity as a reset to zero.
            KeyDialog keyDialog = new KeyDialog(cod, null, null, -1, false, null, 0);
            Intent keyInfo = new Intent().putExtra(MyAppl.KEYDIALOG_DATA, (Parcelable) keyDialog);
            setResult(RESULT_OK, keyInfo);
            finish();
        } else if (id == R.id.but_C) {
            // Clear resets the entry, decimal mode and message but keeps the keypad open; nothing
            // is returned until OK or Delete.
            kolvo = 0;
            format = false;
            mesg = null;
        } else if (id == R.id.but_0) {
            kolvo = result(kolvo, 0);
        } else if (id == R.id.but_1) {
            kolvo = result(kolvo, 1);
        } else if (id == R.id.but_2) {
            kolvo = result(kolvo, 2);
        } else if (id == R.id.but_3) {
            kolvo = result(kolvo, 3);
        } else if (id == R.id.but_4) {
            kolvo = result(kolvo, 4);
        } else if (id == R.id.but_5) {
            kolvo = result(kolvo, 5);
        } else if (id == R.id.but_6) {
            kolvo = result(kolvo, 6);
        } else if (id == R.id.but_7) {
            kolvo = result(kolvo, 7);
        } else if (id == R.id.but_8) {
            kolvo = result(kolvo, 8);
        } else if (id == R.id.but_9) {
            kolvo = result(kolvo, 9);
        }
        // Runs after every branch, including OK and Delete, where finish has already been called.
        refresh();
    }

    /**
     * Computes the new quantity for a digit press. For a whole quantity outside decimal mode,
     * kol/100 is ten times the whole part, so the digit is appended: 3000 then 5 gives (30+5)*1000
     * = 35000. In decimal mode the digit is added as whole units and the fraction is kept: 2500
     * then 3 gives 5500.
     */
    private Integer result(Integer kol, Integer n) {
        if (!format) return ((kol / 100) + n) * 1000;
        else return kol + n * 1000;
    }

    /**
     * A long press on digit 1 to 9 replaces the entry with that whole number and leaves decimal
     * mode; the 0 key has no long-press listener. Returning true consumes the press, so onClick
     * does not also add the digit.
     */
    @Override
    public boolean onLongClick(View v) {

        int id = v.getId();
        if (id == R.id.but_Msg) {
            displayMessageHandDialog();
        } else if (id == R.id.but_1) {
            kolvo = 1000;
            format = false;
        } else if (id == R.id.but_2) {
            kolvo = 2000;
            format = false;
        } else if (id == R.id.but_3) {
            kolvo = 3000;
            format = false;
        } else if (id == R.id.but_4) {
            kolvo = 4000;
            format = false;
        } else if (id == R.id.but_5) {
            kolvo = 5000;
            format = false;
        } else if (id == R.id.but_6) {
            kolvo = 6000;
            format = false;
        } else if (id == R.id.but_7) {
            kolvo = 7000;
            format = false;
        } else if (id == R.id.but_8) {
            kolvo = 8000;
            format = false;
        } else if (id == R.id.but_9) {
            kolvo = 9000;
            format = false;
        }
        refresh();
        return true;
    }

    private final static String INTENTKEY_INFO = "ua.com.valtemex.waiter.intentKey_info";

    /**
     * Opens a dialog with a free-text field. OK appends the typed text to mesg after a space, or
     * sets mesg when it is null, so an empty entry still adds the space. Cancel leaves mesg as it
     * was.
     */
    public void displayMessageHandDialog() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alert_box.setTitle(getString(R.string.label_hand_msg));
        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        View customView = layoutInflaterAndroid.inflate(R.layout.msghand_dialog, null);
        alert_box.setView(customView);
        final EditText txtMsgHand = customView.findViewById(R.id.HandMsg_editText);
        alert_box.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mesg == null) mesg = txtMsgHand.getText().toString();
                else mesg += (" " + txtMsgHand.getText().toString());
                refresh();
            }
        });
        alert_box.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alert_box.create();
        alert_box.show();
    }

    /**
     * Entry i, for i from 1 to 9, is the fraction i/10 that decimalClickListener adds as i*100
     * thousandths; entry 0 is the cancel choice.
     */
    private final String[] dataDec = {"= Cancel =", "0.100", "0.200", "0.300", "0.400", "0.500", "0.600", "0.700", "0.800", "0.900"};

    private void displayDecimalDialog() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle(getString(R.string.label_dec));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, dataDec);
        alert_box.setAdapter(adapter, decimalClickListener);
        alert_box.setCancelable(true);
        alert_box.show();

    }

    /**
     * Adds the chosen fraction to the current quantity instead of replacing its fraction, so
     * picking 0.500 on 2500 gives 3000, shown as 3.00. Any pick except Cancel turns decimal mode
     * on. Cancel turns it off but keeps an earlier fraction in kolvo, which then shows only as its
     * whole part.
     */
    private final DialogInterface.OnClickListener decimalClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int what) {
            switch (what) {
                case 1:
                    kolvo += 100;
                    break;
                case 2:
                    kolvo += 200;
                    break;
                case 3:
                    kolvo += 300;
                    break;
                case 4:
                    kolvo += 400;
                    break;
                case 5:
                    kolvo += 500;
                    break;
                case 6:
                    kolvo += 600;
                    break;
                case 7:
                    kolvo += 700;
                    break;
                case 8:
                    kolvo += 800;
                    break;
                case 9:
                    kolvo += 900;
                    break;
                default:
                    break;
            }
            if (what == 0) format = false;
            else format = true;
            refresh();
        }
    };

    /**
     * Lists the preset messages from MyAppl.messageList, which must be filled before this dialog
     * opens; messageClickListener handles the choice.
     */
    private void displayMessageDialog() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle(getString(R.string.label_msg));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, MyAppl.messageList);
        alert_box.setAdapter(adapter, messageClickListener);
        alert_box.setCancelable(true);
        alert_box.show();
    }

    private final DialogInterface.OnClickListener messageClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int what) {
            // The last list entry acts as a clear command and sets mesg to null. Any other entry
            // is appended after a space, so picking two presets keeps both.
            if (what == MyAppl.messageList.size() - 1) mesg = null;
            else {
                if (mesg == null) mesg = MyAppl.messageList.get(what);
                else mesg += (" " + MyAppl.messageList.get(what));
            }
            refresh();
        }
    };

}
