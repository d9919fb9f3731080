package cn.callalin.android.jiaxiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.TextCallback;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.entity.ZanEntity;

/**
 * Likes a review shown on the school page: once per user, recorded locally in t_zan and sent to the
 * server.
 */
class ZanClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;
    final CommentEntity comment;
    final ImageView heartView;
    final TextView countView;

    ZanClickListener(SchoolDetailsActivity activity, CommentEntity comment, ImageView heartView, TextView countView) {
        this.activity = activity;
        this.comment = comment;
        this.heartView = heartView;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        if (!ImageCacheManager.isLoggedIn()) {
            if (ImageCacheManager.getListener() != null) {
                ImageCacheManager.getListener().onLogin();
            }
            return;
        }
        if (DataCache.getInstance().getZan(ImageCacheManager.getUserId(), comment.getDianpingId()) != null) {
            return;
        }
        if (!StringUtils.isNetworkAvailable()) {
            activity.showToast("网络不给力");
            return;
        }
        final long commentId = comment.getDianpingId();
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                JiaxiaoApi.zanDianping(commentId, new TextCallback() {
                    @Override
                    public void onNoNetwork() {
                    }

                    @Override
                    public void onError(String error) {
                        Logger.info("Orrin", error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        Logger.info("Orrin", data);
                    }
                });
            }
        });
        comment.setZanCount(comment.getZanCount() + 1);
        countView.setText(comment.getZanCount() + "");
        heartView.setImageResource(DrawableIds.jiaxiao__ic_heart_full);
        ZanEntity zanEntity = new ZanEntity();
        zanEntity.setUserId(ImageCacheManager.getUserId());
        zanEntity.setCommentId(commentId);
        DataCache.getInstance().insertZan(zanEntity);
    }
}
