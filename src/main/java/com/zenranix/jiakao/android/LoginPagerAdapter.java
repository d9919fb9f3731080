/*
 * Supplies the intro pages of the Login screen. Each page is a pooled view whose background is an
 * image loaded from a drawable entry in images. Only the last page shows a button that moves on to
 * the main screen. Pages are tagged with their position.
 */
package com.zenranix.jiakao.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenranix.jiakao.android.controller.ViewPool;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.xue.xi.jkbt.R;

import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

class LoginPagerAdapter extends PagerAdapter {

    final Login loginActivity;
    /**
     * Drawable references, turned into strings and wrapped with the DRAWABLE scheme for the image
     * loader; the list size is the page count.
     */
    final List images;

    LoginPagerAdapter(Login loginActivity, List images) {
        this.loginActivity = loginActivity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is treated as
        // gone and rebuilt.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("info", "instantiateItem");
        // Views come from ViewPool instead of being inflated; each must hold a view with id
        // login_button, which is looked up below.
        View view = ViewPool.getInstance().obtainView();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setTag(Integer.valueOf(position));
        // loadImageSync decodes on the calling thread, so building each page waits for its image.
        Bitmap bmp = ImageLoader.getInstance().loadImageSync(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(this.images.get(position))));
        view.setBackgroundDrawable(new BitmapDrawable(bmp));
        Button loginButton = (Button) view.findViewById(R.id.login_button);
        // With five images only position 4 gets a visible button. Earlier pages hide theirs, which
        // also resets a pooled view that was last used as the final page.
        if (position == getCount() - 1) {
            // In the early period the button is made 51dp high, raised 55dp from the bottom and
            // given a different background.
            if (AppUtils.isEarlyPeriod()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loginButton.getLayoutParams();
                layoutParams.bottomMargin = StringUtils.dipToPx(55);
                layoutParams.height = StringUtils.dipToPx(51);
                loginButton.setLayoutParams(layoutParams);
                loginButton.setBackgroundResource(R.drawable.new_year_login_view_pager_btn_bg);
            }
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new LoginPageButtonClickListener(this));
        } else {
            loginButton.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Removes the view added in instantiateItem from the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
