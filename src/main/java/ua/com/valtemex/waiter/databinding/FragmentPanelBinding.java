/*
 * Inflates the fragment_panel layout and binds its FrameLayout root, the btnPanelName button and
 * the lblLevel label. bind looks up the button, then takes the root itself as frmFrgPan, then
 * looks up the label. The first absent id is reported by name in a NullPointerException, and the
 * root must be a FrameLayout for either cast to succeed.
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

public final class FragmentPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPanelName;

  @NonNull
  public final FrameLayout frmFrgPan;

  @NonNull
  public final TextView lblLevel;

  private FragmentPanelBinding(@NonNull FrameLayout rootView, @NonNull Button btnPanelName,
      @NonNull FrameLayout frmFrgPan, @NonNull TextView lblLevel) {
    this.rootView = rootView;
    this.btnPanelName = btnPanelName;
    this.frmFrgPan = frmFrgPan;
    this.lblLevel = lblLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, which bind casts. Attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.btnPanelName;
      Button btnPanelName = ViewBindings.findChildViewById(rootView, id);
      if (btnPanelName == null) {
        break missingId;
      }

      // frmFrgPan is the root, not a child, so getRoot() and frmFrgPan refer to the same view and
      // it needs no lookup.
      FrameLayout frmFrgPan = (FrameLayout) rootView;

      id = R.id.lblLevel;
      TextView lblLevel = ViewBindings.findChildViewById(rootView, id);
      if (lblLevel == null) {
        break missingId;
      }

      return new FragmentPanelBinding((FrameLayout) rootView, btnPanelName, frmFrgPan, lblLevel);
    }
    // Only two ids can reach here, btnPanelName or lblLevel, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
