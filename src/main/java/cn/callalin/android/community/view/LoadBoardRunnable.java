/*
 * Fetches a header's board by its id in the background, saves it through BoardDao, and posts a
 * RefreshHeaderRunnable to rebind the header.
 */
package cn.callalin.android.community.view;

import cn.callalin.android.community.db.BoardDao;
import cn.callalin.android.core.config.AppConfig;

/**
 * 加载板块(通过id)数据
 */
class LoadBoardRunnable implements Runnable {

    final BoardHeaderView header;

    LoadBoardRunnable(BoardHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        try {
            header.board = header.api.getBoardInfo(header.board.getBoardId());
            BoardDao.getInstance().save(header.board);
            AppConfig.post(new RefreshHeaderRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
