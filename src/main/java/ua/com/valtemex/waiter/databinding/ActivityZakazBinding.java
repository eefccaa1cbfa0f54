/*
 * Inflates the activity_zakaz layout and holds typed references to its root LinearLayout and seven
 * children: three buttons, a list view, a progress bar and the two text views summaZakaz and
 * txtZakaz. Callers use either inflate overload, or call bind on a root that is already inflated.
 * bind checks the seven children one after another and builds the instance only when all are
 * found. The first missing child stops the checks and is reported by resource name in a
 * NullPointerException, so a layout edit that drops or renames an id fails at binding time, not
 * later on first use.
 */
package ua.com.valtemex.waiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.valtemex.waiter.R;

public final class ActivityZakazBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butCLR;

  @NonNull
  public final Button butMENU;

  @NonNull
  public final Button butSEND;

  @NonNull
  public final ListView myListView;

  @NonNull
  public final ProgressBar progressBarZakaz;

  @NonNull
  public final TextView summaZakaz;

  @NonNull
  public final TextView txtZakaz;

  private ActivityZakazBinding(@NonNull LinearLayout rootView, @NonNull Button butCLR,
      @NonNull Button butMENU, @NonNull Button butSEND, @NonNull ListView myListView,
      @NonNull ProgressBar progressBarZakaz, @NonNull TextView summaZakaz,
      @NonNull TextView txtZakaz) {
    this.rootView = rootView;
    this.butCLR = butCLR;
    this.butMENU = butMENU;
    this.butSEND = butSEND;
    this.myListView = myListView;
    this.progressBarZakaz = progressBarZakaz;
    this.summaZakaz = summaZakaz;
    this.txtZakaz = txtZakaz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakazBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root even when a parent
    // is given. Attaching happens on the next lines, so bind can cast that root.
    View root = inflater.inflate(R.layout.activity_zakaz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZakazBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Lookups run in field order. For example, if butSEND is absent, butCLR and butMENU are found,
    // the break leaves id as R.id.butSEND, and the error names it.
    missingId: {
      id = R.id.butCLR;
      Button butCLR = ViewBindings.findChildViewById(rootView, id);
      if (butCLR == null) {
        break missingId;
      }

      id = R.id.butMENU;
      Button butMENU = ViewBindings.findChildViewById(rootView, id);
      if (butMENU == null) {
        break missingId;
      }

      id = R.id.butSEND;
      Button butSEND = ViewBindings.findChildViewById(rootView, id);
      if (butSEND == null) {
        break missingId;
      }

      id = R.id.my_list_view;
      ListView myListView = ViewBindings.findChildViewById(rootView, id);
      if (myListView == null) {
        break missingId;
      }

      id = R.id.progressBar_zakaz;
      ProgressBar progressBarZakaz = ViewBindings.findChildViewById(rootView, id);
      if (progressBarZakaz == null) {
        break missingId;
      }

      id = R.id.summaZakaz;
      TextView summaZakaz = ViewBindings.findChildViewById(rootView, id);
      if (summaZakaz == null) {
        break missingId;
      }

      id = R.id.txt_zakaz;
      TextView txtZakaz = ViewBindings.findChildViewById(rootView, id);
      if (txtZakaz == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout. A different root type
      // throws a ClassCastException instead of the missing-view error.
      return new ActivityZakazBinding((LinearLayout) rootView, butCLR, butMENU, butSEND, myListView,
          progressBarZakaz, summaZakaz, txtZakaz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
