/*
 * Dialog callback for clearing favorites: on confirm it wipes the stored favorites through
 * QuestionDao, resets the controller's counts and shows a toast on its list, and cancelling does
 * nothing.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;
import com.zenranix.jiakao.android.utils.AppUtils;

class ClearFavoritesListener implements DialogCallback {
    final FavoriteController owner;

    ClearFavoritesListener(FavoriteController controller) {
        this.owner = controller;
    }

    @Override
    public void onConfirm() {
        QuestionDao.clearFavorites();
        // Runs after the database clear so the counts on screen match the emptied store.
        owner.clearCounts();
        AppUtils.showToast(owner.list, "科目一收藏练习页清空");
    }

    @Override
    public void onCancel() {
    }
}
