package qrcodescanner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.highgui.Highgui;
import org.opencv.highgui.VideoCapture;

public class Camera {
    VideoCapture videocapture;

    // constructor for the camera. open the video capture with the first parameter being the id of the device
    public Camera() {
        // the OpenCV native library has to be loaded before the capture is opened
        System.load(new File(System.getProperty("opencv.library", "/usr/local/share/OpenCV/java/libopencv_java246.dylib")).getAbsolutePath());
        // Device index 0 is the first camera the system lists.
        videocapture = new VideoCapture(0);
        // Fail at construction so callers never hold a camera that cannot grab frames.
        if (!videocapture.isOpened()) {
            throw new IllegalStateException("Camera 0 could not be opened");
        }
    }

    // scan next video capture
    public BufferedImage scanNext() { 
        //wait until the next frame is ready
        while (!videocapture.grab()) {
            // Polls every 200 ms until grab succeeds; an interrupt is only logged, so the wait
            // goes on.
            try {
                Thread.sleep(200); // sleep for 200ms
            } catch (InterruptedException ex) {
                Logger.getLogger(Camera.class.getName()).log(Level.SEVERE, null, ex); 
            }
        }

        Mat image = new Mat();

        // keep trying until the frame is read
        while (!videocapture.read(image)) {
        
        }  

        return matToBI( image );

    }

    // convert Mat to BufferedImage
    public static BufferedImage matToBI(Mat mat) {
        BufferedImage img = null;
        try {
            MatOfByte bytemat = new MatOfByte();
            // Round-trips through lossless PNG so ImageIO can build the BufferedImage; img stays
            // null if reading fails.
            Highgui.imencode(".png", mat, bytemat);
            byte[] bytes = bytemat.toArray();
            InputStream in = new ByteArrayInputStream(bytes);

            img = ImageIO.read(in);
        } catch (IOException ex) {   
        }
        return img;
    }

}
