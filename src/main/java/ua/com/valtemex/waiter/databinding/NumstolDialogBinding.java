/*
 * Inflates the numstol_dialog layout and binds its LinearLayout root and the StolEditText field.
 * bind performs a single id lookup, for Stol_editText, and takes the root itself as linearlayout.
 * If the EditText is absent, it throws a NullPointerException with that id's resource name.
 */
package ua.com.valtemex.waiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.valtemex.waiter.R;

public final class NumstolDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText StolEditText;

  @NonNull
  public final LinearLayout linearlayout;

  private NumstolDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText StolEditText,
      @NonNull LinearLayout linearlayout) {
    this.rootView = rootView;
    this.StolEditText = StolEditText;
    this.linearlayout = linearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumstolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumstolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.numstol_dialog, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent: a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumstolDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.Stol_editText;
      EditText StolEditText = ViewBindings.findChildViewById(rootView, id);
      if (StolEditText == null) {
        break missingId;
      }

      // The root is reused as linearlayout rather than searched for. A root that is not a
      // LinearLayout throws a ClassCastException at this cast.
      LinearLayout linearlayout = (LinearLayout) rootView;

      return new NumstolDialogBinding((LinearLayout) rootView, StolEditText, linearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
