package org.opencv.highgui;

import java.io.File;
import java.util.Arrays;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

// Stand-in for the webcam: device N plays the image files of the folder named by
// the system property camera.N, in name order, going round again after the last.
public class VideoCapture {
    File[] files;
    int grabbed = -1;

    // open the folder of device N
    public VideoCapture(int device) {
        String folder = System.getProperty("camera." + device);
        files = folder == null ? null : new File(folder).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
        }
    }

    public boolean isOpened() {
        return files != null && files.length > 0;
    }

    // move to the next file
    public boolean grab() {
        if (!isOpened()) {
            return false;
        }
        grabbed = (grabbed + 1) % files.length;
        return true;
    }

    // decode the file last grabbed into the image
    public boolean read(Mat image) {
        if (grabbed < 0) {
            return false;
        }
        Imgcodecs.imread(files[grabbed].getPath()).copyTo(image);
        return !image.empty();
    }
}
