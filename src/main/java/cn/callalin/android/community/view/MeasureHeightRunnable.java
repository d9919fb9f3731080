package cn.callalin.android.community.view;

class MeasureHeightRunnable implements Runnable {
    final ExpandableTextView view;

    MeasureHeightRunnable(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // height of everything in the view besides the text content
        view.heightOffset = view.getHeight() - view.contentView.getHeight();
    }
}
