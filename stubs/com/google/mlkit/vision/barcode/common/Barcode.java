// Stand-in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit, not served by the registry):
// one code read from an image, its format (ML Kit's format numbers) and raw text.
package com.google.mlkit.vision.barcode.common;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.List;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;

    // ML Kit's format numbers and the ZXing formats they are, in the same order.
    private static final int[] FORMATS = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }

    /** The ZXing formats a mask of ML Kit formats asks for; empty for all formats. */
    public static List<BarcodeFormat> zxingFormats(int mask) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < FORMATS.length; i++) {
            if ((mask & FORMATS[i]) != 0) {
                formats.add(ZXING[i]);
            }
        }
        return formats;
    }

    /** ML Kit's number for a format ZXing read. */
    public static int fromZxing(BarcodeFormat format) {
        for (int i = 0; i < ZXING.length; i++) {
            if (ZXING[i] == format) {
                return FORMATS[i];
            }
        }
        return FORMAT_UNKNOWN;
    }
}
