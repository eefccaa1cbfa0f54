/*
 * Binds the six views of the activity_start layout to fields: three buttons, an image, a text
 * label and a progress bar under a LinearLayout root. inflate creates the layout and calls bind.
 * bind looks up each id in turn and either returns a fully filled object or throws, naming the
 * first id not found.
 */
package ua.com.valtemex.waiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.valtemex.waiter.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three buttons, found by the ids btn_Cancel_st, btn_OK_st and btn_Sett_st.
   */
  @NonNull
  public final Button btnCancelSt;

  @NonNull
  public final Button btnOKSt;

  @NonNull
  public final Button btnSettSt;

  @NonNull
  public final ImageView imageViewSt;

  @NonNull
  public final TextView lblStartSt;

  @NonNull
  public final ProgressBar progressBarStart;

  /**
   * Only bind calls this, after checking that none of the six views is null.
   */
  private ActivityStartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelSt,
      @NonNull Button btnOKSt, @NonNull Button btnSettSt, @NonNull ImageView imageViewSt,
      @NonNull TextView lblStartSt, @NonNull ProgressBar progressBarStart) {
    this.rootView = rootView;
    this.btnCancelSt = btnCancelSt;
    this.btnOKSt = btnOKSt;
    this.btnSettSt = btnSettSt;
    this.imageViewSt = imageViewSt;
    this.lblStartSt = lblStartSt;
    this.progressBarStart = progressBarStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root. Attaching happens only in the next step,
    // and only when requested.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break out of this block, id holds the id whose lookup returned null.
    missingId: {
      id = R.id.btn_Cancel_st;
      Button btnCancelSt = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSt == null) {
        break missingId;
      }

      id = R.id.btn_OK_st;
      Button btnOKSt = ViewBindings.findChildViewById(rootView, id);
      if (btnOKSt == null) {
        break missingId;
      }

      id = R.id.btn_Sett_st;
      Button btnSettSt = ViewBindings.findChildViewById(rootView, id);
      if (btnSettSt == null) {
        break missingId;
      }

      id = R.id.imageView_st;
      ImageView imageViewSt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSt == null) {
        break missingId;
      }

      id = R.id.lblStart_st;
      TextView lblStartSt = ViewBindings.findChildViewById(rootView, id);
      if (lblStartSt == null) {
        break missingId;
      }

      id = R.id.progressBar_start;
      ProgressBar progressBarStart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStart == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityStartBinding((LinearLayout) rootView, btnCancelSt, btnOKSt, btnSettSt,
          imageViewSt, lblStartSt, progressBarStart);
    }
    // Example: a layout without progressBar_start passes the first five checks and fails on the
    // sixth, so the message reports the resource name of progressBar_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
