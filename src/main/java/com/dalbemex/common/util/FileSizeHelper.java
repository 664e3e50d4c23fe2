/*
 * Measures a single file, or the total size of a directory tree, and converts the byte count to
 * bytes, KB, MB or GB rounded to two decimals. Directories are walked recursively, and each file's
 * size is read through its FileInputStream channel. Any exception while measuring is logged and
 * gives a size of 0.
 */
package com.dalbemex.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeHelper {

    /**
     * 转换文件大小
     * cal用来指定返回的单位List:Byte,KB,MB,GB
     */
    private static double convertSize(long fileSize, int cal) {
        double result = 0;
        // US symbols keep the decimal separator a dot, so Double.valueOf can parse the text in any
        // default locale. For example, 1536 bytes with cal 2 gives 1.5, formatted as "1.50" and
        // parsed back to 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Any cal outside 1 to 4 leaves the result at 0.
        switch (cal) {
            case 1:
                result = Double.valueOf(df.format((double) fileSize));// 不进行单位转换
                break;
            case 2:
                result = Double.valueOf(df.format(fileSize / (double) 1024));// 转换单位为KB
                break;
            case 3:
                result = Double.valueOf(df.format(fileSize / (double) 1048576));// 转换单位为MB
                break;
            case 4:
                result = Double.valueOf(df.format(fileSize / (double) 1073741824));// 转换单位为GB
                break;
        }

        return result;
    }

    /**
     * 获取指定文件夹的大小
     */
    private static long getDirectoryLength(File file) throws IOException {
        long size = 0;
        File flist[] = file.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectoryLength(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    /**
     * 获取文件大小
     */
    private static long getFileLength(File file) throws IOException {
        long size = 0;
        // A missing file is created empty and counted as size 0.
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            try {
                size = fis.getChannel().size();
            } finally {
                fis.close();
            }
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 获取文件或文件夹的大小
     */
    public static double getFileSize(String filePath, int cal) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirectoryLength(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return convertSize(blockSize, cal);
    }
}
