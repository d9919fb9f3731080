/*
 * Adapts the header's notice list to rows that show a type badge and a title, reusing row views
 * through a NoticeViewHolder stored in each row's tag.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.db.data.NoticeData;

import java.util.List;

class NoticeListAdapter extends BaseAdapter {

    /**
     * The same list object the header clears and refills, so changes show after
     * notifyDataSetChanged.
     */
    private List<NoticeData> notices;
    private Context context;

    public NoticeListAdapter(Context context, List<NoticeData> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getCount() {
        return this.notices.size();
    }

    @Override
    public Object getItem(int position) {
        return this.notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder mViewHolder = null;
        // Only a freshly inflated row gets a new holder; a recycled row's holder comes back from
        // its tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, LayoutRes.topic_notice_list_item, null);
            mViewHolder = new NoticeViewHolder();
            mViewHolder.typeText = (TextView) convertView.findViewById(ViewIds.notice_type_text);
            mViewHolder.titleText = (TextView) convertView.findViewById(ViewIds.notice_title);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (NoticeViewHolder) convertView.getTag();
        }
        NoticeData noticeData = this.notices.get(position);
        // 复用的布局可能已被隐藏
        mViewHolder.typeText.setVisibility(View.VISIBLE);
        // Three type strings get a badge: notice and activity share the red background and text
        // colour, zhiding uses blue; any other type, including null, hides the badge.
        if ("notice".equals(noticeData.getType())) {
            mViewHolder.typeText.setText("公告");
            mViewHolder.typeText.setBackgroundResource(Drawable2.topic_type_red_bg);
            mViewHolder.typeText.setTextColor(0xFFF25E5E);
        } else if ("zhiding".equals(noticeData.getType())) {
            mViewHolder.typeText.setText("置顶");
            mViewHolder.typeText.setBackgroundResource(Drawable2.topic_type_blue_bg);
            mViewHolder.typeText.setTextColor(0xFF2D8AE6);
        } else if ("activity".equals(noticeData.getType())) {
            mViewHolder.typeText.setText("活动");
            mViewHolder.typeText.setBackgroundResource(Drawable2.topic_type_red_bg);
            mViewHolder.typeText.setTextColor(0xFFF25E5E);
        } else {
            // Hidden only for this row; the VISIBLE reset above undoes it when the view is reused.
            mViewHolder.typeText.setVisibility(View.GONE);
        }
        mViewHolder.titleText.setText(noticeData.getTitle());
        return convertView;
    }

}
