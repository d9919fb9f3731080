package cn.callalin.android.album.library.activity;

import cn.callalin.android.album.library.image.MediaStoreQuery;
import cn.callalin.android.album.library.model.Album;
import cn.callalin.android.album.library.model.ImageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the albums and all images from the media store off the UI thread, then fills the grid with all
 * images and the album list with an "all images" entry (cover id -1) followed by each bucket.
 */
class AlbumLoader extends Thread {

    final SelectImageActivity activity;

    AlbumLoader(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<ImageData> images = MediaStoreQuery.listAllImages(activity);
        final List<Album> albums = new ArrayList<Album>();
        if (!images.isEmpty()) {
            Album all = new Album(-1, "所有图片", 0, images.get(0).getPath());
            all.setCount(images.size());
            albums.add(all);
        }
        albums.addAll(MediaStoreQuery.listAlbums(activity));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.imageAdapter.setImages(images);
                activity.albumAdapter.addAlbums(albums);
            }
        });
    }
}
