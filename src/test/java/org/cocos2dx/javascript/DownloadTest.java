/*
 * Serves a three-byte body from a local HttpServer on a free port and checks downloads started
 * through Advert, ApkDownloaderAPI and SMGameAPI. Each test waits in downloaded(), which polls for
 * either the install intent or a Toast; files land in the activity's files directory.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;

public class DownloadTest extends AppTest {
    /** MD5 of "apk", the body served at /game.apk. */
    private static final String MD5 = "44B7D352026EF7177875A6CB619D638F";
    private HttpServer server;
    private String url;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into url below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("apk".getBytes());
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Waits for the download to end: the path the installer was given, or the Toast's text. */
    private String downloaded() throws InterruptedException {
        // Up to 500 passes with a 10 ms sleep after each, about 5 s in all; the main looper is
        // idled on every pass so work posted back to it can run.
        for (int i = 0; i < 500; i++, Thread.sleep(10)) {
            idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive",
                        intent.getAction() + " " + intent.getType());
                return intent.getData().getPath();
            } else if (ShadowToast.getLatestToast() != null) {
                return ShadowToast.getTextOfLatestToast();
            }
        }
        throw new AssertionError("download did not end");
    }

    private String file(String name) {
        return new File(activity.getFilesDir(), name).getPath();
    }

    @Test
    public void downloadApkLaunchesInstalledOrDownloads() throws Exception {
        install("com.example.game");
        // With the package installed, the call returns 0 and launches it without downloading. With
        // it missing, the call returns 1 and fetches game.apk into the files directory.
        assertEquals(0, Advert.downloadApk(url, "game.apk", "", "com.example.game"));
        assertEquals("com.example.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(1, Advert.downloadApk(url, "game.apk", MD5, "com.example.missing"));
        assertEquals(file("game.apk"), downloaded());
    }

    @Test
    public void wrongMd5OrFailedFetchDeletesAndToasts() throws Exception {
        // The test expects this digest to be rejected: the file is deleted and a Toast names it.
        ApkDownloaderAPI.download(activity, url, "bad.apk", "00000000000000000000000000000000");
        assertEquals("MD5 mismatch: bad.apk", downloaded());
        assertFalse(new File(file("bad.apk")).exists());
        ShadowToast.reset();
        // The path becomes /missing.apk, which matches no handler on the server, so the fetch
        // fails.
        ApkDownloaderAPI.download(activity, url.replace("game", "missing"), "missing.apk", null);
        assertEquals("Download failed: missing.apk", downloaded());
    }

    @Test
    public void checkUpdateShowsDialogOnlyForNewerVersion() throws Exception {
        // Arguments 1 and 0 are expected to show no dialog; 2 and 1 show a dialog with the notes
        // as its message.
        api.checkUpdate(activity, 1, url, "fixes", 0, MD5);
        assertNull(ShadowDialog.getLatestDialog());
        api.checkUpdate(activity, 2, url, "fixes", 1, MD5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("fixes", shadowOf(dialog).getMessage().toString());
        // The dialog offers no visible way out: it has no negative button and cannot be cancelled.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(file("game.apk"), downloaded());
    }

    @Test
    public void upgradeDownloadsIntoKeptActivity() throws Exception {
        // upgrade takes no activity, so it must reuse the one the SDK kept.
        api.upgrade(url, 2);
        assertEquals(file("game.apk"), downloaded());
    }
}
