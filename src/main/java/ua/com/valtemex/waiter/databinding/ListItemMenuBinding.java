/*
 * Inflates the list_item_menu layout and binds its LinearLayout root and five TextViews: textCod,
 * textKol, textMsg, textName and textPrs. Both inflate overloads pass the inflated root to bind,
 * which can also be called on a root inflated elsewhere. bind searches for the five ids in
 * declaration order and throws a NullPointerException naming the first one not found.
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

public final class ListItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCod;

  @NonNull
  public final TextView textKol;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrs;

  private ListItemMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView textCod,
      @NonNull TextView textKol, @NonNull TextView textMsg, @NonNull TextView textName,
      @NonNull TextView textPrs) {
    this.rootView = rootView;
    this.textCod = textCod;
    this.textKol = textKol;
    this.textMsg = textMsg;
    this.textName = textName;
    this.textPrs = textPrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call never attaches. Attaching is a separate addView, so root is always the layout's top
    // view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.list_item_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Order matters only for the error. If both textKol and textName are absent, the break after
    // textKol fires first and only textKol is named.
    missingId: {
      id = R.id.textCod;
      TextView textCod = ViewBindings.findChildViewById(rootView, id);
      if (textCod == null) {
        break missingId;
      }

      id = R.id.textKol;
      TextView textKol = ViewBindings.findChildViewById(rootView, id);
      if (textKol == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrs;
      TextView textPrs = ViewBindings.findChildViewById(rootView, id);
      if (textPrs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all five lookups
      // have succeeded.
      return new ListItemMenuBinding((LinearLayout) rootView, textCod, textKol, textMsg, textName,
          textPrs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
