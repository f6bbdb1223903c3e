/*
 * Tests Camera and Decoder against a folder of image files. cameraOn writes the given frames as
 * PNGs into a temporary folder and points system property camera.0 at it before building the
 * Camera. Each test then pulls frames with scanNext and checks their size or decoded text.
 */
package qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

public class ScannerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // a camera playing the frames, in this order
    Camera cameraOn(BufferedImage... frames) throws Exception {
        for (int i = 0; i < frames.length; i++) {
            // Names 0.png, 1.png and so on give the frame order, and newFile fails if a name
            // already exists in this test's folder.
            ImageIO.write(frames[i], "png", folder.newFile(i + ".png"));
        }
        System.setProperty("camera.0", folder.getRoot().getPath());
        return new Camera();
    }

    @Test
    public void previewShowsEachFrameInOrder() throws Exception {
        // An empty folder must make the Camera constructor throw; because this call writes no
        // file, the next cameraOn can still create 0.png.
        assertThrows(IllegalStateException.class, () -> cameraOn());
        Camera camera = cameraOn(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB),
                new BufferedImage(60, 50, BufferedImage.TYPE_INT_RGB));
        BufferedImage first = camera.scanNext();
        BufferedImage second = camera.scanNext();
        assertEquals(40, first.getWidth());
        assertEquals(30, first.getHeight());
        assertEquals(60, second.getWidth());
        assertEquals(50, second.getHeight());
    }

    @Test
    public void scanFindsTheCodeOnlyInTheFrameHoldingOne() throws Exception {
        BufferedImage code = MatrixToImageWriter.toBufferedImage(
                new QRCodeWriter().encode("hello scanner", BarcodeFormat.QR_CODE, 200, 200));
        Camera camera = cameraOn(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), code);
        assertNull(Decoder.decode(camera.scanNext()));
        assertEquals("hello scanner", Decoder.decode(camera.scanNext()));
    }
}
