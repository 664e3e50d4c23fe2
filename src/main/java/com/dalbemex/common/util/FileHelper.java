/*
 * Null- and exception-tolerant file utilities. Most methods catch failures, print or log them, and
 * return false, null or an empty string rather than throwing. copyFile is the exception and passes
 * stream errors on to the caller.
 */
package com.dalbemex.common.util;

import android.text.TextUtils;

import com.dalbemex.common.log.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileHelper {

    public static File appendName(File parent, String fileName) {
        File result = parent;
        if(parent != null && !TextUtils.isEmpty(fileName)) {
            // The name is appended to the absolute parent path with no separator. A parent of
            // /data with a name of /x.txt gives /data/x.txt, while a name of x.txt gives
            // /datax.txt.
            result = new File(parent.getAbsoluteFile() + fileName);
        }
        return result;
    }

    public static boolean ensureDirectory(File file) {
        try {
            // Creates only the last directory level, because mkdir returns false when a parent
            // directory is missing.
            return file != null && (file.exists() || file.mkdir());
        } catch (Exception ex) {
            LogHelper.errorFormat("FileHelper", "createDirectory: %s", ex.getMessage());
        }
        return false;
    }

    /**
     * copy src file to dst file.
     * If the dst file does not exist,it is created
     */
    public static boolean copyFile(File src, File dst) throws IOException {

        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel ins = null;
        FileChannel outs = null;

        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dst);
            ins = fis.getChannel();
            outs = fos.getChannel();
            // Copies the source in a single transferTo call, from position 0 up to its size.
            // FileOutputStream has already truncated any existing destination.
            ins.transferTo(0, ins.size(), outs);

        } catch (Exception ex) {
            throw ex;
        } finally {
            // need close the stream
            try {
                fis.close();
                ins.close();

                fos.close();
                outs.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return true;
    }

    public static boolean exists(String path) {
        boolean success = false;
        try {
            File f = new File(path);
            success = f.exists();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    //return null fails
    public static File newFile(String path) {
        // new File throws only for a null path, in which case this returns null.
        File file = null;
        try {
            file = new File(path);
        } catch (Exception e) {
            //
        }

        return file;
    }

    public static boolean deleteFile(File file) {
        boolean success = false;
        try {
            if(file != null) {
                // A file that is already missing counts as deleted and gives true. A null file
                // gives false.
                success = file.exists() ? file.delete() : true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean fileExists(File file) {
        boolean has = false;
        try {
            has = file != null && file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return has;
    }

    public static String getPath(File file) {
        return file != null ? file.getPath() : "";
    }
}
