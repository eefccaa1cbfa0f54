/*
 * Inflates the activity_stol layout and keeps typed references to its root LinearLayout and six
 * children: three buttons, a list view, a progress bar and a text view. Both inflate overloads end
 * in bind, which finds each child by id in a fixed order. It builds an instance only when all six
 * are present, and otherwise throws a NullPointerException naming the first id not found. The
 * references are final and set once in the private constructor, so each instance refers to a
 * single inflated tree.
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

public final class ActivityStolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butKontr;

  @NonNull
  public final Button butMenu;

  @NonNull
  public final Button butSett;

  @NonNull
  public final ListView myStolyView;

  @NonNull
  public final ProgressBar progressBarStoly;

  @NonNull
  public final TextView txtStoly;

  private ActivityStolBinding(@NonNull LinearLayout rootView, @NonNull Button butKontr,
      @NonNull Button butMenu, @NonNull Button butSett, @NonNull ListView myStolyView,
      @NonNull ProgressBar progressBarStoly, @NonNull TextView txtStoly) {
    this.rootView = rootView;
    this.butKontr = butKontr;
    this.butMenu = butMenu;
    this.butSett = butSett;
    this.myStolyView = myStolyView;
    this.progressBarStoly = progressBarStoly;
    this.txtStoly = txtStoly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout's own root, not the parent. The
    // parent, when given, only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_stol, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. Falling
    // through to the return means every lookup succeeded.
    missingId: {
      id = R.id.butKontr;
      Button butKontr = ViewBindings.findChildViewById(rootView, id);
      if (butKontr == null) {
        break missingId;
      }

      id = R.id.butMenu;
      Button butMenu = ViewBindings.findChildViewById(rootView, id);
      if (butMenu == null) {
        break missingId;
      }

      id = R.id.butSett;
      Button butSett = ViewBindings.findChildViewById(rootView, id);
      if (butSett == null) {
        break missingId;
      }

      id = R.id.my_stoly_view;
      ListView myStolyView = ViewBindings.findChildViewById(rootView, id);
      if (myStolyView == null) {
        break missingId;
      }

      id = R.id.progressBar_stoly;
      ProgressBar progressBarStoly = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStoly == null) {
        break missingId;
      }

      id = R.id.txt_stoly;
      TextView txtStoly = ViewBindings.findChildViewById(rootView, id);
      if (txtStoly == null) {
        break missingId;
      }

      return new ActivityStolBinding((LinearLayout) rootView, butKontr, butMenu, butSett,
          myStolyView, progressBarStoly, txtStoly);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
