/* Stand-in for easypermissions' AppSettingsDialog (pub.devrel.easypermissions), written from this app's
 * calls: a dialog whose positive button opens this app's system settings page for a result. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {
    private final Object mHost;
    private final Activity mActivity;
    private final String mTitle;
    private final String mPositiveButton;
    private final String mNegativeButton;
    private final int mRequestCode;

    private AppSettingsDialog(Builder b) {
        mHost = b.host;
        mActivity = b.activity;
        mTitle = b.title;
        mPositiveButton = b.positiveButton;
        mNegativeButton = b.negativeButton;
        mRequestCode = b.requestCode;
    }

    /**
     * With no title set, this dialog shows none, while the library falls back to its own default
     * title and rationale text.
     */
    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setCancelable(false)
                .setPositiveButton(mPositiveButton != null ? mPositiveButton : mActivity.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                                if (mHost instanceof Fragment) ((Fragment) mHost).startActivityForResult(intent, mRequestCode);
                                else mActivity.startActivityForResult(intent, mRequestCode);
                            }
                        })
                .setNegativeButton(mNegativeButton != null ? mNegativeButton : mActivity.getString(android.R.string.cancel), null)
                .show();
    }

    public static class Builder {
        private final Object host;
        private final Activity activity;
        private String title;
        private String positiveButton;
        private String negativeButton;
        private int requestCode = 16061;

        public Builder(Activity activity) {
            this.host = activity;
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.host = fragment;
            this.activity = fragment.getActivity();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negativeButton = text;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
