/*
 * Starts a media scan of the given paths. The client gets its connection reference before connect
 * is called, because the connect callback uses that reference at once.
 */
package cn.callalin.android.core.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {
    public static void scan(Context context, String[] paths, String[] mimeTypes) {
        MediaScanClient c = new MediaScanClient(paths, mimeTypes);
        MediaScannerConnection scanner = new MediaScannerConnection(context, c);
        c.scanner = scanner;
        scanner.connect();
    }
}
