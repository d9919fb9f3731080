package cn.callalin.android.community.controller;

/**
 * Posted to the main thread so the list is redrawn there.
 */
class FavoriteNotifyTask implements Runnable {
    final SetFavoriteTask2 setFavoriteTask2;

    FavoriteNotifyTask(SetFavoriteTask2 setFavoriteTask2) {
        this.setFavoriteTask2 = setFavoriteTask2;
    }

    @Override
    public void run() {
        this.setFavoriteTask2.controller.adapter.notifyDataSetChanged();
    }
}
