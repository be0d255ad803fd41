// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit, not served by the registry).
// A scanner reads the codes of an InputImage with ZXing (com.google.zxing:core): the image's pixels
// become a luminance source that ZXing's readers decode, limited to the formats the options ask for.
// Like ML Kit, it works off the main thread, and an image without a code gives an empty list.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor DETECTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "barcode-scanner");
        thread.setDaemon(true);
        return thread;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(final BarcodeScannerOptions options) {
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = Barcode.zxingFormats(options.getBarcodeFormats());
        if (!formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new BarcodeScanner() {
            private volatile boolean closed;

            @Override
            public Task<List<Barcode>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("The scanner is closed"));
                }
                if (image == null || image.getBitmapInternal() == null) {
                    return Tasks.forException(new IllegalArgumentException("No image to scan"));
                }
                final Bitmap bitmap = image.getBitmapInternal();
                return Tasks.call(DETECTOR, () -> read(bitmap, hints));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    private static List<Barcode> read(Bitmap bitmap, Map<DecodeHintType, Object> hints) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(reader).decodeMultiple(binary, hints)) {
                barcodes.add(new Barcode(Barcode.fromZxing(result.getBarcodeFormat()), result.getText()));
            }
        } catch (NotFoundException noCode) {
            // No code in the frame: ML Kit answers with an empty list.
        }
        return barcodes;
    }
}
