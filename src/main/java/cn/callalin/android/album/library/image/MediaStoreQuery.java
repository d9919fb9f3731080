/*
 * Reads the external MediaStore images table and turns rows into Album and ImageData objects,
 * dropping rows whose file no longer exists on disk. listAlbums walks one cursor sorted by bucket
 * and folds consecutive rows into albums. queryImages serves both the per-bucket and whole-library
 * lists, filtered by a SQL selection and sorted newest id first. Two helpers supply the bitmap
 * cache's byte budget and the display size.
 */
package cn.callalin.android.album.library.image;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import cn.callalin.android.album.library.model.Album;
import cn.callalin.android.album.library.model.ImageColumnIndexes;
import cn.callalin.android.album.library.model.ImageData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreQuery {

    public static long maxCacheSize() {
        // An eighth of the heap limit, in bytes since BitmapLruCache weighs entries in bytes; a
        // 256 MB heap gives a 32 MB cache.
        return Runtime.getRuntime().maxMemory() / 8;
    }

    /**
     * 所有相册
     */
    public static List<Album> listAlbums(Context context) {
        final String columns[] = new String[]{
                MediaStore.Images.Media._ID        // 0
                , MediaStore.Images.Media.DATA    // 1
                , MediaStore.Images.Media.BUCKET_ID        // 2
                , MediaStore.Images.Media.BUCKET_DISPLAY_NAME};    // 3
        // Sorting on bucket_id first keeps each bucket's rows contiguous, which the grouping loop
        // depends on.
        String sortBy = "bucket_id, bucket_id DESC";

        Cursor cur = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, sortBy);

        List<Album> albumList = new ArrayList<Album>();
        if (cur != null) {
            long lastAlbumId = 0;
            Album album = null;
            int albumCount = 0;
            int _id;
            long _bucket_id;
            String _data, _bucket_name;
            // Builds albums by change of bucket id: a row whose bucket differs from the previous
            // one closes the current album with its count and opens a new one, so the cover is the
            // first surviving row of each bucket. Example: surviving rows in buckets 5, 5, 9 give
            // album 5 with count 2, then album 9 with count 1, added after the loop.
            while (cur.moveToNext()) {
                _id = cur.getInt(cur.getColumnIndex(MediaStore.Images.Media._ID));
                _data = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
                // Missing files are skipped before the bucket check, so they neither count nor
                // become covers.
                if (!new File(_data).exists()) // 文件不存在跳过
                    continue;

                _bucket_id = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                _bucket_name = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                if (lastAlbumId != _bucket_id) {    // 新的相册
                    if (album != null) {
                        album.setCount(albumCount);
                        albumList.add(album);
                    }

                    album = new Album();
                    album.setCoverImageId(_id);
                    album.setBucketId(_bucket_id);
                    album.setName(_bucket_name);
                    album.setCount(0);
                    album.setCoverPath(_data);

                    albumCount = 0;
                    lastAlbumId = _bucket_id;
                }

                ++albumCount;
            }

            // The last album is never closed inside the loop, so it is added here; a cursor with
            // no surviving rows leaves the list empty.
            if (album != null) {
                album.setCount(albumCount);
                albumList.add(album);
            }
            cur.close();
        }

        return albumList;
    }

    /**
     * 指定相册图片列表
     */
    public static List<ImageData> listImagesInBucket(Context context, long bucketId) {
        // The id is a long concatenated into the selection, so it needs no quoting.
        return queryImages(context, MediaStore.Images.Media.BUCKET_ID + "=" + bucketId);
    }

    private static List<ImageData> queryImages(Context context, String selection) {
        String[] columns;
        // WIDTH and HEIGHT are requested only from Jelly Bean on; earlier records keep width and
        // height 0, which sends BitmapDecoder to its bounds-only pass.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            columns = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            };
        } else {
            columns = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            };
        }
        final String sortBy = MediaStore.Images.Media._ID + " DESC";

        Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, null, sortBy);

        List<ImageData> imageList = new ArrayList<ImageData>();
        if (cur != null) {
            ImageColumnIndexes indexes = null;
            while (cur.moveToNext()) {
                // Column positions are fixed for one cursor, so they are looked up once on the
                // first row and reused.
                if (indexes == null) {
                    indexes = new ImageColumnIndexes();
                    indexes.idIndex = cur.getColumnIndex(MediaStore.Images.Media._ID);
                    indexes.dataIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        indexes.widthIndex = cur.getColumnIndex(MediaStore.Images.Media.WIDTH);
                        indexes.heightIndex = cur.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                    }
                    indexes.orientationIndex = cur.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
                    indexes.sizeIndex = cur.getColumnIndex(MediaStore.Images.Media.SIZE);
                }

                String _data = cur.getString(indexes.dataIndex);
                File file = new File(_data);
                // Zero-length files are dropped along with missing ones.
                if (!file.exists() || file.length() <= 0) {
                    continue; // 文件不存在或者文件大小为0过滤掉
                }

                ImageData image = new ImageData();
                image.setImageId(cur.getLong(indexes.idIndex));
                image.setPath(_data);
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    image.setWidth(cur.getInt(indexes.widthIndex));
                    image.setHeight(cur.getInt(indexes.heightIndex));
                }
                image.setOrientation(cur.getInt(indexes.orientationIndex));
                image.setSize(cur.getLong(indexes.sizeIndex));
                imageList.add(image);
            }
            cur.close();
        }
        return imageList;
    }

    /**
     * 所有图片列表
     */
    public static List<ImageData> listAllImages(Context context) {
        // A null selection returns every image row.
        return queryImages(context, null);
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel width first, then height, as the current display metrics report them.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
