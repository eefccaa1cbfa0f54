// Stand-in for the ML Kit code scanner, which needs Google Play services and a camera, neither of
// which is here: only the members KassaActivity calls.
package com.google.mlkit.vision.codescanner;

public class GmsBarcodeScannerOptions {
    private GmsBarcodeScannerOptions() {
    }

    public static class Builder {
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            return this;
        }

        public Builder enableAutoZoom() {
            return this;
        }

        public GmsBarcodeScannerOptions build() {
            return new GmsBarcodeScannerOptions();
        }
    }
}
