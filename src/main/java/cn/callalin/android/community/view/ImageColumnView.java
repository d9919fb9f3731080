/*
 * Stacks a config's images vertically, each as wide as the column with its height kept in
 * proportion to the image's own size. refreshImages rebuilds one ImageView per ImageInfoData and
 * loads each URL through the shared image loader; onMeasure then sets every view's size from the
 * given width before the normal LinearLayout measure runs. The config object is shared with
 * ImageClickListener, which reads its listener and image list on click.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.ImageInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * 纵向顺序排列的图片
 */
public class ImageColumnView extends LinearLayout {

    ImageListConfig config;
    private List<ImageView> imageViews;

    public ImageColumnView(Context context, ImageListConfig imageInfoList) {
        super(context);
        this.config = imageInfoList;
        setOrientation(VERTICAL);
        refreshImages();
    }

    /**
     * 设置每张图的正确尺寸
     */
    private void applyImageSize(int imageWidth) {
        // imageViews and the config's image list are walked by the same index, so the list must
        // not change size without refreshImages being called again.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageInfoData info = config.getImageInfos().get(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageViews.get(i).getLayoutParams();//当前ImageView的布局设置
            // Example: a 600-wide image in a 300px column gives fit 0.5, so an image 400 high is
            // drawn 200px tall.
            float fit = imageWidth * 1f / info.getWidth();//得到imageview和图片的宽度比
            int imageHeight = (int) (info.getHeight() * fit);//按宽度比计算高度
            params.width = imageWidth;
            params.height = imageHeight;
        }
    }

    private void buildImageViews() {
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < config.getImageInfos().size(); i++) {
            ImageInfoData imageInfoData = config.getImageInfos().get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only images after the first get the top margin, so the gap appears between images
            // and not above the first.
            if (i > 0) {
                params.topMargin = config.itemMargin;
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (config.getBackgroundRes() > 0) {
                imageView.setBackgroundResource(config.getBackgroundRes());
            }
            // Click listeners are attached only if a listener is set when the views are built.
            if (config.getListener() != null) {
                imageView.setOnClickListener(new ImageClickListener(this, i));
            }
            addView(imageView, params);
            imageViews.add(imageView);
            ImageLoaderHelper.getImageLoader().displayImage(imageInfoData.getUrl(), imageView);
        }
    }

    /**
     * 更新图片列表
     */
    public void refreshImages() {
        if (this.getChildCount() > 0) {
            removeAllViews();
        }
        buildImageViews();
    }

    public ImageListConfig getData() {
        return config;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//测量
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no size to scale the images to, so it is rejected with an
        // exception.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                applyImageSize(widthSize);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            default:
                throw new IllegalArgumentException("布局方式非法:" + widthMode);
        }
    }
}
