/*
 * Builds file paths for saved images and recorded audio under external storage, and offers helpers
 * to delete a file, create directories and derive a file name from a URL. Names built with
 * System.currentTimeMillis() differ from call to call, while fixed-name paths point at the same
 * file every time, so a new save there replaces the old one. The only state is the constant image
 * base path.
 */
package com.cmcc.amazingclass.common.utils;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class PathUtils {


    /**
     * The public Downloads directory, which the image path builders below use as their parent.
     */
    public static File getSaveDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static String getSchoolRequisitionImgPath(String shoolName){
        // The school name is used as given, e.g. "A" gives "<downloads>/A_requisit.jpg".
        return getSaveDir() + "/" + shoolName + "_requisit.jpg";
    }

    public static String getClassCodeImgPath(String className){
        return getSaveDir() + "/" + className + "_class.jpg";
    }

    public static String getComImgPath(){
        // The file name is the current time in milliseconds, e.g. "<downloads>/1700000000000.jpg".
        return "" + getSaveDir() + "/" + System.currentTimeMillis() + ".jpg";
    }

    public static String getAudioRecordDir(){
        // Appends the folder name directly to the path SDCardUtils returns, adding no separator
        // here.
        return SDCardUtils.getSDCardPath()+"recorder_audios";
    }

    public static String getAudioRecordPath(){
        // Fixed name, so each recording saved here replaces the previous one.
        return getAudioRecordDir()+"/output_audio_score.mp3";
    }

    public static String getAudioRecordPath2(){
        return getAudioRecordDir()+"/output_audio_score_"+System.currentTimeMillis()+".mp3";
    }


    public static void deleteFile(String path){
        File file = new File(path);
        // A path that does not exist is left alone and nothing is reported.
        if (file.exists()){
            file.delete();
        }
    }



    //图片

    private static final String UCW_BASE_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + "sqDownload";
    /**
     * Public image folder inside the sqDownload directory at the root of external storage.
     */
    public static final String UCW_COM_IMAGE = UCW_BASE_PATH + File.separator + "shenqi_image";


    public static String getComImagePath(String url) {
        // The folder is created first; null is returned if it cannot be made.
        if (!mkdirs(UCW_COM_IMAGE)) {
            return null;
        }
        if (TextUtils.isEmpty(url))
            return null;
        // Takes the extension from the last dot: "pic.png" keeps ".png", while "anim.gif" gives
        // ".gif", which matches neither check and becomes ".jpg".
        String end = url.substring(url.lastIndexOf("."));
        if (!end.contains("jpg") && !end.contains("png"))
            end = ".jpg";
        return UCW_COM_IMAGE + File.separator + "shenqi_" + System.currentTimeMillis() + end;
    }

    /**
     * Returns false for a null path or when the directory cannot be created.
     */
    public static boolean mkdirs(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs() || file.isDirectory();
        }
        return true;
    }

    public static String isExistDir(String dirName) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), dirName);
        // When mkdirs returns false, the directory may already exist or failed to be created; the
        // absolute path is returned either way.
        if (!f.mkdirs()) {
            f.createNewFile();
        }
        return f.getAbsolutePath();
    }

    @NonNull
    public static String getNameFromUrl(String url) {
        // Keeps the text after the last slash: ".../photo.png" gives "photo.png", ".../abc" gives
        // "abc.jpg", and a trailing slash leaves an empty name unchanged.
        String imageName = url.substring(url.lastIndexOf("/") + 1);
        if (!TextUtils.isEmpty(imageName) && !imageName.contains("jpg") && !imageName.contains("png"))
            imageName = imageName + ".jpg";
        return imageName;
    }

}
