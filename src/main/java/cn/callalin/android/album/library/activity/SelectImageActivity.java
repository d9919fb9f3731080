/*
 * Shows a grid of images with an album picker popup and returns the picked file paths. Selection
 * state lives in ImageGridAdapter. Its SelectionListener callbacks update the counter and show the
 * limit tip. A grid tap opens FullImageActivity with the full list and the current selection, and
 * onActivityResult either copies the edited selection back (200) or finishes with the paths (201).
 * Paths come in and go out as strings, and they are wrapped as ImageData only while the screen is
 * open.
 */
package cn.callalin.android.album.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.callalin.android.album.library.DimenIds;
import cn.callalin.android.album.library.Drawable2;
import cn.callalin.android.album.library.Id;
import cn.callalin.android.album.library.Layout;
import cn.callalin.android.album.library.adapter.AlbumListAdapter;
import cn.callalin.android.album.library.adapter.ImageGridAdapter;
import cn.callalin.android.album.library.adapter.SelectionListener;
import cn.callalin.android.album.library.image.MediaStoreQuery;
import cn.callalin.android.album.library.model.Album;
import cn.callalin.android.album.library.model.ImageData;
import cn.callalin.android.core.config.InterceptorActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectImageActivity extends InterceptorActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SelectionListener {

    private Button albumButton;
    private Button confirmButton;
    private ImageButton backButton;
    private TextView countText;
    private GridView gridView;
    private FrameLayout albumContainer;
    private ListView albumListView;
    private PopupWindow albumWindow;
    /**
     * Default used when the intent has no "image_select_count" extra.
     */
    private int maxCount = 9;
    PopupWindow tipWindow;
    int tipCount = 0;

    /**
     * Package-private so GridScrollListener can toggle thumbnail mode.
     */
    ImageGridAdapter imageAdapter;
    AlbumListAdapter albumAdapter;

    /**
     * Keeps list order, so the result lists paths in selection order.
     */
    private ArrayList<String> toPaths(ArrayList<ImageData> images) {
        ArrayList<String> paths = new ArrayList<String>();
        for (ImageData image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    /**
     * Builds placeholder ImageData with only the path set. This works because selection is matched
     * by path, not by the other fields.
     */
    private ArrayList<ImageData> toImages(List<String> paths) {
        ArrayList<ImageData> images = new ArrayList<ImageData>();
        for (String path : paths) {
            images.add(new ImageData(0L, path, 0, 0, 0, 0L));
        }
        return images;
    }

    /**
     * Album loading runs on an AlbumLoader thread started here.
     */
    private void loadAlbums() {
        new AlbumLoader(this).start();
    }

    private void showTipWindow(int count) {
        tipWindow = new PopupWindow(this);

        LinearLayout converView = new LinearLayout(this);
        converView.setOrientation(LinearLayout.VERTICAL);
        converView.setGravity(Gravity.CENTER);
        converView.setBackgroundColor(Color.parseColor("#FFF0CF"));

        TextView tipView = new TextView(this);
        tipView.setText("目前支持最多" + count + "张图片");
        tipView.setTextColor(Color.parseColor("#AD9155"));
        tipView.setGravity(Gravity.CENTER);
        tipView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(Drawable2.select_window_tip), null, null, null);
        tipView.setCompoundDrawablePadding((int) getResources().getDimension(DimenIds.tip_padind));

        converView.addView(tipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(DimenIds.tip_height)));

        tipWindow.setContentView(converView);
        tipWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The album list is a full-screen popup; a tap outside or on the container closes it.
     */
    private void setupAlbumWindow() {
        albumWindow = new PopupWindow(this);
        albumWindow.setContentView(albumContainer);
        albumWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        albumWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        albumWindow.setTouchable(true);
        albumWindow.setOutsideTouchable(true);
        albumWindow.setFocusable(true);
        albumWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
    }


    @Override
    public void onSelectLimitReached() {
        tipCount++;
        tipWindow.showAsDropDown(backButton);
        new Handler().postDelayed(new HideSelectTipTask(this), 3000);
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // Shows picked versus limit, for example "3/9".
        countText.setText(count + "/" + maxCount);
    }

    @Override
    public String getStatName() {
        return "相册 查看相册图片";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, and result codes other than 200 and 201 leave the
        // screen unchanged.
        if (resultCode == 200) {
            ArrayList<ImageData> selectedImages = data.getParcelableArrayListExtra("image_selected");
            // setSelectedImages copies into the adapter's list without notifying, so the grid is
            // refreshed explicitly.
            imageAdapter.setSelectedImages(selectedImages);
            imageAdapter.notifyDataSetChanged();
            countText.setText(selectedImages.size() + "/" + maxCount);
        } else if (resultCode == 201) {
            ArrayList<ImageData> selectedImages = data.getParcelableArrayListExtra("image_selected");
            Intent intent = new Intent();
            intent.putStringArrayListExtra("image_selected", toPaths(selectedImages));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == albumButton) {
            // On a 1920 px screen with a 96 px button, the popup is 1824 px tall and is placed
            // 1920 px above the spot below the button.
            int height = getResources().getDisplayMetrics().heightPixels;
            albumWindow.setHeight(height - v.getHeight());
            albumWindow.showAsDropDown(v, 0, -height);
        } else if (v == backButton) {
            finish();
        } else if (v == confirmButton) {
            Intent data = new Intent();
            data.putStringArrayListExtra("image_selected", toPaths(imageAdapter.getSelectedImages()));
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (v == albumContainer) {
            albumWindow.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_select_image);
        gridView = (GridView) findViewById(Id.gridview);
        albumContainer = (FrameLayout) View.inflate(this, Layout.view_photo_album, null);
        albumContainer.setOnClickListener(this);
        albumListView = (ListView) albumContainer.findViewById(Id.list_view);
        albumButton = (Button) findViewById(Id.btn_photo_album);
        albumButton.setOnClickListener(this);
        backButton = (ImageButton) findViewById(Id.btn_back);
        backButton.setOnClickListener(this);
        confirmButton = (Button) findViewById(Id.btn_determine);
        confirmButton.setOnClickListener(this);
        countText = (TextView) findViewById(Id.tv_title_count);

        // The limit is set on the adapter before any selection is added, because
        // ImageCheckListener reads it on every tick.
        maxCount = getIntent().getIntExtra("image_select_count", maxCount);
        List<String> selectedPaths = getIntent().getStringArrayListExtra("image_selected");

        imageAdapter = new ImageGridAdapter(this);
        imageAdapter.setMaxCount(maxCount);
        // Without the extra, the adapter keeps its empty selection.
        if (selectedPaths != null) {
            imageAdapter.setSelectedImages(toImages(selectedPaths));
        }
        imageAdapter.setCheckListener(this);
        albumAdapter = new AlbumListAdapter(this);
        gridView.setAdapter(imageAdapter);
        albumListView.setAdapter(albumAdapter);
        gridView.setOnItemClickListener(this);
        albumListView.setOnItemClickListener(this);

        setupAlbumWindow();
        showTipWindow(maxCount);

        // Matches the adapter's starting selection: 0 when no paths were passed in.
        countText.setText((selectedPaths == null ? 0 : selectedPaths.size()) + "/" + maxCount);

        gridView.setOnScrollListener(new GridScrollListener(this));
        // Started last, after the album adapter is attached to its list.
        loadAlbums();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the grid loader, empties the cover cache and closes both popups, which onCreate
        // always creates.
        imageAdapter.release();
        albumAdapter.clearCache();
        tipWindow.dismiss();
        albumWindow.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == gridView) {
            Intent intent = new Intent(this, FullImageActivity.class);
            // The adapter's live lists go into the intent. FullImageActivity's edits reach this
            // screen only through onActivityResult.
            intent.putParcelableArrayListExtra("images", imageAdapter.getImages());
            intent.putExtra("index", position);
            intent.putExtra("image_select_count", maxCount);
            intent.putParcelableArrayListExtra("image_selected", imageAdapter.getSelectedImages());
            startActivityForResult(intent, 100);
        } else if (parent == albumListView) {
            Album album = (Album) parent.getItemAtPosition(position);
            List<ImageData> images;
            // A cover id of -1 selects every image on the device rather than one bucket. The new
            // list replaces the grid contents and the popup closes.
            if (album.getCoverImageId() == -1) {
                images = MediaStoreQuery.listAllImages(this);
            } else {
                images = MediaStoreQuery.listImagesInBucket(this, album.getBucketId());
            }
            imageAdapter.setImages(images);
            albumWindow.dismiss();
        }
    }
}
