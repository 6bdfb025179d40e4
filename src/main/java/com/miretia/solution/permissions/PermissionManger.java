/*
 * Walks a list of runtime permissions from a given index downward and, for the first one not yet
 * granted, shows a non-cancelable dialog with its reason; pressing ok asks Android to grant it.
 * One shared instance keeps the context and two parallel arrays in static fields. Every
 * getInstance call overwrites the context, and the three-argument form also overwrites the arrays,
 * so askPermission uses whatever the latest such call set. The arrays must be set before
 * askPermission runs, and the context must be an Activity because the ok path casts it.
 */
package com.miretia.solution.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionManger {
    private static PermissionManger permissionManger;
    private static Context mContext;
    private static String[] mPermissionArray;
    private static String[] mReasonArray;
    private static boolean[] permissionStatusArray;
    /**
     * Request code passed to requestPermissions; the Activity's onRequestPermissionsResult
     * receives 101 for this request.
     */
    private static int PERMISSION_REQUEST_CODE = 101;


    private PermissionManger(Context context) {
        mContext = context;
    }

    synchronized public static PermissionManger getInstance(Context context,
                                                            String[] mPermissionArray,
                                                            String[] mReasonArray) {
        if (permissionManger == null) {
            permissionManger = new PermissionManger(context,
                    mPermissionArray, mReasonArray);
        }
        mContext = context;
        PermissionManger.mPermissionArray = mPermissionArray;
        PermissionManger.mReasonArray = mReasonArray;
        return permissionManger;
    }

    synchronized public static PermissionManger getInstance(Context context) {
        if (permissionManger == null) {
            permissionManger = new PermissionManger(context);
        }
        mContext = context;
        return permissionManger;
    }

    private PermissionManger(Context context, String[] mPermissionArray, String[] mReasonArray) {
        mContext = context;
        PermissionManger.mPermissionArray = mPermissionArray;
        PermissionManger.mReasonArray = mReasonArray;
    }

    /**
     * Indices above the start are never checked. With three permissions, askPermission(3) is
     * clamped to 2; if index 2 is granted it recurses to 1, and if 1 is missing it shows the
     * dialog for 1 and stops, leaving 0 for a later call. An empty array throws even for 0: 0
     * equals the length, becomes -1, then fails the length check.
     */
    public void askPermission(int mNumberOfPermission) throws Exception {
        if (mNumberOfPermission == mPermissionArray.length) {
            mNumberOfPermission = mNumberOfPermission - 1;
        }
        if (mPermissionArray.length <= 0) {
            throw new Exception("Invalid number of permission");
        }
        if (mNumberOfPermission >= 0) {
            // mReasonArray is read at the same index, so it must be at least as long as
            // mPermissionArray.
            if (!checkPermission(mPermissionArray[mNumberOfPermission])) {
                String[] permission = {mPermissionArray[mNumberOfPermission]};
                createBuilder(mReasonArray[mNumberOfPermission], permission);
            } else {
                mNumberOfPermission = mNumberOfPermission - 1;
                askPermission(mNumberOfPermission);
            }
        }
    }


    private boolean checkPermission(String Permission) {
        if (ActivityCompat.checkSelfPermission(mContext, Permission)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void createBuilder(String message, final String[] permission) {

        // Ok leads to the system permission request; cancel only dismisses the dialog, so nothing
        // is requested and the downward scan is not resumed.
        new AlertDialog.Builder(mContext).setTitle("Permission needed")
                .setCancelable(false)
                .setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                askForPermission(permission);
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create().show();

    } // builder


    private void askForPermission(String[] permission) {
        ActivityCompat.requestPermissions((Activity) mContext, permission, PERMISSION_REQUEST_CODE);
    }

    /**
     * True only when every listed permission is granted; an empty array returns true.
     */
    public boolean checkAllPermission(String[] permission)
    {
        for (int i = 0; i < permission.length; i++)
        {
            if (ActivityCompat.checkSelfPermission(mContext, permission[i])
                    != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }
}
