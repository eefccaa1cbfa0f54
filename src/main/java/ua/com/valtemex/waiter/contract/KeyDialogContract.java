/*
 * Sends a KeyDialog to KeyActivity and reads back the KeyDialog the activity returns under the
 * same key, rebuilt through its CREATOR.
 */
package ua.com.valtemex.waiter.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.valtemex.waiter.KeyActivity;
import ua.com.valtemex.waiter.MyAppl;

public class KeyDialogContract extends ActivityResultContract<KeyDialog, KeyDialog> {
    public KeyDialogContract() {

    }


    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, KeyDialog input) {
        Intent intent = new Intent(context, KeyActivity.class);
        // The cast is needed because KeyDialog is both Parcelable and Serializable, which makes
        // putExtra ambiguous.
        intent.putExtra(MyAppl.KEYDIALOG_DATA, (Parcelable) input);
        return intent;
    }

    @Override
    public KeyDialog parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.getParcelableExtra(MyAppl.KEYDIALOG_DATA);
        }
        // A screen that did not return RESULT_OK, or a missing result intent, yields null, so
        // callers must check the result before use.
        return null;
    }
}
