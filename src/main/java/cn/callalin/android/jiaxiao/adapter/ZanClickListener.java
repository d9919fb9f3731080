/*
 * Handles a tap on a comment's empty heart. It checks login, an existing like record and the
 * network, then posts the like in the background, adds one to the count and shows the filled
 * heart. A heart image is drawn over the window at the tap point and animated. The like record
 * goes into both the adapter's list and DataCache before the list is refreshed.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.AnimRes;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.entity.ZanEntity;

// 点赞按钮监听
class ZanClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private ImageView heartView;
    private CommentEntity comment;

    public ZanClickListener(CommentAdapter commentAdapter, CommentEntity comment, ImageView heartView) {
        this.adapter = commentAdapter;
        this.heartView = heartView;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {

        // A guest is sent through the login listener if one is set; otherwise only a log line is
        // written. No like is recorded in either case.
        if (!ImageCacheManager.isLoggedIn()) {
            if(ImageCacheManager.getListener() != null) {
                ImageCacheManager.getListener().onLogin();
            } else {
                Logger.info("Orrin", "You must login when call this");
            }
            return;
        }

        // A record already in DataCache for this user and comment means the like is already
        // stored, so the tap does nothing.
        if (DataCache.getInstance().getZan(ImageCacheManager.getUserId(), comment.getDianpingId()) != null) {
            return;
        }

        // Without a network only a toast shows; the count, the image and the cache are left
        // unchanged.
        if (!StringUtils.isNetworkAvailable()) {
            Toast.makeText(AppConfig.getApplication(), "网络不给力", Toast.LENGTH_SHORT).show();
            return;
        }

        // 1.将点赞记录同步到服务器
        adapter.syncZan(comment.getDianpingId());
        // The local count goes up at once, before the server reply, so the row shows the new
        // number when it is redrawn.
        comment.setZanCount(comment.getZanCount() + 1);
        // 2.改变图片
        heartView.setImageResource(DrawableIds.jiaxiao__ic_heart_full);
        // 2.点赞时屏蔽掉点击按键，避免用户点击多次导致消息添加多次
        v.setClickable(false);
        // 3.抛一个点赞动画
        int[] locations = new int[2];
        // Gets the heart's position on screen so the overlay heart can start from the same point.
        v.getLocationOnScreen(locations);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The screen coordinates become margins on the decor view, so the overlay is placed over
        // the tapped heart.
        layoutParams.leftMargin = locations[0];
        layoutParams.topMargin = locations[1];

        // 4.动画结束后动画restore
        FrameLayout contentLayout = (FrameLayout) AppConfig.currentActivity.getWindow().getDecorView();
        // A separate image view runs the animation, so the row's own heart stays in place.
        final ImageView imageView = new ImageView(AppConfig.getApplication());
        imageView.setImageResource(DrawableIds.jiaxiao__ic_heart_full);
        // Added to the window's decor view so it draws above the list.
        contentLayout.addView(imageView, layoutParams);

        Animation animation = AnimationUtils.loadAnimation(AppConfig.getApplication(), AnimRes.zoom_like);
        imageView.startAnimation(animation);

        // The listener removes the overlay and makes the heart clickable again when the animation
        // ends.
        animation.setAnimationListener(new ZanAnimationListener(this, contentLayout, imageView, v));

        // 5.添加点赞记录到本地缓存
        ZanEntity zanEntity = new ZanEntity();
        zanEntity.setUserId(ImageCacheManager.getUserId());
        zanEntity.setCommentId(comment.getDianpingId());
        // Index 0 puts the new record first, so hasZanned finds it when the row is redrawn.
        adapter.zanEntities.add(0, zanEntity);
        // Also stored in DataCache, so the check at the start of onClick sees this like on later
        // taps.
        DataCache.getInstance().insertZan(zanEntity);
        // Redraws the rows; this row now takes the filled-heart branch and loses its click
        // listener.
        adapter.notifyDataSetChanged();
    }
}
