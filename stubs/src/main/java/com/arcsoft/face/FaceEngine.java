// Stand-in for the ArcSoft ArcFace face engine (com.arcsoft.face: a native SDK that no registry serves and that can't
// run here): written from FDUtils' call. It decides from the image file alone: a file that decodes as a picture holds
// one face, a missing or undecodable file holds none.
package com.arcsoft.face;

import android.graphics.BitmapFactory;

import java.io.File;

public class FaceEngine {

    /**
     * @return the number of faces found in the image file
     */
    public int detectFaces(String imagePath) {
        if (imagePath == null || !new File(imagePath).isFile()) {
            return 0;
        }
        return BitmapFactory.decodeFile(imagePath) != null ? 1 : 0;
    }
}
