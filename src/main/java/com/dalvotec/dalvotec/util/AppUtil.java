/*
 * Two helpers tied to the installed app: reading its version name, and handing an installer
 * download to the system.
 */
package com.dalvotec.dalvotec.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtil {

    public static String getAppVersionName(Context context) {
        try {
            // Looks up this app's own package, so the not-found case should not arise; if it does,
            // the result is an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hands the installer at url to the system download manager, which shows its progress and
     * completion as a notification.
     */
    public static void downloadApp(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The notification stays up after completion, and the package MIME type marks the file as
        // an installable app.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
