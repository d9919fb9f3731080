/*
 * Binds each BoardData in the inherited items list to a board_list_item row and reuses a
 * CommentViewHolderBase, whose generic fields are mapped onto board widgets. The avatar slot holds
 * the board icon, the name and content slots hold title and description, and the extra and time
 * slots hold the member and topic counts. A new-post marker shows when the board's last post is
 * later than its last read time. Each bind gives the row a fresh BoardClickListener carrying that
 * row's BoardData.
 */
package cn.callalin.android.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.BoardData;

import java.util.Date;

public class BoardListAdapter extends DataListAdapter<BoardData> {

    /**
     * Kept for inflating rows; getView does not use the parent's context.
     */
    Context context;

    public BoardListAdapter(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CommentViewHolderBase holder;
        if (view == null) {
            holder = new CommentViewHolderBase();
            view = View.inflate(context, LayoutRes.board_list_item, null);
            holder.avatarView = (ImageView) view.findViewById(ViewIds.list_image);
            holder.nameView = (TextView) view.findViewById(ViewIds.board_title);
            holder.contentView = (TextView) view.findViewById(ViewIds.board_desc);
            holder.extraView = (TextView) view.findViewById(ViewIds.num_mates);
            holder.timeView = (TextView) view.findViewById(ViewIds.posts_today);
            holder.actionView = (ImageView) view.findViewById(ViewIds.new_post);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolderBase) view.getTag();
        }

        BoardData data = items.get(position);
        ImageLoaderHelper.getImageLoader().displayImage(data.getIconUrl(), holder.avatarView);
        holder.nameView.setText(data.getName());
        holder.contentView.setText(data.getDesc());
        holder.extraView.setText(String.valueOf(data.getMemberCount()));
        holder.timeView.setText(String.valueOf(data.getTopicCount()));
        if (isAfter(data.getLastPostTime(), data.getLastReadTime())) {
            holder.actionView.setVisibility(View.VISIBLE);
        } else {
            holder.actionView.setVisibility(View.GONE);
        }
        view.setOnClickListener(new BoardClickListener(this, data));
        return view;
    }

    /**
     * Compares two dates that may be null by their millisecond values, counting null as 0. A post
     * time with a null read time therefore counts as after, and the marker shows. Two nulls give 0
     * > 0, which is false, so the marker is hidden.
     */
    private boolean isAfter(Date time1, Date time2) {
        long millis1 = time1 == null ? 0 : time1.getTime();
        long millis2 = time2 == null ? 0 : time2.getTime();
        return millis1 > millis2;
    }

    @Override
    public void onError(int status, String errorMessage) {

    }

}
