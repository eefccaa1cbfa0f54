/*
 * Inflates the list_item_kassa layout, a LinearLayout with three TextViews (textKOL, textNAME and
 * textPRICE), and keeps them as final fields. bind finds them by id in that order and throws a
 * NullPointerException naming the first id missing, so an instance always has all three set.
 */
package ua.com.valtemex.waiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.valtemex.waiter.R;

public final class ListItemKassaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textKOL;

  @NonNull
  public final TextView textNAME;

  @NonNull
  public final TextView textPRICE;

  private ListItemKassaBinding(@NonNull LinearLayout rootView, @NonNull TextView textKOL,
      @NonNull TextView textNAME, @NonNull TextView textPRICE) {
    this.rootView = rootView;
    this.textKOL = textKOL;
    this.textNAME = textNAME;
    this.textPRICE = textPRICE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKassaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKassaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it, while
    // the returned view stays the item root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_kassa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKassaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Each lookup that fails breaks out with id naming that view. Reaching the constructor call
    // means all three were found.
    missingId: {
      id = R.id.text_KOL;
      TextView textKOL = ViewBindings.findChildViewById(rootView, id);
      if (textKOL == null) {
        break missingId;
      }

      id = R.id.text_NAME;
      TextView textNAME = ViewBindings.findChildViewById(rootView, id);
      if (textNAME == null) {
        break missingId;
      }

      id = R.id.text_PRICE;
      TextView textPRICE = ViewBindings.findChildViewById(rootView, id);
      if (textPRICE == null) {
        break missingId;
      }

      return new ListItemKassaBinding((LinearLayout) rootView, textKOL, textNAME, textPRICE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
