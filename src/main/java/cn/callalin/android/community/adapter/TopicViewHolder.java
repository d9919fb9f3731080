/*
 * Caches the views of one topic-list row, so recycled rows skip the lookups. They cover the
 * author, title, description, counts, tags, floor label, image grid, action images and zan panel.
 * Every field is package-visible and set by whichever adapter inflates the row.
 */
package cn.callalin.android.community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.view.TopicImageGridView;
import cn.callalin.android.community.view.ZanImageListPanelView;

/**
 * 话题列表控件集
 */
final class TopicViewHolder {

    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView titleView;
    TextView descView;
    TextView commentView;
    TextView viewCountView;
    TextView favorCountView;
    TextView zanableView;
    TextView titleTagView;
    TextView categoryView;
    TextView manageView;
    TextView banZhuTagView;
    ImageView zanableImage;
    ImageView jingHuaTagImage;
    ImageView meiTuTagImage;
    ImageView favorImageView;
    TextView floorView;
    TopicImageGridView topicGridView;
    ImageView moreImageView;
    ImageView commentImageView;
    ZanImageListPanelView zanPanelView;

}
