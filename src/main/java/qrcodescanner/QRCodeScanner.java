package qrcodescanner;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * This program scans using a web cam
 * 
 */
public class QRCodeScanner {
    static JLabel label;
    static JFrame frame;
    static JPanel panel;
    

    private static void createAndShowGUI() {
        // Create and set up the window.
        frame = new JFrame("Scanner");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        
        // window size
        panel = new JPanel();
        panel.setPreferredSize(new Dimension(500, 400));
        frame.getContentPane().add(panel);
        label = new JLabel();
        
        // maximize window if possible
        panel.add(label);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        
        // Display the window.
        frame.pack();
        frame.setVisible(true);
        
        // Scanning starts only once the window is visible.
        doScanning();
    }
    
    // Scanning method
    public static void doScanning() {
        // Throws IllegalStateException if camera 0 cannot be opened, before any timer starts.
        final Camera camera = new Camera();

        // Scanning every 500 ms
        Timer timer = new Timer(500, new ActionListener() {

          @Override
          public void actionPerformed(ActionEvent e) {
              
              
            BufferedImage image = camera.scanNext();
            label.setIcon(new ImageIcon(image));

            String result = Decoder.decode(image);

            // if the scan result is not empty, print out the result and exit
            if (result != null) {
                System.out.print(result);    // print to stdout
                System.exit(0);
            }
            
          } 
          
        });
        timer.start(); 
    }
    
    /**
     * Main method; builds and shows the GUI on the event dispatch thread.
     */
    public static void main(String[] args) {

        // Swing components are built on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                createAndShowGUI();
            }
        });


    }   
    
}
