/*
 * Inflates the msghand_dialog layout, whose LinearLayout root holds the HandMsgEditText field.
 * bind looks up that one EditText and reuses the root as linearlayout. The only failure it reports
 * is therefore a missing HandMsg_editText, as a NullPointerException with that id's name.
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

public final class MsghandDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText HandMsgEditText;

  @NonNull
  public final LinearLayout linearlayout;

  private MsghandDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText HandMsgEditText,
      @NonNull LinearLayout linearlayout) {
    this.rootView = rootView;
    this.HandMsgEditText = HandMsgEditText;
    this.linearlayout = linearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsghandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsghandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root that bind expects. Any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.msghand_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsghandDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.HandMsg_editText;
      EditText HandMsgEditText = ViewBindings.findChildViewById(rootView, id);
      if (HandMsgEditText == null) {
        break missingId;
      }

      // linearlayout is the root itself, so it and getRoot() are the same object and it cannot be
      // missing.
      LinearLayout linearlayout = (LinearLayout) rootView;

      return new MsghandDialogBinding((LinearLayout) rootView, HandMsgEditText, linearlayout);
    }
    // Reached only when the EditText lookup fails, since that is the single break in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
