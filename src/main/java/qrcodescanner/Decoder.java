/*
 * Reads QR code text from an image by passing its luminance through ZXing's hybrid binarizer to
 * the QR reader.
 */
package qrcodescanner;

import java.awt.image.BufferedImage;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class Decoder {

    // decode the QR code in the image; null when it holds none
    public static String decode(BufferedImage image) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
        try {
            return new QRCodeReader().decode(bitmap).getText();
        } catch (ReaderException ex) {
            // Missing codes and checksum or format failures all arrive as ReaderException.
            return null;
        }
    }

}
