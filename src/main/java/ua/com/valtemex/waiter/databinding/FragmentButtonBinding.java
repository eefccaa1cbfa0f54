/*
 * Inflates the fragment_button layout, whose root is a FrameLayout, and holds typed references to
 * its name button and four labels: lblKol, lblKolUp, lblMsg and lblPrice. bind looks the button
 * and labels up by id and stops at the first one that is absent, throwing a NullPointerException
 * with that id's resource name. frmFrgmnt is not looked up: it is the root itself, so frmFrgmnt
 * and getRoot() return the same object.
 */
package ua.com.valtemex.waiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.valtemex.waiter.R;

public final class FragmentButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTovarName;

  @NonNull
  public final FrameLayout frmFrgmnt;

  @NonNull
  public final TextView lblKol;

  @NonNull
  public final TextView lblKolUp;

  @NonNull
  public final TextView lblMsg;

  @NonNull
  public final TextView lblPrice;

  private FragmentButtonBinding(@NonNull FrameLayout rootView, @NonNull Button btnTovarName,
      @NonNull FrameLayout frmFrgmnt, @NonNull TextView lblKol, @NonNull TextView lblKolUp,
      @NonNull TextView lblMsg, @NonNull TextView lblPrice) {
    this.rootView = rootView;
    this.btnTovarName = btnTovarName;
    this.frmFrgmnt = frmFrgmnt;
    this.lblKol = lblKol;
    this.lblKolUp = lblKolUp;
    this.lblMsg = lblMsg;
    this.lblPrice = lblPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. attachToRoot false keeps the returned
    // view the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.btnTovarName;
      Button btnTovarName = ViewBindings.findChildViewById(rootView, id);
      if (btnTovarName == null) {
        break missingId;
      }

      // The root doubles as frmFrgmnt, so this slot can never be missing. The cast runs before the
      // label lookups, so a root that is not a FrameLayout throws a ClassCastException here even
      // if a label is also absent.
      FrameLayout frmFrgmnt = (FrameLayout) rootView;

      id = R.id.lblKol;
      TextView lblKol = ViewBindings.findChildViewById(rootView, id);
      if (lblKol == null) {
        break missingId;
      }

      id = R.id.lblKolUp;
      TextView lblKolUp = ViewBindings.findChildViewById(rootView, id);
      if (lblKolUp == null) {
        break missingId;
      }

      id = R.id.lblMsg;
      TextView lblMsg = ViewBindings.findChildViewById(rootView, id);
      if (lblMsg == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      return new FragmentButtonBinding((FrameLayout) rootView, btnTovarName, frmFrgmnt, lblKol,
          lblKolUp, lblMsg, lblPrice);
    }
    // id holds whichever lookup failed, e.g. R.id.lblMsg when the first three lookups succeed and
    // lblMsg does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
