/*
 * Downloads the URL into the activity's private files folder on a new thread, hashing it with MD5
 * as it writes; a null or empty md5 skips the check. Back on the UI thread, it deletes the file
 * and shows a toast on failure, or opens the package installer.
 */
package com.zsrun.apkdownloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

/** Small replacement for the APK downloader, which is not served. */
public class ApkDownloaderAPI {
    public static void download(final Activity activity, final String url, final String name, final String md5) {
        final File file = new File(activity.getFilesDir(), name);
        new Thread(() -> {
            String error = null;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    digest.update(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
                String hex = String.format("%032x", new BigInteger(1, digest.digest()));
                if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(hex)) {
                    error = "MD5 mismatch: " + name;
                }
            } catch (Exception e) {
                error = "Download failed: " + name;
            }
            final String message = error;
            activity.runOnUiThread(() -> {
                if (message != null) {
                    file.delete();
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            });
        }).start();
    }
}
