/*
 * Groups the runtime permission sets the app requests, as arrays of Android manifest permission
 * strings, inside the nested permission interface. Several sets overlap: ALBUM_PERMS is the
 * SD_PERMS storage pair plus camera, and SOUND_PERMS adds audio recording to that same pair.
 */
package com.cmcc.amazingclass.common;

import android.Manifest;

public interface CommonConstant {
	/**
	 * Fields here are implicitly public static final, and LOCATION_PERMS also holds
	 * READ_PHONE_STATE next to the two location permissions.
	 */
	interface permission {
		/**定位权限*/
		String[] LOCATION_PERMS = new String[]{
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.READ_PHONE_STATE,
		};
		/**相机权限*/
		String[] CAMERA_PERMS = new String[]{
				Manifest.permission.CAMERA
		};
		/**读写sd卡权限*/
		String[] SD_PERMS = new String[]{
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
		/**相机+读写权限*/
		String[] ALBUM_PERMS = new String[]{
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA
		};
		/**【麦克风】【sd】*/
		String[] SOUND_PERMS = new String[]{
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE};
		/**【拨打电话】*/
		String[] CALL_PHONE = new String[]{
				Manifest.permission.CALL_PHONE,
		};

	}



}
