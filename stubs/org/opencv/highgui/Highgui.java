package org.opencv.highgui;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;

// Replacement for OpenCV 2.4's Highgui, which OpenCV 4 lacks: hands on to Imgcodecs.
public class Highgui {
    // encode the image into the buffer in the format of the extension
    public static boolean imencode(String ext, Mat img, MatOfByte buf) {
        return Imgcodecs.imencode(ext, img, buf);
    }
}
