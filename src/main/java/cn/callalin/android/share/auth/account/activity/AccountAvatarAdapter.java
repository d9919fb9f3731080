/*
 * Feeds the activity's avatarUrls list into an AdapterView. Count, items and ids are all read from
 * that list on each call, not from a copy. Each row first shows a default head, then loads its URL
 * asynchronously with memory and disk caching. AvatarLoadingListener makes the image round once it
 * arrives.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.callalin.android.share.DrawableRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.LayoutRes;

/**
 *  用户头像列表显示
 */
class AccountAvatarAdapter extends BaseAdapter {
    AccountAvatarAdapter(ActivityAccount activityAccount) {
        this.activity = activityAccount;
    }

    final ActivityAccount activity;

    public String getItemUrl(int paramInt) {
        // Returns the URL at the given position; the cast assumes every element is a String.
        return (String) this.activity.avatarUrls.get(paramInt);
    }

    @Override
    public int getCount() {
        return this.activity.avatarUrls.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemUrl(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = View.inflate(viewGroup.getContext(), LayoutRes.item_image_view, (ViewGroup) null);
        ImageView imageView = (ImageView) itemView.findViewById(ViewIdRes.iv_image);
        // The placeholder is set first, so the row is not blank while the download runs.
        imageView.setImageResource(DrawableRes.login_account_def_head);
        ImageLoader.getInstance().displayImage((String) this.activity.avatarUrls.get(i), imageView,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build(), new AvatarLoadingListener(this, imageView));
        return itemView;
    }
}
