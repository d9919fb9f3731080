package com.zenranix.jiakao.android.more;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.DownloadVideoActivity;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.MyWebView;
import com.zenranix.jiakao.android.VideoActivity;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.service.DownloadVideoService;
import com.zenranix.jiakao.android.utils.SubjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.AppMoreRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37 to 39: download, manage and play the subject videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Test
    public void downloadSubjectTwoVideosPlayOneAndDeleteThem() throws Exception {
        Main main = Steps.main();
        MyApplication app = MyApplication.getInstance();
        main.findViewById(R.id.rg_subject_2).performClick();
        Steps.idle();
        main.findViewById(R.id.sub2_video).performClick();
        DownloadVideoActivity videos = Steps.open(main, DownloadVideoActivity.class);

        // off Wi-Fi the download asks first; then the video info comes and the service fetches the pack
        Steps.tapInDialog("是的");
        Steps.until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("http://res.videoservice.example/files/kemuer-1.zip", service.getStringExtra("taskUrl"));
        Robolectric.buildService(DownloadVideoService.class, service).create().startCommand(0, 1);
        Steps.until(() -> app.getSettings().isKemu2Downloaded());
        Steps.until(() -> "查看科二全部视频".contentEquals(((TextView) videos.findViewById(R.id.txt_video_sub1)).getText()));
        TextView label = main.findViewById(R.id.subject2_video_text);
        Steps.until(() -> "视频管理".contentEquals(label.getText())); // the 科二 page hears the end: 下载完成, then 视频管理
        File cache = SubjectUtils.getVideoCacheDir(SubjectUtils.VideoType.SUBJECT_TOW_VIDEO);
        assertTrue(new File(cache, "video/daocheruku.mp4").exists());
        assertEquals(1, AppMoreRoutes.videoCounters.get("kemuer")[0]);

        // the lesson page now offers its video, and the play button opens the player
        main = Steps.main();
        main.findViewById(R.id.rg_subject_2).performClick();
        Steps.idle();
        Steps.tapRow((ListView) main.findViewById(R.id.subject2_list_view), 0);
        MyWebView page = Steps.open(main, MyWebView.class);
        page.findViewById(R.id.play).performClick();
        Intent play = Steps.started(page, VideoActivity.class);
        assertEquals(new File(cache, "video/daocheruku.mp4").toURI().getPath(), android.net.Uri.parse(play.getStringExtra("path_uri")).getPath());
        Robolectric.buildActivity(VideoActivity.class, play).setup();

        // a long press deletes the videos
        videos.findViewById(R.id.video_ke2_panel).performLongClick();
        Steps.idle();
        Steps.tapInDialog("确定");
        Steps.until(() -> "删除视频文件成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app.getSettings().isKemu2Downloaded());
        assertFalse(new File(cache, "video/daocheruku.mp4").exists());
    }
}
