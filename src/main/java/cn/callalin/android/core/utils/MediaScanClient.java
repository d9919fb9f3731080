/*
 * Scans its paths one at a time over a MediaScannerConnection. The connect callback starts the
 * first scan, and each completed scan starts the next. After the last path the connection is
 * disconnected. The scanner field must be set before the connection connects.
 */
package cn.callalin.android.core.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    int index;
    final String[] mimeTypes;
    final String[] paths;
    MediaScannerConnection scanner;

    MediaScanClient(String[] paths, String[] mimeTypes) {
        this.paths = paths;
        this.mimeTypes = mimeTypes;
    }

    void scanNext() {
        if (this.index >= this.paths.length) {
            this.scanner.disconnect();
            return;
        }
        // mimeTypes may be null, which passes a null type so the scanner works it out. Otherwise
        // the array must be at least as long as paths.
        String mimeType = this.mimeTypes != null ? this.mimeTypes[this.index] : null;
        this.scanner.scanFile(this.paths[this.index], mimeType);
        this.index++;
    }

    public void onMediaScannerConnected() {
        scanNext();
    }

    public void onScanCompleted(String path, Uri uri) {
        scanNext();
    }
}
