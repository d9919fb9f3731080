package cn.callalin.android.album.library.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one album row.
 */
class AlbumViewHolder {
    ImageView cover;
    TextView name;
    TextView count;
    CheckBox checkBox;
}
