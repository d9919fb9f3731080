/*
 * Builds ViewPager pages for MCCommentView from a shared list of prepared views. Each page gets
 * the comment view as its touch listener and a click listener bound to its index. Pages are added
 * on instantiate and removed on destroy, with the view itself as the page key. release only
 * signals a data change, so the pager recounts from the list.
 */
package cn.callalin.android.comment.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class CommentPagerAdapter extends PagerAdapter {
    final MCCommentView commentView;
    private List<View> views;

    public CommentPagerAdapter(MCCommentView view, List<View> views) {
        this.commentView = view;
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        view.setOnTouchListener(commentView);
        view.setOnClickListener(new CommentPagerClickListener(this, position));
        container.addView(view);
        // Returns the same object that was added, which isViewFromObject relies on.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * Called after the shared view list was emptied, so the pager lets go of the old pages.
     */
    void release() {
        notifyDataSetChanged();
    }
}
