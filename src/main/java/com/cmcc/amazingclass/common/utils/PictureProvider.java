/*
 * Subclasses FileProvider with no changes, giving the app its own provider class.
 */
package com.cmcc.amazingclass.common.utils;

import android.support.v4.content.FileProvider;

public class PictureProvider extends FileProvider {

}
