// Stand-in for PictureSelector (com.luck.picture.lib.entity.LocalMedia; the served builds lack members the app calls
// and need unserved CameraX): one picked file. The app passes lists of these through intents as Serializable.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
