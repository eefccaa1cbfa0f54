/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds R.layout.activity_main
 * and may add it to a parent, or from bind, which takes a view tree that already exists. Both
 * paths end in bind. bind looks up each ID below the root and throws a NullPointerException naming
 * the first required ID it cannot find. Otherwise it passes every view to the private constructor,
 * which only stores them, so an instance never changes once built.
 */
package ua.com.valtemex.waiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.valtemex.waiter.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view handed to bind, kept as a RelativeLayout because bind casts it. getRoot returns
   * it, and relativeL refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.btn_Findname. Field names are the ID with each underscore removed and the letter
   * after it capitalised, as here and in lblMainSumma or progressBarMenu; the table rows are the
   * exception.
   */
  @NonNull
  public final Button btnFindname;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final Button btnRasdel;

  @NonNull
  public final Button btnStoly;

  @NonNull
  public final Button btnZakaz;

  /**
   * First of thirty required FrameLayout fields, container1 to container30, each bound to the R.id
   * of the same name. They are declared in string order, so container10 to container19 come before
   * container2.
   */
  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container10;

  @NonNull
  public final FrameLayout container11;

  @NonNull
  public final FrameLayout container12;

  @NonNull
  public final FrameLayout container13;

  @NonNull
  public final FrameLayout container14;

  @NonNull
  public final FrameLayout container15;

  @NonNull
  public final FrameLayout container16;

  @NonNull
  public final FrameLayout container17;

  @NonNull
  public final FrameLayout container18;

  @NonNull
  public final FrameLayout container19;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout container20;

  @NonNull
  public final FrameLayout container21;

  @NonNull
  public final FrameLayout container22;

  @NonNull
  public final FrameLayout container23;

  @NonNull
  public final FrameLayout container24;

  @NonNull
  public final FrameLayout container25;

  @NonNull
  public final FrameLayout container26;

  @NonNull
  public final FrameLayout container27;

  @NonNull
  public final FrameLayout container28;

  @NonNull
  public final FrameLayout container29;

  @NonNull
  public final FrameLayout container3;

  @NonNull
  public final FrameLayout container30;

  @NonNull
  public final FrameLayout container4;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final FrameLayout container6;

  @NonNull
  public final FrameLayout container7;

  @NonNull
  public final FrameLayout container8;

  @NonNull
  public final FrameLayout container9;

  /**
   * Bound to R.id.frame_Summa and required, like the four TextView fields that follow, which map
   * to the lbl_main_* IDs.
   */
  @NonNull
  public final FrameLayout frameSumma;

  @NonNull
  public final TextView lblMainBottom;

  @NonNull
  public final TextView lblMainCenter;

  @NonNull
  public final TextView lblMainSumma;

  @NonNull
  public final TextView lblMainTop;

  /**
   * Required, unlike the two LinearLayout fields after it.
   */
  @NonNull
  public final LinearLayout linearCenter;

  /**
   * Filled without a null check, so it is null whenever the tree lacks R.id.linearPanel, and bind
   * still succeeds; linearTop behaves the same way for R.id.linearTop.
   */
  @Nullable
  public final LinearLayout linearPanel;

  @Nullable
  public final LinearLayout linearTop;

  /**
   * First of twelve required FrameLayout fields bound to R.id.panel_1 to R.id.panel_12, also
   * declared in string order, so panel10 to panel12 precede panel2.
   */
  @NonNull
  public final FrameLayout panel1;

  @NonNull
  public final FrameLayout panel10;

  @NonNull
  public final FrameLayout panel11;

  @NonNull
  public final FrameLayout panel12;

  @NonNull
  public final FrameLayout panel2;

  @NonNull
  public final FrameLayout panel3;

  @NonNull
  public final FrameLayout panel4;

  @NonNull
  public final FrameLayout panel5;

  @NonNull
  public final FrameLayout panel6;

  @NonNull
  public final FrameLayout panel7;

  @NonNull
  public final FrameLayout panel8;

  @NonNull
  public final FrameLayout panel9;

  /**
   * Bound to R.id.progressBar_menu and required.
   */
  @NonNull
  public final ProgressBar progressBarMenu;

  /**
   * Not looked up by ID: bind assigns the cast root view here, so this is the same object as
   * rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout relativeL;

  /**
   * Bound to R.id.tableKeys and required; tablePanel below is the optional R.id.tablePanel.
   */
  @NonNull
  public final TableLayout tableKeys;

  @Nullable
  public final TableLayout tablePanel;

  /**
   * Bound to R.id.tableRow_1, not R.id.tableRow1. For rows 1 to 9 the plain field takes the
   * underscored ID, and the field with a trailing 1 takes the ID without an underscore.
   */
  @Nullable
  public final TableRow tableRow1;

  /**
   * Bound to R.id.tableRow10 and optional; it is the only row field whose name matches its ID
   * directly.
   */
  @Nullable
  public final TableRow tableRow10;

  /**
   * Bound to R.id.tableRow1 and required. For example, when that view is absent, bind reports
   * R.id.tableRow1 even if tableRow_1 exists; the same holds for tableRow21 to tableRow61.
   */
  @NonNull
  public final TableRow tableRow11;

  @Nullable
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow21;

  @Nullable
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow31;

  @Nullable
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow41;

  @Nullable
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow51;

  @Nullable
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow61;

  @Nullable
  public final TableRow tableRow7;

  /**
   * Bound to R.id.tableRow7. Unlike tableRow11 to tableRow61, the fields for R.id.tableRow7,
   * tableRow8 and tableRow9 are optional and may be null.
   */
  @Nullable
  public final TableRow tableRow71;

  @Nullable
  public final TableRow tableRow8;

  @Nullable
  public final TableRow tableRow81;

  @Nullable
  public final TableRow tableRow9;

  @Nullable
  public final TableRow tableRow91;

  /**
   * Only bind calls this constructor; it stores each argument unchanged and does no checks of its
   * own. The arguments are positional and many share a type. The parameter order, the field order
   * and the argument order in bind's call must therefore stay in step, or views would land in the
   * wrong fields without any error.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFindname,
      @NonNull Button btnMenu, @NonNull Button btnRasdel, @NonNull Button btnStoly,
      @NonNull Button btnZakaz, @NonNull FrameLayout container1, @NonNull FrameLayout container10,
      @NonNull FrameLayout container11, @NonNull FrameLayout container12,
      @NonNull FrameLayout container13, @NonNull FrameLayout container14,
      @NonNull FrameLayout container15, @NonNull FrameLayout container16,
      @NonNull FrameLayout container17, @NonNull FrameLayout container18,
      @NonNull FrameLayout container19, @NonNull FrameLayout container2,
      @NonNull FrameLayout container20, @NonNull FrameLayout container21,
      @NonNull FrameLayout container22, @NonNull FrameLayout container23,
      @NonNull FrameLayout container24, @NonNull FrameLayout container25,
      @NonNull FrameLayout container26, @NonNull FrameLayout container27,
      @NonNull FrameLayout container28, @NonNull FrameLayout container29,
      @NonNull FrameLayout container3, @NonNull FrameLayout container30,
      @NonNull FrameLayout container4, @NonNull FrameLayout container5,
      @NonNull FrameLayout container6, @NonNull FrameLayout container7,
      @NonNull FrameLayout container8, @NonNull FrameLayout container9,
      @NonNull FrameLayout frameSumma, @NonNull TextView lblMainBottom,
      @NonNull TextView lblMainCenter, @NonNull TextView lblMainSumma,
      @NonNull TextView lblMainTop, @NonNull LinearLayout linearCenter,
      @Nullable LinearLayout linearPanel, @Nullable LinearLayout linearTop,
      @NonNull FrameLayout panel1, @NonNull FrameLayout panel10, @NonNull FrameLayout panel11,
      @NonNull FrameLayout panel12, @NonNull FrameLayout panel2, @NonNull FrameLayout panel3,
      @NonNull FrameLayout panel4, @NonNull FrameLayout panel5, @NonNull FrameLayout panel6,
      @NonNull FrameLayout panel7, @NonNull FrameLayout panel8, @NonNull FrameLayout panel9,
      @NonNull ProgressBar progressBarMenu, @NonNull RelativeLayout relativeL,
      @NonNull TableLayout tableKeys, @Nullable TableLayout tablePanel, @Nullable TableRow tableRow1,
      @Nullable TableRow tableRow10, @NonNull TableRow tableRow11, @Nullable TableRow tableRow2,
      @NonNull TableRow tableRow21, @Nullable TableRow tableRow3, @NonNull TableRow tableRow31,
      @Nullable TableRow tableRow4, @NonNull TableRow tableRow41, @Nullable TableRow tableRow5,
      @NonNull TableRow tableRow51, @Nullable TableRow tableRow6, @NonNull TableRow tableRow61,
      @Nullable TableRow tableRow7, @Nullable TableRow tableRow71, @Nullable TableRow tableRow8,
      @Nullable TableRow tableRow81, @Nullable TableRow tableRow9, @Nullable TableRow tableRow91) {
    this.rootView = rootView;
    this.btnFindname = btnFindname;
    this.btnMenu = btnMenu;
    this.btnRasdel = btnRasdel;
    this.btnStoly = btnStoly;
    this.btnZakaz = btnZakaz;
    this.container1 = container1;
    this.container10 = container10;
    this.container11 = container11;
    this.container12 = container12;
    this.container13 = container13;
    this.container14 = container14;
    this.container15 = container15;
    this.container16 = container16;
    this.container17 = container17;
    this.container18 = container18;
    this.container19 = container19;
    this.container2 = container2;
    this.container20 = container20;
    this.container21 = container21;
    this.container22 = container22;
    this.container23 = container23;
    this.container24 = container24;
    this.container25 = container25;
    this.container26 = container26;
    this.container27 = container27;
    this.container28 = container28;
    this.container29 = container29;
    this.container3 = container3;
    this.container30 = container30;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.container8 = container8;
    this.container9 = container9;
    this.frameSumma = frameSumma;
    this.lblMainBottom = lblMainBottom;
    this.lblMainCenter = lblMainCenter;
    this.lblMainSumma = lblMainSumma;
    this.lblMainTop = lblMainTop;
    this.linearCenter = linearCenter;
    // These assignments and the other @Nullable ones can store null, which bind passes through
    // when an optional ID is absent.
    this.linearPanel = linearPanel;
    this.linearTop = linearTop;
    this.panel1 = panel1;
    this.panel10 = panel10;
    this.panel11 = panel11;
    this.panel12 = panel12;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.panel7 = panel7;
    this.panel8 = panel8;
    this.panel9 = panel9;
    this.progressBarMenu = progressBarMenu;
    this.relativeL = relativeL;
    this.tableKeys = tableKeys;
    this.tablePanel = tablePanel;
    this.tableRow1 = tableRow1;
    this.tableRow10 = tableRow10;
    this.tableRow11 = tableRow11;
    this.tableRow2 = tableRow2;
    this.tableRow21 = tableRow21;
    this.tableRow3 = tableRow3;
    this.tableRow31 = tableRow31;
    this.tableRow4 = tableRow4;
    this.tableRow41 = tableRow41;
    this.tableRow5 = tableRow5;
    this.tableRow51 = tableRow51;
    this.tableRow6 = tableRow6;
    this.tableRow61 = tableRow61;
    this.tableRow7 = tableRow7;
    this.tableRow71 = tableRow71;
    this.tableRow8 = tableRow8;
    this.tableRow81 = tableRow81;
    this.tableRow9 = tableRow9;
    this.tableRow91 = tableRow91;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received. For an instance from
   * inflate, that is the newly inflated layout view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a parent or
   * window itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent. Passing parent still lets the inflater build layout parameters that
   * fit it. Attachment, when requested, happens afterwards through addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adding after inflation means the view handed to bind is the inflated root in both cases,
    // never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking a required ID fails with the same exception
    // as a direct call to bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout; it inflates nothing. Each required
   * lookup writes its ID to id before searching, so after a break id holds the first ID not found.
   * Optional lookups pass the ID inline and never break. A found view of the wrong type, or a root
   * that is not a RelativeLayout, fails with a ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of this block to the error below.
    int id;
    missingId: {
      // Required lookups run in field order, and that order decides which ID is reported when
      // several are absent. For example, if both btn_Menu and panel_3 are missing, only btn_Menu
      // is named.
      id = R.id.btn_Findname;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when no view carries this ID.
      Button btnFindname = ViewBindings.findChildViewById(rootView, id);
      if (btnFindname == null) {
        break missingId;
      }

      id = R.id.btn_Menu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_Rasdel;
      Button btnRasdel = ViewBindings.findChildViewById(rootView, id);
      if (btnRasdel == null) {
        break missingId;
      }

      id = R.id.btn_Stoly;
      Button btnStoly = ViewBindings.findChildViewById(rootView, id);
      if (btnStoly == null) {
        break missingId;
      }

      id = R.id.btn_Zakaz;
      Button btnZakaz = ViewBindings.findChildViewById(rootView, id);
      if (btnZakaz == null) {
        break missingId;
      }

      // Containers are checked in string order: container1, container10 to container19, then
      // container2. So a missing container2 is reported only if container10 to container19 were
      // all found.
      id = R.id.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container10;
      FrameLayout container10 = ViewBindings.findChildViewById(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = R.id.container11;
      FrameLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = R.id.container12;
      FrameLayout container12 = ViewBindings.findChildViewById(rootView, id);
      if (container12 == null) {
        break missingId;
      }

      id = R.id.container13;
      FrameLayout container13 = ViewBindings.findChildViewById(rootView, id);
      if (container13 == null) {
        break missingId;
      }

      id = R.id.container14;
      FrameLayout container14 = ViewBindings.findChildViewById(rootView, id);
      if (container14 == null) {
        break missingId;
      }

      id = R.id.container15;
      FrameLayout container15 = ViewBindings.findChildViewById(rootView, id);
      if (container15 == null) {
        break missingId;
      }

      id = R.id.container16;
      FrameLayout container16 = ViewBindings.findChildViewById(rootView, id);
      if (container16 == null) {
        break missingId;
      }

      id = R.id.container17;
      FrameLayout container17 = ViewBindings.findChildViewById(rootView, id);
      if (container17 == null) {
        break missingId;
      }

      id = R.id.container18;
      FrameLayout container18 = ViewBindings.findChildViewById(rootView, id);
      if (container18 == null) {
        break missingId;
      }

      id = R.id.container19;
      FrameLayout container19 = ViewBindings.findChildViewById(rootView, id);
      if (container19 == null) {
        break missingId;
      }

      id = R.id.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container20;
      FrameLayout container20 = ViewBindings.findChildViewById(rootView, id);
      if (container20 == null) {
        break missingId;
      }

      id = R.id.container21;
      FrameLayout container21 = ViewBindings.findChildViewById(rootView, id);
      if (container21 == null) {
        break missingId;
      }

      id = R.id.container22;
      FrameLayout container22 = ViewBindings.findChildViewById(rootView, id);
      if (container22 == null) {
        break missingId;
      }

      id = R.id.container23;
      FrameLayout container23 = ViewBindings.findChildViewById(rootView, id);
      if (container23 == null) {
        break missingId;
      }

      id = R.id.container24;
      FrameLayout container24 = ViewBindings.findChildViewById(rootView, id);
      if (container24 == null) {
        break missingId;
      }

      id = R.id.container25;
      FrameLayout container25 = ViewBindings.findChildViewById(rootView, id);
      if (container25 == null) {
        break missingId;
      }

      id = R.id.container26;
      FrameLayout container26 = ViewBindings.findChildViewById(rootView, id);
      if (container26 == null) {
        break missingId;
      }

      id = R.id.container27;
      FrameLayout container27 = ViewBindings.findChildViewById(rootView, id);
      if (container27 == null) {
        break missingId;
      }

      id = R.id.container28;
      FrameLayout container28 = ViewBindings.findChildViewById(rootView, id);
      if (container28 == null) {
        break missingId;
      }

      id = R.id.container29;
      FrameLayout container29 = ViewBindings.findChildViewById(rootView, id);
      if (container29 == null) {
        break missingId;
      }

      id = R.id.container3;
      FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container30;
      FrameLayout container30 = ViewBindings.findChildViewById(rootView, id);
      if (container30 == null) {
        break missingId;
      }

      id = R.id.container4;
      FrameLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.container5;
      FrameLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.container6;
      FrameLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = R.id.container7;
      FrameLayout container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = R.id.container8;
      FrameLayout container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      id = R.id.container9;
      FrameLayout container9 = ViewBindings.findChildViewById(rootView, id);
      if (container9 == null) {
        break missingId;
      }

      id = R.id.frame_Summa;
      FrameLayout frameSumma = ViewBindings.findChildViewById(rootView, id);
      if (frameSumma == null) {
        break missingId;
      }

      id = R.id.lbl_main_bottom;
      TextView lblMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (lblMainBottom == null) {
        break missingId;
      }

      id = R.id.lbl_main_center;
      TextView lblMainCenter = ViewBindings.findChildViewById(rootView, id);
      if (lblMainCenter == null) {
        break missingId;
      }

      id = R.id.lbl_main_Summa;
      TextView lblMainSumma = ViewBindings.findChildViewById(rootView, id);
      if (lblMainSumma == null) {
        break missingId;
      }

      id = R.id.lbl_main_top;
      TextView lblMainTop = ViewBindings.findChildViewById(rootView, id);
      if (lblMainTop == null) {
        break missingId;
      }

      id = R.id.linearCenter;
      LinearLayout linearCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearCenter == null) {
        break missingId;
      }

      // Neither this lookup nor the one for linearTop touches id or breaks, so their absence
      // cannot stop binding or change the reported ID.
      LinearLayout linearPanel = ViewBindings.findChildViewById(rootView, R.id.linearPanel);

      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, R.id.linearTop);

      // The panels follow the same string order: panel_1, panel_10, panel_11, panel_12, then
      // panel_2 to panel_9.
      id = R.id.panel_1;
      FrameLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel_10;
      FrameLayout panel10 = ViewBindings.findChildViewById(rootView, id);
      if (panel10 == null) {
        break missingId;
      }

      id = R.id.panel_11;
      FrameLayout panel11 = ViewBindings.findChildViewById(rootView, id);
      if (panel11 == null) {
        break missingId;
      }

      id = R.id.panel_12;
      FrameLayout panel12 = ViewBindings.findChildViewById(rootView, id);
      if (panel12 == null) {
        break missingId;
      }

      id = R.id.panel_2;
      FrameLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.panel_3;
      FrameLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = R.id.panel_4;
      FrameLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = R.id.panel_5;
      FrameLayout panel5 = ViewBindings.findChildViewById(rootView, id);
      if (panel5 == null) {
        break missingId;
      }

      id = R.id.panel_6;
      FrameLayout panel6 = ViewBindings.findChildViewById(rootView, id);
      if (panel6 == null) {
        break missingId;
      }

      id = R.id.panel_7;
      FrameLayout panel7 = ViewBindings.findChildViewById(rootView, id);
      if (panel7 == null) {
        break missingId;
      }

      id = R.id.panel_8;
      FrameLayout panel8 = ViewBindings.findChildViewById(rootView, id);
      if (panel8 == null) {
        break missingId;
      }

      id = R.id.panel_9;
      FrameLayout panel9 = ViewBindings.findChildViewById(rootView, id);
      if (panel9 == null) {
        break missingId;
      }

      id = R.id.progressBar_menu;
      ProgressBar progressBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMenu == null) {
        break missingId;
      }

      // The root itself is cast instead of searched for. If rootView is not a RelativeLayout, this
      // throws ClassCastException here, after every required lookup before it has passed.
      RelativeLayout relativeL = (RelativeLayout) rootView;

      id = R.id.tableKeys;
      TableLayout tableKeys = ViewBindings.findChildViewById(rootView, id);
      if (tableKeys == null) {
        break missingId;
      }

      // Optional lookups begin to interleave with required ones here. Only the required ones
      // update id, so the error always names a required ID.
      TableLayout tablePanel = ViewBindings.findChildViewById(rootView, R.id.tablePanel);

      // Each of rows 1 to 9 has two IDs: the underscored one is optional and goes to the plain
      // field; the other goes to the field ending in an extra 1.
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, R.id.tableRow_1);

      TableRow tableRow10 = ViewBindings.findChildViewById(rootView, R.id.tableRow10);

      // A missing R.id.tableRow1 breaks out and is reported by that name, even when tableRow_1 was
      // found just above.
      id = R.id.tableRow1;
      TableRow tableRow11 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow11 == null) {
        break missingId;
      }

      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, R.id.tableRow_2);

      id = R.id.tableRow2;
      TableRow tableRow21 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow21 == null) {
        break missingId;
      }

      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, R.id.tableRow_3);

      id = R.id.tableRow3;
      TableRow tableRow31 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow31 == null) {
        break missingId;
      }

      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, R.id.tableRow_4);

      id = R.id.tableRow4;
      TableRow tableRow41 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow41 == null) {
        break missingId;
      }

      TableRow tableRow5 = ViewBindings.findChildViewById(rootView, R.id.tableRow_5);

      id = R.id.tableRow5;
      TableRow tableRow51 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow51 == null) {
        break missingId;
      }

      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, R.id.tableRow_6);

      id = R.id.tableRow6;
      TableRow tableRow61 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow61 == null) {
        break missingId;
      }

      // From row 7 on, neither ID of a pair is checked, so tableRow7 to tableRow91 may all be null
      // while bind still returns normally.
      TableRow tableRow7 = ViewBindings.findChildViewById(rootView, R.id.tableRow_7);

      TableRow tableRow71 = ViewBindings.findChildViewById(rootView, R.id.tableRow7);

      TableRow tableRow8 = ViewBindings.findChildViewById(rootView, R.id.tableRow_8);

      TableRow tableRow81 = ViewBindings.findChildViewById(rootView, R.id.tableRow8);

      TableRow tableRow9 = ViewBindings.findChildViewById(rootView, R.id.tableRow_9);

      TableRow tableRow91 = ViewBindings.findChildViewById(rootView, R.id.tableRow9);

      // Reaching this return means every required lookup found its view; the arguments must follow
      // the constructor's parameter order exactly.
      return new ActivityMainBinding((RelativeLayout) rootView, btnFindname, btnMenu, btnRasdel,
          btnStoly, btnZakaz, container1, container10, container11, container12, container13,
          container14, container15, container16, container17, container18, container19, container2,
          container20, container21, container22, container23, container24, container25, container26,
          container27, container28, container29, container3, container30, container4, container5,
          container6, container7, container8, container9, frameSumma, lblMainBottom, lblMainCenter,
          lblMainSumma, lblMainTop, linearCenter, linearPanel, linearTop, panel1, panel10, panel11,
          panel12, panel2, panel3, panel4, panel5, panel6, panel7, panel8, panel9, progressBarMenu,
          relativeL, tableKeys, tablePanel, tableRow1, tableRow10, tableRow11, tableRow2, tableRow21,
          tableRow3, tableRow31, tableRow4, tableRow41, tableRow5, tableRow51, tableRow6, tableRow61,
          tableRow7, tableRow71, tableRow8, tableRow81, tableRow9, tableRow91);
    }
    // id still holds the value written just before the failed lookup. getResourceName turns it
    // into the full resource name, with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive an instance with a
    // required field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
