// Stand-in for androidx.viewbinding (not served by the registry here): only what the classes in
// databinding/ call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
