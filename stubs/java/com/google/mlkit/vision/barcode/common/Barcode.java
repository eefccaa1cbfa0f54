// Stand-in for the ML Kit code scanner, which needs Google Play services and a camera, neither of
// which is here: only the members KassaActivity calls.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_EAN_13 = 2;
    public static final int FORMAT_EAN_8 = 3;
    public static final int FORMAT_QR_CODE = 4;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
