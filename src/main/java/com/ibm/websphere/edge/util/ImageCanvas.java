package com.ibm.websphere.edge.util;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.net.URL;

/**
 * The ImageCanvas class provides a means of drawing images within a graphical containers.
 * A resource within the jar must be specified. This file should contain only one image
 * although only the first one in a vector of images in a multiple image file may be used
 * as well.
 */

public class ImageCanvas extends Canvas {
    private Image image;

    /**
     * This constructor accepts the image filename or resource name. If it was part of a
     * jar file which is running, then the resource is obtained from that jar file.
     */
    public ImageCanvas(String filename) {
        // The name is looked up relative to this class's package unless it starts with '/'.
        URL imageURL = this.getClass().getResource(filename);

        MediaTracker mTracker = new MediaTracker(this);
        image = Toolkit.getDefaultToolkit().getImage(imageURL);
        mTracker.addImage(image, 0);
        try {
            // Blocks until the image has loaded, so the size methods see its real width and
            // height.
            mTracker.waitForID(0);
        } catch (Exception e) {
        } // end try/catch
    }

    /**
     * This constructor accepts an image producer, and thus it is protected.
     */
    protected ImageCanvas(ImageProducer ip) {
        // createImage returns null while the canvas is not displayable, and then sizing throws.
        image = this.createImage(ip);
    }

    /**
     * This method does the actual painting of the image within the canvas.
     */
    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, this);
    }

    public Dimension getMinimumSize() {
        // Before the image loads, width and height are -1.
        return new Dimension(image.getWidth(null), image.getHeight(null));
    }

    public Dimension getMaximumSize() {
        return getMinimumSize();
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }
}
