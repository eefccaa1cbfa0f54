/*
 * Shows one menu item as a tile whose button counts portions, and reports each change to the host
 * activity through FrgChangeKol. A tap adds one unit or the item's kolUp. A long press opens
 * KeyActivity at zero, and onActivityResult adds the returned amount or resets to zero when it is
 * negative. The host binds an item with setNominal and changes it with setKolvo, clearMsg and
 * setNull, and each of these needs the views from onCreateView. Quantities are in thousandths, as
 * in KeyActivity.
 */
package ua.com.valtemex.waiter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import ua.com.valtemex.waiter.contract.KeyDialog;

public class MyFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {


    /**
     * Implemented by the host activity. The kolvo argument is the change just made, not the new
     * total, and is -1 for a deletion.
     */
    public interface FrgChangeKol {
        void changeKolvo(Integer cod, String name, Integer kolvo, String price, String msg, Integer kolUp);
    }

    public static final String INTENTKEY_INFO = "ua.com.valtemex.waiter.intentKey_info";

    Animation anim_rot, anim_kol, anim_del, anim_clk;
    private Button but_Tov;
    private FrameLayout frm_Frgm;
    private ActivityResultLauncher<KeyDialog> keyLauncher;
    private TextView txt_Kol;
    private TextView txt_KolUp;
    private TextView txt_Msg;
    private TextView txt_Price;
    private FrgChangeKol myFrgChangeKol;
    /**
     * Tile state in thousandths. It outlives the view, and onCreateView redraws the name, price
     * and multiplier from it.
     */
    public Integer kolvo = 0, cod = 0, kolUp = 0;
    public String price = null, kolUpStr = null, nominal = null, mesg = null;
    public Boolean format = false;
    float fontBtn;

    public MyFragment() {
    }

    private final static int SHOW_KEYACTIV = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_button, container, false);

        frm_Frgm = view.findViewById(R.id.frmFrgmnt);
        but_Tov = view.findViewById(R.id.btnTovarName);
        txt_Kol = view.findViewById(R.id.lblKol);
        txt_Price = view.findViewById(R.id.lblPrice);
        txt_KolUp = view.findViewById(R.id.lblKolUp);
        txt_Msg = view.findViewById(R.id.lblMsg);

        but_Tov.setOnClickListener(this);
        but_Tov.setLongClickable(true);
        but_Tov.setOnLongClickListener(this);

        // Scales the base text size by the percentage setting: 40 px at 120 gives 48 px. Names of
        // 24 or more characters then use fontBtn/1.2, which is 40 px here.
        float fontDarg = ((float) MyAppl.scaleFontFrgmt) / 100;
        fontBtn = but_Tov.getTextSize() * fontDarg;

        anim_rot = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_fragment);
        anim_kol = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_kolvo);
        anim_del = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_delete);
        anim_clk = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale);

        if (nominal != null) {
            but_Tov.setEnabled(true);
            but_Tov.setText(nominal);
            txt_Price.setText(price);
            txt_KolUp.setText(kolUpStr);
            if (nominal.length() >= 24)
                but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(fontBtn / 1.2));
            else
                but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontBtn);
        } else
            but_Tov.setEnabled(false);
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dat) {
        super.onActivityResult(requestCode, resultCode, dat);
        // The request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            KeyDialog keyDialog = dat.getParcelableExtra(MyAppl.KEYDIALOG_DATA);
            cod = keyDialog.getCodDialog();
            mesg = keyDialog.getMesgDialog();
            // The result can turn decimal mode on but never turns it off.
            if (keyDialog.getFormatDialog()) format = true;
            int delta = keyDialog.getKolDialog();
            // A negative amount is KeyActivity's delete signal.
            if (delta < 0) {
                kolvo = 0;
                frm_Frgm.startAnimation(anim_del);
            } else {
                kolvo += delta;
            }
            txt_Kol.startAnimation(anim_kol);
            myFrgChangeKol.changeKolvo(cod, nominal, delta, price, mesg, kolUp);
            refresh();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time when the host does not implement FrgChangeKol.
            myFrgChangeKol = (FrgChangeKol) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interfase 'FrgChangeKol'");
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Starts the keypad at zero, so its OK result is an amount to add to the current total
        // rather than a replacement.
        KeyDialog keyDialog = new KeyDialog(cod, nominal, price, 0, false, mesg, kolUp);
        Intent intent = new Intent(getContext(), KeyActivity.class);
        intent.putExtra(MyAppl.KEYDIALOG_DATA, (Parcelable) keyDialog);
        startActivityForResult(intent, SHOW_KEYACTIV);
        return true;
    }

    @Override
    public void onClick(View v) {
        // The step is one unit (1000) when there is no multiplier, otherwise kolUp itself, for
        // example 500 for half a unit.
        int c = 0;
        if (kolUp == 0) {
            c = 1000;
            kolvo += c;
        } else {
            kolvo += kolUp;
            c = kolUp;
        }
        refresh();
        // When v is null, as in a call from code, the click animation is skipped.
        if (v != null) frm_Frgm.startAnimation(anim_clk);
        txt_Kol.startAnimation(anim_kol);
        myFrgChangeKol.changeKolvo(cod, nominal, c, price, mesg, kolUp);
    }

    /**
     * Needs the views from onCreateView, and nominal must not be null. A fractional kolUp such as
     * 1500 turns decimal mode on.
     */
    public void setNominal(String nominal, String price, Integer cod, Integer kolUp) {
        this.nominal = nominal;
        this.price = price;
        this.cod = cod;
        this.kolUp = kolUp;
        // Builds the same multiplier label as KeyActivity: 2000 gives "X 2" and 250 gives "X
        // 0.250".
        if (kolUp == 0) kolUpStr = null;
        else {
            if (kolUp % 1000 == 0) kolUpStr = "X " + String.valueOf(kolUp / 1000);
            else {
                kolUpStr = "X " + String.valueOf(kolUp / 1000) + "." + String.format("%03d", kolUp % 1000);
                format = true;
            }
        }

        but_Tov.setEnabled(true);
        but_Tov.setText(nominal);
        txt_KolUp.setText(kolUpStr);
        txt_Price.setText(price);
        if (nominal.length() >= 24)
            but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(fontBtn / 1.2));
        else
            but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontBtn);
    }

    /**
     * Replaces the total. A fractional value such as 2500 turns decimal mode on, and this method
     * never turns it off.
     */
    public void setKolvo(Integer kolvo, String mesg) {
        this.kolvo = kolvo;
        if (kolvo % 1000 > 0) format = true;
        this.mesg = mesg;
        refresh();
    }

    public void clearMsg() {
        mesg = null;
        txt_Msg.setText(null);
    }


    /**
     * Returns the tile to the empty, disabled state that onCreateView shows when nominal is null.
     */
    public void setNull() {
        cod = 0;
        kolvo = 0;
        kolUp = 0;
        kolUpStr = null;
        price = null;
        nominal = null;
        mesg = null;
        format = false;
        txt_Kol.setText("");
        txt_Price.setText("");
        txt_KolUp.setText("");
        txt_Msg.setText("");
        but_Tov.setText("");
        but_Tov.setEnabled(false);
    }

    /**
     * Updates only while the quantity label is enabled, and this class never changes that state. A
     * zero total shows as blank, a whole total as an integer, and decimal mode as two decimals, so
     * 1500 shows as 1.50.
     */
    private void refresh() {
        if (txt_Kol.isEnabled()) {
            if (kolvo == 0) txt_Kol.setText("");
            else {
                if (!format)
                    txt_Kol.setText(String.valueOf(kolvo / 1000));
                else txt_Kol.setText(String.format("%.2f", (float) kolvo / 1000));
            }
            txt_Msg.setText(mesg);
        }
    }

    public Integer getCod() {
        return cod;
    }

    /**
     * Plays the anim_fragment animation on the tile frame, which needs the views from
     * onCreateView.
     */
    public void startAnimFrg() {
        frm_Frgm.startAnimation(anim_rot);
    }

}
