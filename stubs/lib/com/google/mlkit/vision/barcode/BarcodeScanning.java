// Stand-in for ML Kit barcode scanning, which the registry does not serve: the scanner hands the
// decoding to ZXing. It reads QR codes (and, with FORMAT_ALL_FORMATS, whatever ZXing reads) from
// the luminance of the image it is given; the task it returns is already complete.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingScanner(options.getFormats());
    }

    private static final class ZxingScanner implements BarcodeScanner {
        private final int formats;
        private boolean closed;

        ZxingScanner(int formats) {
            this.formats = formats;
        }

        @Override
        public synchronized Task<List<Barcode>> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new MlKitException("This detector is already closed!", 14));
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            if (formats != Barcode.FORMAT_ALL_FORMATS) {
                List<BarcodeFormat> possible = new ArrayList<>();
                // Only the QR bit is turned into a ZXing format, so ML Kit's other format bits,
                // which the real scanner reads, add nothing here.
                if ((formats & Barcode.FORMAT_QR_CODE) != 0) {
                    possible.add(BarcodeFormat.QR_CODE);
                }
                hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
            }
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(),
                    image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            Result[] results;
            try {
                results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                        .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
            } catch (NotFoundException e) {
                return Tasks.forResult(Collections.<Barcode>emptyList());
            }
            List<Barcode> barcodes = new ArrayList<>();
            for (Result result : results) {
                // Each barcode keeps only the decoded text, unlike ML Kit's, which also gives its
                // format, bounds and corner points.
                barcodes.add(new Barcode(result.getText()));
            }
            return Tasks.forResult(barcodes);
        }

        @Override
        public synchronized void close() {
            closed = true;
        }
    }
}
