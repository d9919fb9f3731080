package cn.callalin.android.album.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.callalin.android.album.library.Id;
import cn.callalin.android.album.library.model.ImageData;
import cn.callalin.android.core.config.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {

    private String camera1, camera2, shot;

    @Before
    public void setUp() throws Exception {
        AppConfig.init(RuntimeEnvironment.getApplication());
        MediaImages media = Robolectric.setupContentProvider(MediaImages.class, "media");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        media.add(dir, 1, 11, "Camera", 0xFFCC3333);
        media.add(dir, 2, 11, "Camera", 0xFF33CC33);
        media.add(dir, 3, 22, "Screenshots", 0xFF3333CC);
        camera1 = new File(dir, "img1.png").getPath();
        camera2 = new File(dir, "img2.png").getPath();
        shot = new File(dir, "img3.png").getPath();
    }

    private SelectImageActivity open(int limit, String... chosen) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class)
                .putExtra("image_select_count", limit);
        if (chosen.length > 0) {
            intent.putStringArrayListExtra("image_selected", new ArrayList<String>(Arrays.asList(chosen)));
        }
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && activity.imageAdapter.getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picksImagesUpToTheLimitAndReturnsTheirPaths() throws Exception {
        SelectImageActivity activity = open(2);
        GridView grid = activity.findViewById(Id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("0/2", text(activity, Id.tv_title_count));

        ((CheckBox) grid.getChildAt(0).findViewById(Id.check)).performClick();
        ((CheckBox) grid.getChildAt(1).findViewById(Id.check)).performClick();
        assertEquals("2/2", text(activity, Id.tv_title_count));

        CheckBox third = grid.getChildAt(2).findViewById(Id.check);
        third.performClick();
        assertFalse(third.isChecked());
        assertTrue(activity.tipWindow.isShowing());
        assertEquals("目前支持最多2张图片", ((TextView) ((android.view.ViewGroup) activity.tipWindow.getContentView()).getChildAt(0)).getText().toString());

        activity.findViewById(Id.btn_determine).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // newest first: the media store is read by _id DESC
        assertEquals(Arrays.asList(shot, camera2), shadowOf(activity).getResultIntent().getStringArrayListExtra("image_selected"));
    }

    @Test
    public void choosingAnAlbumShowsOnlyItsImages() throws Exception {
        SelectImageActivity activity = open(9);
        assertEquals(3, activity.albumAdapter.getCount());
        assertEquals("所有图片", activity.albumAdapter.getAlbum(0).getName());
        assertEquals("Camera", activity.albumAdapter.getAlbum(1).getName());
        assertEquals(2, activity.albumAdapter.getAlbum(1).getCount());

        activity.findViewById(Id.btn_photo_album).performClick();
        ListView albums = ReflectionHelpers.getField(activity, "albumListView");
        assertTrue(((PopupWindow) ReflectionHelpers.getField(activity, "albumWindow")).isShowing());
        albums.performItemClick(null, 2, 2);
        assertFalse(((PopupWindow) ReflectionHelpers.getField(activity, "albumWindow")).isShowing());
        assertEquals(1, activity.imageAdapter.getCount());
        assertEquals(shot, activity.imageAdapter.getImage(0).getPath());

        albums.performItemClick(null, 0, 0);
        assertEquals(3, activity.imageAdapter.getCount());
    }

    @Test
    public void fullScreenPreviewTicksAnImageAndFinishesTheSelection() throws Exception {
        SelectImageActivity activity = open(2);
        GridView grid = activity.findViewById(Id.gridview);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FullImageActivity.class.getName(), preview.getComponent().getClassName());

        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, preview).setup().get();
        assertEquals("2/3", text(full, Id.tv_image_count));
        assertEquals("完成(0/2)", ((Button) full.findViewById(Id.btn_image_select)).getText().toString());
        full.findViewById(Id.tv_check_text).performClick();
        assertEquals("完成(1/2)", ((Button) full.findViewById(Id.btn_image_select)).getText().toString());

        full.findViewById(Id.btn_image_select).performClick();
        assertEquals(201, shadowOf(full).getResultCode());
        Intent data = shadowOf(full).getResultIntent();
        ArrayList<ImageData> picked = data.getParcelableArrayListExtra("image_selected");
        assertEquals(camera2, picked.get(0).getPath());

        shadowOf(activity).receiveResult(preview, 201, data);
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(camera2), shadowOf(activity).getResultIntent().getStringArrayListExtra("image_selected"));
    }

    @Test
    public void previewOpensOnTheFirstPhotoChosenAtTheLimit() throws Exception {
        SelectImageActivity activity = open(1, shot);
        GridView grid = activity.findViewById(Id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, preview).setup().get();
        full.findViewById(Id.btn_image_select).performClick();
        ArrayList<ImageData> picked = shadowOf(full).getResultIntent().getParcelableArrayListExtra("image_selected");
        assertEquals(1, picked.size());
    }

    @Test
    public void untickingAPhotoChosenBeforeDropsIt() throws Exception {
        SelectImageActivity activity = open(9, camera1, camera2);
        GridView grid = activity.findViewById(Id.gridview);
        CheckBox second = grid.getChildAt(1).findViewById(Id.check);
        assertTrue(second.isChecked());
        second.performClick();
        assertEquals("1/9", text(activity, Id.tv_title_count));

        activity.findViewById(Id.btn_determine).performClick();
        assertEquals(Arrays.asList(camera1), shadowOf(activity).getResultIntent().getStringArrayListExtra("image_selected"));
    }

    @Test
    public void untickingAChosenPhotoInThePreviewDropsIt() throws Exception {
        SelectImageActivity activity = open(9, camera1, camera2);
        GridView grid = activity.findViewById(Id.gridview);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, preview).setup().get();
        full.findViewById(Id.tv_check_text).performClick();
        assertEquals("完成(1/9)", ((Button) full.findViewById(Id.btn_image_select)).getText().toString());

        full.findViewById(Id.btn_image_select).performClick();
        shadowOf(activity).receiveResult(preview, 201, shadowOf(full).getResultIntent());
        assertEquals(Arrays.asList(camera1), shadowOf(activity).getResultIntent().getStringArrayListExtra("image_selected"));
    }
}
