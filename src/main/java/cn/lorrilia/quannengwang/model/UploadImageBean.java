/*
 * Describes one image slot for an upload screen, sourced either from a drawable resource id or
 * from a File, together with an int type and a deleting flag. The constructor used decides which
 * source is filled; the other keeps its default. Setters can replace either source later.
 */
package cn.lorrilia.quannengwang.model;

import java.io.File;

public class UploadImageBean {
    private int type;
    private int resId;
    /**
     * Starts false in both constructors.
     */
    private boolean deleting;
    private File mFile;

    /**
     * Leaves mFile null, so getFile returns null for resource-based items.
     */
    public UploadImageBean(int resId, int type) {
        this.type = type;
        this.resId = resId;
    }

    /**
     * Leaves resId at 0 for file-based items.
     */
    public UploadImageBean(File mFile, int type) {
        this.mFile = mFile;
        this.type = type;
    }

    public boolean isDeleting() {
        return deleting;
    }

    public void setDeleting(boolean deleting) {
        this.deleting = deleting;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * The accessor pair is named getFile and setFile while the field is mFile.
     */
    public File getFile() {
        return mFile;
    }

    public void setFile(File mFile) {
        this.mFile = mFile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
