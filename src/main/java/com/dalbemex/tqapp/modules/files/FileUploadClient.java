/*
 * Uploads a local file through the shared HttpUploader, either to a given URL or to one extended
 * with query parameters taken from a FileUploadRequest. uploadFileWithRequest builds that URL and
 * delegates to uploadFile. uploadFile returns true only when the file exists and the uploader
 * reports success. A missing file, a false result or an exception all give false, and an exception
 * is also reported to CrashHandler.
 */
package com.dalbemex.tqapp.modules.files;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.net.HttpUploader;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.common.util.UriHelper;
import com.dalbemex.tqapp.CrashHandler;

import java.io.File;

public class FileUploadClient {
    private static final FileUploadClient INSTANCE = new FileUploadClient();

    /**
     * 获取实例
     */
    public static FileUploadClient getInstance() {
        return INSTANCE;
    }

    private String buildUploadUrl(String url, FileUploadRequest request) {
        // Adds fileid, objectid, filetype and filename in that order, with filetype converted by
        // NumberHelper.intToString, so a filetype of 3 is sent as "3".
        return UriHelper.newUriBuilder(url).addParameter("fileid", request.getFileid()).addParameter("objectid", request.getObjectid()).addParameter("filetype", NumberHelper.intToString(request.getFiletype())).addParameter("filename", request.getFilename()).toString();
    }

    private HttpUploader getUploader() {
        return HttpUploader.getInstance();
    }

    /**
     * 上传文件
     */
    public boolean uploadFile(String uploadUrl, File file) {
        boolean result = false;
        LogHelper.debugFormat("FileUploadClient", "upload: %s, %s", file, uploadUrl);

        // file must not be null, because it is logged and exists() is called on it before any
        // other check.
        if (file.exists()) {
            try {
                if (getUploader().upload(uploadUrl, file)) {
                    LogHelper.debugFormat("FileUploadClient", "upload success, %s ", file);
                    result = true;
                } else {
                    LogHelper.warnFormat("FileUploadClient", "upload fail, %s", file);
                }
            } catch (Exception ex) {
                CrashHandler.reportError("FileUploadClient.upload()", ex);
            }
        }

        return result;
    }

    /**
     * 上传文件
     */
    public boolean uploadFileWithRequest(String uploadUrl, File file, FileUploadRequest request) {
        return uploadFile(buildUploadUrl(uploadUrl, request), file);
    }
}
