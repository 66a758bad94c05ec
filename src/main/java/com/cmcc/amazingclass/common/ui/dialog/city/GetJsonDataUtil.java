/*
 * Reads a whole text file from the app's assets and returns its contents as one string.
 */
package com.cmcc.amazingclass.common.ui.dialog.city;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {


    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {

            AssetManager assetManager = context.getAssets();
            // The try-with-resources block closes the reader, and with it the asset stream, even
            // when reading fails partway.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {

                String line;

                // readLine strips line endings and none are added back, so "a\nb" comes back as
                // "ab".
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }

        } catch (IOException e) {
            // A missing file or read error is only printed. Whatever was read so far, possibly an
            // empty string, is still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
