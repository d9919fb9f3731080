/*
 * Shows system messages in system_message_view rows held by SystemMessageHolder, each with a
 * title, message text and relative creation time. clearAll and removeItem each change the list and
 * then notify observers, so the list redraws.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.SystemMessageData;

import java.util.Date;

public class SystemMessageAdapter extends DataListAdapter<SystemMessageData> {

    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) removes only the first equal element. An object that is not in the list
     * leaves it unchanged but still triggers a redraw.
     */
    public void removeItem(Object object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        SystemMessageHolder holder;
        if (view == null) {
            holder = new SystemMessageHolder();
            view = View.inflate(parent.getContext(), LayoutRes.system_message_view, null);
            holder.icon = (ImageView) view.findViewById(ViewIds.message_icon);
            holder.title = (TextView) view.findViewById(ViewIds.message_title);
            holder.time = (TextView) view.findViewById(ViewIds.message_time);
            holder.content = (TextView) view.findViewById(ViewIds.message_content);

            view.setTag(holder);
        } else {
            holder = (SystemMessageHolder) view.getTag();
        }

        SystemMessageData data = items.get(position);
        holder.title.setText(data.getContent().getTitle());

        // Any type other than "jinyan", including null, gets the new-message icon; only "jinyan"
        // gets the read icon.
        if (!"jinyan".equals(data.getContent().getType())) {
            holder.icon.setImageResource(Drawable2.icon_new_system_msg);
        } else {
            holder.icon.setImageResource(Drawable2.icon_system_msg_read);
        }
        holder.content.setText(data.getContent().getMessage());
        // createTime is read as epoch milliseconds.
        Date date = new Date(data.getEntity().getCreateTime());
        holder.time.setText(CommunityUtils.formatRelativeTime(date));
        return view;
    }

    @Override
    public void onError(int apiResponseStausEc, String resultMessage) {

    }
}
