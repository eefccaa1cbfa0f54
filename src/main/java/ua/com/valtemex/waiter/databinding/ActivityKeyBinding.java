/*
 * Gives field access to the views of the activity_key layout: fifteen buttons (ten digit buttons
 * and five others) and five text labels under a GridLayout root. inflate builds the layout and
 * hands it to bind. bind looks up each child by id in a fixed order and builds the object only
 * when all twenty are present. On the first absent view it throws a NullPointerException naming
 * that id.
 */
package ua.com.valtemex.waiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.valtemex.waiter.R;

public final class ActivityKeyBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * but0 through but9 map to the ids but_0 through but_9, one field per digit.
   */
  @NonNull
  public final Button but0;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final Button but3;

  @NonNull
  public final Button but4;

  @NonNull
  public final Button but5;

  @NonNull
  public final Button but6;

  @NonNull
  public final Button but7;

  @NonNull
  public final Button but8;

  @NonNull
  public final Button but9;

  /**
   * butC, butDec, butDel, butMsg and butOK map to the ids but_C, but_Dec, but_del, but_Msg and
   * but_OK.
   */
  @NonNull
  public final Button butC;

  @NonNull
  public final Button butDec;

  @NonNull
  public final Button butDel;

  @NonNull
  public final Button butMsg;

  @NonNull
  public final Button butOK;

  /**
   * The five labels map to the ids lbl_KolUp, lbl_Kolvo, lbl_Msg, lbl_Nominal and lbl_Price.
   */
  @NonNull
  public final TextView lblKolUp;

  @NonNull
  public final TextView lblKolvo;

  @NonNull
  public final TextView lblMsg;

  @NonNull
  public final TextView lblNominal;

  @NonNull
  public final TextView lblPrice;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ActivityKeyBinding(@NonNull GridLayout rootView, @NonNull Button but0,
      @NonNull Button but1, @NonNull Button but2, @NonNull Button but3, @NonNull Button but4,
      @NonNull Button but5, @NonNull Button but6, @NonNull Button but7, @NonNull Button but8,
      @NonNull Button but9, @NonNull Button butC, @NonNull Button butDec, @NonNull Button butDel,
      @NonNull Button butMsg, @NonNull Button butOK, @NonNull TextView lblKolUp,
      @NonNull TextView lblKolvo, @NonNull TextView lblMsg, @NonNull TextView lblNominal,
      @NonNull TextView lblPrice) {
    this.rootView = rootView;
    this.but0 = but0;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.but6 = but6;
    this.but7 = but7;
    this.but8 = but8;
    this.but9 = but9;
    this.butC = butC;
    this.butDec = butDec;
    this.butDel = butDel;
    this.butMsg = butMsg;
    this.butOK = butOK;
    this.lblKolUp = lblKolUp;
    this.lblKolvo = lblKolvo;
    this.lblMsg = lblMsg;
    this.lblNominal = lblNominal;
    this.lblPrice = lblPrice;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root exactly once when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the lookup that failed.
    missingId: {
      // Digit buttons are checked first, from but_0 to but_9, followed by the other buttons and
      // then the labels.
      id = R.id.but_0;
      Button but0 = ViewBindings.findChildViewById(rootView, id);
      if (but0 == null) {
        break missingId;
      }

      id = R.id.but_1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but_2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but_3;
      Button but3 = ViewBindings.findChildViewById(rootView, id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.but_4;
      Button but4 = ViewBindings.findChildViewById(rootView, id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but_5;
      Button but5 = ViewBindings.findChildViewById(rootView, id);
      if (but5 == null) {
        break missingId;
      }

      id = R.id.but_6;
      Button but6 = ViewBindings.findChildViewById(rootView, id);
      if (but6 == null) {
        break missingId;
      }

      id = R.id.but_7;
      Button but7 = ViewBindings.findChildViewById(rootView, id);
      if (but7 == null) {
        break missingId;
      }

      id = R.id.but_8;
      Button but8 = ViewBindings.findChildViewById(rootView, id);
      if (but8 == null) {
        break missingId;
      }

      id = R.id.but_9;
      Button but9 = ViewBindings.findChildViewById(rootView, id);
      if (but9 == null) {
        break missingId;
      }

      id = R.id.but_C;
      Button butC = ViewBindings.findChildViewById(rootView, id);
      if (butC == null) {
        break missingId;
      }

      id = R.id.but_Dec;
      Button butDec = ViewBindings.findChildViewById(rootView, id);
      if (butDec == null) {
        break missingId;
      }

      // This id is but_del in lower case, unlike the other button ids, while the field is named
      // butDel.
      id = R.id.but_del;
      Button butDel = ViewBindings.findChildViewById(rootView, id);
      if (butDel == null) {
        break missingId;
      }

      id = R.id.but_Msg;
      Button butMsg = ViewBindings.findChildViewById(rootView, id);
      if (butMsg == null) {
        break missingId;
      }

      id = R.id.but_OK;
      Button butOK = ViewBindings.findChildViewById(rootView, id);
      if (butOK == null) {
        break missingId;
      }

      id = R.id.lbl_KolUp;
      TextView lblKolUp = ViewBindings.findChildViewById(rootView, id);
      if (lblKolUp == null) {
        break missingId;
      }

      id = R.id.lbl_Kolvo;
      TextView lblKolvo = ViewBindings.findChildViewById(rootView, id);
      if (lblKolvo == null) {
        break missingId;
      }

      id = R.id.lbl_Msg;
      TextView lblMsg = ViewBindings.findChildViewById(rootView, id);
      if (lblMsg == null) {
        break missingId;
      }

      id = R.id.lbl_Nominal;
      TextView lblNominal = ViewBindings.findChildViewById(rootView, id);
      if (lblNominal == null) {
        break missingId;
      }

      id = R.id.lbl_Price;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned a view.
      return new ActivityKeyBinding((GridLayout) rootView, but0, but1, but2, but3, but4, but5, but6,
          but7, but8, but9, butC, butDec, butDel, butMsg, butOK, lblKolUp, lblKolvo, lblMsg,
          lblNominal, lblPrice);
    }
    // Example: if lbl_Msg is missing, all fifteen buttons, lbl_KolUp and lbl_Kolvo pass. id is
    // then R.id.lbl_Msg, and the message names that resource. Later ids such as lbl_Nominal and
    // lbl_Price are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
