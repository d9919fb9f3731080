/*
 * Caches the four views of a favorite row so FavorAdapter looks them up once per inflated view.
 */
package cn.callalin.android.community.adapter;

import android.widget.TextView;

import cn.callalin.android.community.view.TopicImageGridView;

public class FavorViewHolder {

    TextView summaryView;
    TopicImageGridView imageGridView;
    TextView boardNameView;
    TextView timeView;

}
