/*
 * Pairs a downloaded file with the name to show for it; the constructor sets both together, and
 * the setters can replace either one afterwards.
 */
package cn.lorrilia.quannengwang.model;

import java.io.File;

/**
 * 下载完成的文件
 */
public class DownLoadFileBean {
    private String fileName; //文件名
    private File file; //文件

    public DownLoadFileBean(String fileName, File file) {
        this.fileName = fileName;
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
