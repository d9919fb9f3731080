package cn.callalin.android.album.library.adapter;

import android.graphics.Bitmap;

import cn.callalin.android.album.library.image.BitmapDecoder;

/**
 * Decodes one album cover off the UI thread, caches it by path and shows it if the row still wants it.
 */
class AlbumCoverLoader extends Thread {

    final AlbumListAdapter adapter;
    final String path;
    final AlbumViewHolder holder;

    AlbumCoverLoader(AlbumListAdapter adapter, String path, AlbumViewHolder holder) {
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapDecoder.decodeThumbnailFile(path, 200);
        if (bitmap == null) {
            return;
        }
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.bitmapCache.put(path, bitmap);
                if (path.equals(holder.cover.getTag())) {
                    holder.cover.setImageBitmap(bitmap);
                }
            }
        });
    }
}
