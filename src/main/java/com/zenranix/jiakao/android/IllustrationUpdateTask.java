/*
 * Refreshes the Illustration pager. It updates the "n/total" label, rebinds the fixed set of page
 * views to a window of illustrations around the current index, and selects the page that holds
 * that index.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.data.ConfigItem;
import com.zenranix.jiakao.android.ui.IllustrationScrollView;

class IllustrationUpdateTask implements Runnable {

    final Illustration illustration;

    IllustrationUpdateTask(Illustration illustration) {
        this.illustration = illustration;
    }


    @Override
    public void run() {
        illustration.labelView.setText(
                (illustration.currentIndex + 1) + "/"
                        + illustration.illustrations.size());
        // At the first item, the views show the first illustrations in order and page 0 is
        // selected.
        if (illustration.currentIndex == 0) {
            for (int i = 0; i < illustration.scrollViews.size(); i++) {
                ((IllustrationScrollView) illustration.scrollViews.get(i))
                        .bindIllustration((ConfigItem) illustration.illustrations.get(i));
            }
            illustration.pagingView.setCurrentPage(0);
        } else if (illustration.currentIndex == illustration.illustrations.size() - 1) {
            int k = 1;
            for (int i = illustration.scrollViews.size() - 1; i >= 0; i--) {
                ((IllustrationScrollView) illustration.scrollViews.get(i)).bindIllustration(
                        (ConfigItem) illustration.illustrations.get(illustration.illustrations.size() - k));
                k++;
            }

            illustration.pagingView.setCurrentPage(illustration.scrollViews.size() - 1);
        } else {
            // In the middle, the current item sits in the centre view. For example, three views at
            // index 5 bind items 4, 5 and 6 and select page 1.
            int idx = illustration.scrollViews.size() / 2;
            for (int i = 0; i < illustration.scrollViews.size(); i++) {
                ((IllustrationScrollView) illustration.scrollViews.get(i)).bindIllustration(
                        (ConfigItem) illustration.illustrations
                                .get(illustration.currentIndex - (idx - i)));
            }
            illustration.pagingView.setCurrentPage(idx);
        }
    }

}
