/*
 * Shows one panel button with its name and a level label, and asks the host activity to switch
 * panel or level when the button is tapped or long-pressed. The host must implement
 * FrgChangePanel, which is checked in onAttach. State shared with the rest of the app lives in
 * MyAppl: panel marks the current panel (blue text, visible level) and blokPanel stops further
 * presses after one is handled. A name stored before the view exists is applied in onCreateView.
 */
package ua.com.valtemex.waiter;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MyPnlFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener{
    /**
     * Implemented by the host activity, which receives the chosen panel and its new level.
     */
    public interface FrgChangePanel{
        void changefrgmPanel(int panel, int level);
    }

    private FrameLayout frm_Frgm;
    private Button but_Tov;
    private TextView txt_Lvl;
    private FrgChangePanel myFrgChangePanel;
    /**
     * Non-null once setNominal has run; onCreateView then applies the stored name, panel and
     * level.
     */
    public String nominal=null;
    private int panel;
    private int level;
    Animation anim_clk;
    float fontBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_panel, container, false);
        frm_Frgm=view.findViewById(R.id.frmFrgPan);
        but_Tov=view.findViewById(R.id.btnPanelName);
        but_Tov.setOnClickListener(this);
        but_Tov.setLongClickable(true);
        but_Tov.setOnLongClickListener(this);
        txt_Lvl=view.findViewById(R.id.lblLevel);
        // scaleFontPanel is read as a percent: 150 gives k=1.5, so a 20px default text becomes
        // 30px.
        float k=((float) MyAppl.scaleFontPanel) / 100;
        fontBtn=but_Tov.getTextSize()*k;
        anim_clk = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale);
        if(nominal!=null) {
            but_Tov.setText(nominal);
            txt_Lvl.setText(String.valueOf(level));
            if(panel==MyAppl.panel) {
                but_Tov.setTextColor(Color.BLUE);
                txt_Lvl.setVisibility(View.VISIBLE);
            }else{
                but_Tov.setTextColor(Color.BLACK);
                txt_Lvl.setVisibility(View.INVISIBLE);
            }
            // Names of 10 or more characters are drawn smaller, for example 30px / 1.2 = 25px.
            if(nominal.length()>=10) {
                but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontBtn / 1.2));
            }else {
                but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontBtn);
            }
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            myFrgChangePanel = (FrgChangePanel) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()+ " must implement interfase 'FrgChangePanel'");
        }

    }

    @Override
    public void onClick(View view) {
        int lev;
        // Nothing in this class sets blokPanel back to false, so presses stay ignored until other
        // code does.
        if(MyAppl.blokPanel==false){
            // Tapping the current panel steps its level up (3 wraps to 1); tapping another panel
            // opens it at level 1.
            if(panel==MyAppl.panel) {
                lev = getNextLevel(level, +1);
            }else {
                lev=1;
            }
            but_Tov.startAnimation(anim_clk);
            myFrgChangePanel.changefrgmPanel(panel, lev);
            MyAppl.blokPanel=true;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if(MyAppl.blokPanel==false){
            but_Tov.startAnimation(anim_clk);
            // Steps the level down (1 wraps to 3), whether or not this panel is the current one.
            myFrgChangePanel.changefrgmPanel(panel, getNextLevel(level, -1));
            MyAppl.blokPanel=true;
        }
        // Returning true consumes the long press, so onClick does not also fire.
        return true;
    }

    /**
     * Writes straight to the button and label, so it needs onCreateView to have run first.
     */
    public void setNominal(String nominal,  int panel, int level) {
        this.nominal = nominal;
        this.panel=panel;
        this.level=level;
        but_Tov.setText(nominal);
        txt_Lvl.setText(String.valueOf(this.level));
        if(panel==MyAppl.panel) {
            but_Tov.setTextColor(Color.BLUE);
            txt_Lvl.setVisibility(View.VISIBLE);
        }else {
            but_Tov.setTextColor(Color.BLACK);
            txt_Lvl.setVisibility(View.INVISIBLE);
        }
        if(nominal.length()>=10) {
            but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontBtn / 1.2));
        }else {
            but_Tov.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontBtn);
        }
    }
    // Steps the level by k, wrapping around within 1..3
    private int getNextLevel(int j, int k){
        j=j+k;
        if(j>3 || j<1) {
            // Example: level 3 with k=+1 gives 4, then 4-3=1; level 1 with k=-1 gives 0, then
            // 0+3=3.
            j=j-3*k;
        }
        return j;
    }
}
