/*
 * Passes the whole CommentReplySectionView, not the clicked view, to its moreReplyListener, and
 * does nothing while that listener is unset.
 */
package cn.callalin.android.community.view;

import android.view.View;

class SectionClickListener implements View.OnClickListener {
    final CommentReplySectionView sectionView;

    SectionClickListener(CommentReplySectionView sectionView) {
        this.sectionView = sectionView;
    }

    @Override
    public void onClick(View view) {
        if (sectionView.moreReplyListener != null) {
            sectionView.moreReplyListener.onClick(sectionView);
        }
    }
}
