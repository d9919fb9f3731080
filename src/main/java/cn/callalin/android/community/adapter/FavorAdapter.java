/*
 * Binds the user's favorited posts, held in the inherited items list, to rows showing a summary,
 * board name, creation time and an image grid. Each favorite stores its images as a JSON array
 * string, which is parsed with fastjson into ImageData objects on every bind before going to the
 * grid view. removeFavor lets callers drop one entry and refresh the list in a single call.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.entity.FavorEntity;
import cn.callalin.android.community.view.TopicImageGridView;
import cn.callalin.android.core.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏贴子数据源
 */
public class FavorAdapter extends DataListAdapter<FavorEntity> {

    private ImageLoader imageLoader = ImageLoaderHelper.getImageLoader();

    /**
     * Left empty, so errors reported to this adapter change nothing on screen.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    /**
     * Takes the entry out of the inherited items and redraws at once; the argument must be the
     * entry held in items for anything to be removed.
     */
    public void removeFavor(Object data) {
        items.remove(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavorViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), LayoutRes.item_my_favor, null);
            holder = new FavorViewHolder();
            holder.summaryView = (TextView) convertView.findViewById(ViewIds.tv_summary);
            holder.imageGridView = (TopicImageGridView) convertView.findViewById(ViewIds.grid_view);
            holder.boardNameView = (TextView) convertView.findViewById(ViewIds.tv_board_name);
            holder.timeView = (TextView) convertView.findViewById(ViewIds.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (FavorViewHolder) convertView.getTag();
        }

        FavorEntity favor = items.get(position);

        // An empty summary hides the view instead of leaving a recycled row's old text visible.
        if (StringUtils.isNotEmpty(favor.getSummary())) {
            holder.summaryView.setText(favor.getSummary());
            holder.summaryView.setVisibility(View.VISIBLE);
        } else {
            holder.summaryView.setVisibility(View.GONE);
        }

        holder.boardNameView.setText(favor.getBoardName());

        // The pattern shows hour and minutes.
        holder.timeView.setText(StringUtils.formatDate(favor.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // A null result or an empty array hides the grid. Otherwise each element is turned back
        // into a string and parsed into an ImageData, so a favorite with three images yields a
        // list of three.
        JSONArray array = JSON.parseArray(favor.getImageList());
        if (array != null && array.size() > 0) {
            holder.imageGridView.setVisibility(View.VISIBLE);
            List<ImageData> images = new ArrayList<ImageData>();
            for (int i = 0; i < array.size(); i++) {
                images.add(JSON.parseObject(array.getJSONObject(i).toString(), ImageData.class));
            }
            holder.imageGridView.setImageList(images);
        } else {
            holder.imageGridView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
