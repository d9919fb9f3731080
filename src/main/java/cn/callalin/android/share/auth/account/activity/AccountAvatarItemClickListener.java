/*
 * Handles a tap in the avatar list. The chosen URL is loaded into the activity's head image, made
 * round by AvatarRoundImageListener, and stored as the activity's avatarUrl, which
 * AccountSaveClickListener later sends when saving.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 *  用户头像列表点击监听
 */
class AccountAvatarItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAccount activity;

    AccountAvatarItemClickListener(ActivityAccount activityAccount) {
        this.activity = activityAccount;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        // The URL comes from the adapter's getItem, through toString on the stored String.
        String url = view.getItemAtPosition(position).toString();
        ImageLoader.getInstance().displayImage(url, activity.headImage, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build(), new AvatarRoundImageListener(this));
        activity.onClick(activity.headImage);
        activity.avatarUrl = url;
    }
}
