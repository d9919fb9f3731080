package com.zenranix.jiakao.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

/**
 * The avatar picker of the profile screen: one cell per bundled head portrait (headportrait01,
 * headportrait02, ...), in order, so position + 1 is the portrait's number.
 */
class AvatarGridAdapter extends BaseAdapter {
    final UserInfo userInfo;
    private final int count;

    AvatarGridAdapter(UserInfo userInfo) {
        this.userInfo = userInfo;
        int n = 0;
        while (JiaKaoMiscUtils.getHeadPortraitResId(n + 1) != 0) {
            n++;
        }
        this.count = n;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return JiaKaoMiscUtils.getHeadPortraitResId(position + 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(userInfo);
            int size = StringUtils.dipToPx(56);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        image.setImageResource(JiaKaoMiscUtils.getHeadPortraitResId(position + 1));
        return image;
    }
}
