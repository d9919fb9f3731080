package cn.callalin.android.album.library.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/** The phone's media store for the tests: an "images" table with the columns MediaStore names. */
public class MediaImages extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table images (_id integer primary key, _data text, bucket_id integer, bucket_display_name text,"
                + " width integer, height integer, orientation integer, _size integer)");
        return true;
    }

    /** Writes a real PNG of the given colour and lists it in the bucket. */
    public void add(File dir, long id, long bucketId, String bucketName, int color) throws Exception {
        File file = new File(dir, "img" + id + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color == 0 ? Color.GRAY : color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("_data", file.getPath());
        v.put("bucket_id", bucketId);
        v.put("bucket_display_name", bucketName);
        v.put("width", 40);
        v.put("height", 30);
        v.put("orientation", 0);
        v.put("_size", file.length());
        db.insert("images", null, v);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
