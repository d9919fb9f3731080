package cn.callalin.android.core;

import android.os.Looper;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.download.DownloadListener;
import cn.callalin.android.core.download.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void downloadGoesOnFromWhatWasAlreadyDownloaded() throws Exception {
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "video.tmp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 1, 2, 3, 4});
        }
        final CountDownLatch finished = new CountDownLatch(1);
        final int[] length = new int[1];
        final boolean[] onMain = new boolean[1];
        String url = "http://down.example/files/video.zip";
        DownloadManager.getInstance().start(url, file, new DownloadListener() {
            public void onStart(int total) { length[0] = total; }
            public void onProgress(int currentSize) { }
            public void onFinish(File path) { onMain[0] = Looper.myLooper() == Looper.getMainLooper(); finished.countDown(); }
            public void onError() { }
        });
        // the listener is called on the main thread, as the screens' listeners touch their views
        for (int i = 0; i < 600 && finished.getCount() > 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(onMain[0]);
        assertEquals(20000, length[0]);
        assertEquals(20000, DownloadManager.getInstance().getDownloadedSize(url));
        assertTrue(DownloadManager.getInstance().isCompleted(url));

        DownloadManager.getInstance().deleteTask(url);
        assertEquals(0, DownloadManager.getInstance().getDownloadedSize(url));
        assertTrue(!file.exists());
    }
}
