// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit, not served by the registry).
// ML Kit's on-device model is not available here, and no image decoder is on the class path, so a
// scanner reads no code from a frame: each process() call fails with that reason, the way ML Kit
// reports a detector that cannot run. The callers' failure listeners handle it.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());
    }

    public static BarcodeScanner getClient(final BarcodeScannerOptions options) {
        return new BarcodeScanner() {
            private boolean closed;

            @Override
            public Task<List<Barcode>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("The scanner is closed"));
                }
                if (image == null || image.getBitmapInternal() == null) {
                    return Tasks.forException(new IllegalArgumentException("No image to scan"));
                }
                return Tasks.forException(new UnsupportedOperationException(
                        "No barcode model to read a " + image.getWidth() + "x" + image.getHeight() + " frame"));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
