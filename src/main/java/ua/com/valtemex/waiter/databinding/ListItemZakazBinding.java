/*
 * Inflates the list_item_zakaz layout and binds its LinearLayout root and seven TextViews:
 * textDAT, textNUM, textSKID, textSTAT, textSTL, textSUM and textTER. bind checks the seven ids in
 * that order, and the private constructor stores them only when all are found. The first id not
 * found is reported by resource name in a NullPointerException. The returned object keeps the
 * views, so repeated access needs no further lookups.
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

public final class ListItemZakazBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDAT;

  @NonNull
  public final TextView textNUM;

  @NonNull
  public final TextView textSKID;

  @NonNull
  public final TextView textSTAT;

  @NonNull
  public final TextView textSTL;

  @NonNull
  public final TextView textSUM;

  @NonNull
  public final TextView textTER;

  private ListItemZakazBinding(@NonNull LinearLayout rootView, @NonNull TextView textDAT,
      @NonNull TextView textNUM, @NonNull TextView textSKID, @NonNull TextView textSTAT,
      @NonNull TextView textSTL, @NonNull TextView textSUM, @NonNull TextView textTER) {
    this.rootView = rootView;
    this.textDAT = textDAT;
    this.textNUM = textNUM;
    this.textSKID = textSKID;
    this.textSTAT = textSTAT;
    this.textSTL = textSTL;
    this.textSUM = textSUM;
    this.textTER = textTER;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemZakazBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and its layout params from the layout file
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemZakazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the item root even when a parent is given. Only then can
    // bind cast it and search its children.
    View root = inflater.inflate(R.layout.list_item_zakaz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemZakazBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // On failure, break leaves id at the missing view's id. For example, with textSTL absent, the
    // four earlier lookups succeed and id is R.id.textSTL when the block ends.
    missingId: {
      id = R.id.textDAT;
      TextView textDAT = ViewBindings.findChildViewById(rootView, id);
      if (textDAT == null) {
        break missingId;
      }

      id = R.id.textNUM;
      TextView textNUM = ViewBindings.findChildViewById(rootView, id);
      if (textNUM == null) {
        break missingId;
      }

      id = R.id.textSKID;
      TextView textSKID = ViewBindings.findChildViewById(rootView, id);
      if (textSKID == null) {
        break missingId;
      }

      id = R.id.textSTAT;
      TextView textSTAT = ViewBindings.findChildViewById(rootView, id);
      if (textSTAT == null) {
        break missingId;
      }

      id = R.id.textSTL;
      TextView textSTL = ViewBindings.findChildViewById(rootView, id);
      if (textSTL == null) {
        break missingId;
      }

      id = R.id.textSUM;
      TextView textSUM = ViewBindings.findChildViewById(rootView, id);
      if (textSUM == null) {
        break missingId;
      }

      id = R.id.textTER;
      TextView textTER = ViewBindings.findChildViewById(rootView, id);
      if (textTER == null) {
        break missingId;
      }

      return new ListItemZakazBinding((LinearLayout) rootView, textDAT, textNUM, textSKID,
          textSTAT, textSTL, textSUM, textTER);
    }
    // getResourceName gives a readable package:id/entry name for the message, resolved through the
    // root view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
