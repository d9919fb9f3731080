/*
 * Lists albums with name, count and a cover bitmap. Covers are served from a path-keyed cache or
 * fetched by an AlbumCoverLoader thread.
 */
package cn.callalin.android.album.library.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.album.library.Drawable2;
import cn.callalin.android.album.library.Id;
import cn.callalin.android.album.library.Layout;
import cn.callalin.android.album.library.model.Album;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumListAdapter extends BaseAdapter {

    /**
     * Keyed by cover path. It is emptied only by clearCache.
     */
    Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    private List<Album> albums = new ArrayList<Album>();
    Activity activity;

    public AlbumListAdapter(Activity activity) {
        this.activity = activity;
    }

    public Album getAlbum(int position) {
        return albums.get(position);
    }

    public void clearCache() {
        bitmapCache.clear();
    }

    /**
     * Appends without checking for duplicates and refreshes the list.
     */
    public void addAlbums(List<Album> albums) {
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            holder = new AlbumViewHolder();
            convertView = View.inflate(parent.getContext(), Layout.item_album_image, null);
            holder.cover = (ImageView) convertView.findViewById(Id.iv_image);
            holder.name = (TextView) convertView.findViewById(Id.tv_name);
            holder.count = (TextView) convertView.findViewById(Id.tv_count);
            holder.checkBox = (CheckBox) convertView.findViewById(Id.cb_select);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        Album album = albums.get(position);

        holder.name.setText(album.getName());
        holder.count.setText(album.getCount() + "张");
        final String path = album.getCoverPath();

        // The cover is tagged with the path and reset to the placeholder on every bind, so a
        // recycled row never keeps the previous album's picture.
        holder.cover.setTag(path);
        holder.cover.setImageResource(Drawable2.default_item_image);

        // A cache miss starts a new AlbumCoverLoader thread on every bind until that path is in
        // the cache.
        if (bitmapCache.get(path) != null) {
            holder.cover.setImageBitmap(bitmapCache.get(path));
        } else {
            new AlbumCoverLoader(this, path, holder).start();
        }
        return convertView;
    }

}
