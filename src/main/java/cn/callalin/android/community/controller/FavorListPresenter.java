package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.Toast;

import cn.callalin.android.community.activity.MyFavorActivity;
import cn.callalin.android.community.api.FavorApi;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.FavorDao;
import cn.callalin.android.community.db.entity.FavorEntity;
import cn.callalin.android.community.handler.DataHandleAction;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the favourites of MyFavorActivity: reset() asks the server for the first page (and stores
 * it in t_favor), reload() shows the stored list, setDirection() fetches newer or older favourites
 * than the shown ones, deleteFavor() removes one on the server and here.
 */
public class FavorListPresenter {
    final MyFavorActivity activity;
    private final FavorApi favorApi = new FavorApi();
    private final FavorDao favorDao = FavorDao.getInstance();
    private boolean showEmptyHint;

    public FavorListPresenter(MyFavorActivity activity) {
        this.activity = activity;
    }

    public void setShowEmptyHint(boolean showEmptyHint) {
        this.showEmptyHint = showEmptyHint;
    }

    public void reset() {
        fetch(null, null);
    }

    public void reload() {
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                final List<FavorEntity> stored = favorDao.getAll();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(stored, DataHandleAction.Load, null);
                    }
                });
            }
        });
    }

    public void setDirection(FetchMoreDirection direction) {
        List<FavorEntity> shown = new ArrayList<FavorEntity>();
        for (int i = 0; i < activity.favorAdapter.getCount(); i++) {
            shown.add(activity.favorAdapter.getItem(i));
        }
        if (shown.isEmpty()) {
            fetch(null, direction);
            return;
        }
        long cursor = direction == FetchMoreDirection.Newer
                ? shown.get(0).getFavorId() : shown.get(shown.size() - 1).getFavorId();
        fetch(cursor, direction);
    }

    private void fetch(final Long cursorValue, final FetchMoreDirection direction) {
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                FetchCursor cursor = null;
                if (cursorValue != null) {
                    cursor = new FetchCursor();
                    cursor.setCursor(cursorValue);
                    cursor.setDirection(direction);
                }
                try {
                    final FetchResult<FavorEntity> result = favorApi.listFavorites(cursor);
                    final DataHandleAction action = cursor == null ? DataHandleAction.Load : result.getDataAction();
                    if (action == DataHandleAction.Load) {
                        favorDao.replaceAll(result.getEntityList());
                    } else {
                        favorDao.saveAll(result.getEntityList());
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show(result.getEntityList(), action, direction);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.refreshView.onRefreshComplete();
                            Toast.makeText(activity, "数据加载失败，请检查网络状态！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    void show(List<FavorEntity> list, DataHandleAction action, FetchMoreDirection direction) {
        activity.refreshView.onRefreshComplete();
        if (StringUtils.isEmpty(list)) {
            if (action == DataHandleAction.Load) {
                activity.favorAdapter.onSuccess(new ArrayList<FavorEntity>(), DataHandleAction.Load);
            } else if (showEmptyHint) {
                Toast.makeText(activity, direction == FetchMoreDirection.Older ? "已没有更多数据" : "已没有新数据",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.favorAdapter.onSuccess(list, action);
        }
        activity.tvNotData.setVisibility(activity.favorAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    public void deleteFavor(final FavorEntity favor) {
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                final boolean removed = favorApi.removeFavorite(favor.getTopicId());
                if (removed) {
                    favorDao.deleteByTopicId(favor.getTopicId());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (removed) {
                            activity.favorAdapter.removeFavor(favor);
                            activity.tvNotData.setVisibility(activity.favorAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                        }
                        Toast.makeText(activity, removed ? "取消收藏" : "取消收藏失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
