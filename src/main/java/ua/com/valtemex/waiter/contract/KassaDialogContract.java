/*
 * Starts KassaActivity with a KassaDialog extra and turns its reply into a Boolean read under the
 * same key. The result is false unless the activity returned RESULT_OK with an intent.
 */
package ua.com.valtemex.waiter.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.valtemex.waiter.KassaActivity;
import ua.com.valtemex.waiter.MyAppl;

public class KassaDialogContract extends ActivityResultContract<KassaDialog, Boolean> {
    public KassaDialogContract() {
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, KassaDialog input) {
        Intent intent = new Intent(context, KassaActivity.class);
        // KassaDialog is both Parcelable and Serializable, so without the cast the putExtra call
        // would be ambiguous; the cast picks the Parcelable overload.
        intent.putExtra(MyAppl.KASSADIALOG_DATA, (Parcelable) input);
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.getBooleanExtra(MyAppl.KASSADIALOG_DATA, false);
        }
        return false;
    }
}
