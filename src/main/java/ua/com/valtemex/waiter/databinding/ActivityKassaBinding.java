/*
 * Holds direct references to the views of the activity_kassa layout, so callers reach them as
 * fields instead of searching by id. Either inflate method builds the layout and passes it to
 * bind, which looks up every required child once. An instance is only created when all twelve
 * views are found, so every public field is non-null.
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

public final class ActivityKassaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three buttons, found by the ids but_Back, but_DZK and but_RUN.
   */
  @NonNull
  public final Button butBack;

  @NonNull
  public final Button butDZK;

  @NonNull
  public final Button butRUN;

  /**
   * The list view found by the id my_kassa_view.
   */
  @NonNull
  public final ListView myKassaView;

  @NonNull
  public final ProgressBar progressBarKassa;

  /**
   * Seven text views, one for each of the ids text_DAT, text_NUM, text_SKID, text_STAT, text_STL,
   * text_SUM and text_TER.
   */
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

  /**
   * Private, so instances come only from bind, after it has checked every view for null.
   */
  private ActivityKassaBinding(@NonNull LinearLayout rootView, @NonNull Button butBack,
      @NonNull Button butDZK, @NonNull Button butRUN, @NonNull ListView myKassaView,
      @NonNull ProgressBar progressBarKassa, @NonNull TextView textDAT, @NonNull TextView textNUM,
      @NonNull TextView textSKID, @NonNull TextView textSTAT, @NonNull TextView textSTL,
      @NonNull TextView textSUM, @NonNull TextView textTER) {
    this.rootView = rootView;
    this.butBack = butBack;
    this.butDZK = butDZK;
    this.butRUN = butRUN;
    this.myKassaView = myKassaView;
    this.progressBarKassa = progressBarKassa;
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
  public static ActivityKassaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKassaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attaching is
    // left to the next step, so the root is added once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kassa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKassaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being checked, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.but_Back;
      Button butBack = ViewBindings.findChildViewById(rootView, id);
      if (butBack == null) {
        break missingId;
      }

      id = R.id.but_DZK;
      Button butDZK = ViewBindings.findChildViewById(rootView, id);
      if (butDZK == null) {
        break missingId;
      }

      id = R.id.but_RUN;
      Button butRUN = ViewBindings.findChildViewById(rootView, id);
      if (butRUN == null) {
        break missingId;
      }

      id = R.id.my_kassa_view;
      ListView myKassaView = ViewBindings.findChildViewById(rootView, id);
      if (myKassaView == null) {
        break missingId;
      }

      id = R.id.progressBar_kassa;
      ProgressBar progressBarKassa = ViewBindings.findChildViewById(rootView, id);
      if (progressBarKassa == null) {
        break missingId;
      }

      id = R.id.text_DAT;
      TextView textDAT = ViewBindings.findChildViewById(rootView, id);
      if (textDAT == null) {
        break missingId;
      }

      id = R.id.text_NUM;
      TextView textNUM = ViewBindings.findChildViewById(rootView, id);
      if (textNUM == null) {
        break missingId;
      }

      id = R.id.text_SKID;
      TextView textSKID = ViewBindings.findChildViewById(rootView, id);
      if (textSKID == null) {
        break missingId;
      }

      id = R.id.text_STAT;
      TextView textSTAT = ViewBindings.findChildViewById(rootView, id);
      if (textSTAT == null) {
        break missingId;
      }

      id = R.id.text_STL;
      TextView textSTL = ViewBindings.findChildViewById(rootView, id);
      if (textSTL == null) {
        break missingId;
      }

      id = R.id.text_SUM;
      TextView textSUM = ViewBindings.findChildViewById(rootView, id);
      if (textSUM == null) {
        break missingId;
      }

      id = R.id.text_TER;
      TextView textTER = ViewBindings.findChildViewById(rootView, id);
      if (textTER == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityKassaBinding((LinearLayout) rootView, butBack, butDZK, butRUN, myKassaView,
          progressBarKassa, textDAT, textNUM, textSKID, textSTAT, textSTL, textSUM, textTER);
    }
    // Example: if text_STL is absent, every earlier check passes, id is R.id.text_STL at the
    // break, and the exception message ends with the full resource name of text_STL. Only the
    // first missing id in the checking order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
