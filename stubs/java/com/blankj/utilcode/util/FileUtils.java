/* Stand-in for utilcode's FileUtils (com.blankj.utilcode.util), written from this app's calls: delete a
 * file by path or File; true if it is gone. */
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteFile(String filePath) {
        return filePath != null && deleteFile(new File(filePath));
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }
}
