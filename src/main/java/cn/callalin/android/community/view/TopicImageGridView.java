/*
 * Shows a topic's images as a grid of up to three columns, narrowed to one or two column widths
 * when there are one or two images. setImageList or setTopicData stores the list, picks the column
 * count, attaches an ImageGridAdapter the first time, and hides the view when the list is empty.
 * The adapter and its listeners read imageList, eventText and onEmptyImageClickListener straight
 * from this view. Display options are built once and shared by every instance.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 一个自适应显示的Table，占据3列，高度不定
 */
public class TopicImageGridView extends ExpandedGridView {

    private int numColumns = 3;
    private int columnWidth;
    /**
     * Ensures the adapter is attached only once; later updates reuse it through
     * notifyDataSetChanged.
     */
    private boolean adapterAttached;
    List<ImageData> imageList;

    private static DisplayImageOptions imageOptions;
    String eventText = "";
    OnEmptyImageClickListener onEmptyImageClickListener;

    public TopicImageGridView(Context context) {
        super(context);
        setHorizontalSpacing(getPadding());
        setVerticalSpacing(getPadding());
    }

    public TopicImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalSpacing(getPadding());
        setVerticalSpacing(getPadding());
    }

    private void updateColumns() {
        // Fewer than 3 images give that many columns, as the modulo leaves 1 or 2 unchanged; 3 or
        // more give 3.
        numColumns = imageList.size() < 3 ? imageList.size() % 3 : 3;
        setNumColumns(numColumns);
        if (!adapterAttached) {
            setAdapter(new ImageGridAdapter(this));
            adapterAttached = true;
        }
    }

    final DisplayImageOptions getDisplayImageOptions() {
        if (imageOptions == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.showImageOnLoading(Drawable2.default_image_bg);
            imageOptions = builder.build();
        }
        return imageOptions;
    }

    private int getPadding() {
        return StringUtils.dipToPx(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a 320px spec and getPadding() of 8, 304px remain and each column is 101px
        // wide.
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPadding() * 2;
        int columnWidth = (int) ((double) availableWidth / 3);

        if (this.columnWidth != columnWidth) {
            this.columnWidth = columnWidth;
            setColumnWidth(this.columnWidth);
        }
        if (imageList != null) {
            if (imageList.size() == 1) {
                // One image makes the grid one column wide; two make it two columns plus one
                // spacing, e.g. 101 * 2 + 8 = 210px; the spec mode is kept.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.columnWidth, MeasureSpec.getMode(widthMeasureSpec));
            } else if (imageList.size() == 2) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.columnWidth * 2 + getPadding(), MeasureSpec.getMode(widthMeasureSpec));
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEventText(String eventText) {
        this.eventText = eventText;
    }

    public void setImageList(List<ImageData> imageData) {
        this.imageList = imageData;
        // An empty list hides the grid and leaves the column count and adapter as they were.
        if (StringUtils.isNotEmpty(this.imageList)) {
            updateColumns();
            setVisibility(View.VISIBLE);
            ((ImageGridAdapter) getAdapter()).notifyDataSetChanged();
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setOnEmptyImageViewClickedListener(OnEmptyImageClickListener listener) {
        this.onEmptyImageClickListener = listener;
    }

    public void setTopicData(TopicSummaryData topicData) {
        // Same steps as setImageList, with the list taken from the topic summary.
        imageList = topicData.getImageList();
        if (StringUtils.isNotEmpty(topicData.getImageList())) {
            updateColumns();
            setVisibility(View.VISIBLE);
            ((ImageGridAdapter) getAdapter()).notifyDataSetChanged();
        } else {
            setVisibility(View.GONE);
        }
    }
}
