// Stand-in for the ML Kit code scanner, which needs Google Play services and a camera, neither of
// which is here: only the members KassaActivity calls.
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

public class GmsBarcodeScanner {
    GmsBarcodeScanner() {
    }

    /**
     * With no camera, the scanned code is the system property barcode.scan; without it the scan
     * is cancelled, as when the user backs out of the scanner.
     */
    public Task<Barcode> startScan() {
        String code = System.getProperty("barcode.scan");
        return code == null ? Tasks.forCanceled() : Tasks.forResult(new Barcode(code));
    }
}
