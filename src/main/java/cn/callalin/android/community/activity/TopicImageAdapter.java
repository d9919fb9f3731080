package cn.callalin.android.community.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.util.ImageLoaderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image grid of the topic editor: up to nine chosen pictures (local files or uploaded ones)
 * and, while there is room, the add-image placeholder as the last cell.
 */
class TopicImageAdapter extends BaseAdapter {
    static final int MAX_IMAGES = 9;

    final EditTopicActivity activity;
    final TopicImage placeholder = new TopicImage(null, null, null, 0, 0);
    private final List<TopicImage> images = new ArrayList<TopicImage>();

    TopicImageAdapter(EditTopicActivity activity) {
        this.activity = activity;
        appendPlaceholder();
    }

    void appendPlaceholder() {
        images.remove(placeholder);
        if (images.size() < MAX_IMAGES) {
            images.add(placeholder);
        }
    }

    void addImage(TopicImage image) {
        images.remove(placeholder);
        if (images.size() < MAX_IMAGES) {
            images.add(image);
        }
        appendPlaceholder();
    }

    void setImages(List<TopicImage> newImages) {
        images.clear();
        for (TopicImage image : newImages) {
            if (image != placeholder && images.size() < MAX_IMAGES) {
                images.add(image);
            }
        }
        appendPlaceholder();
    }

    void setImagePaths(List<String> paths) {
        images.clear();
        for (String path : paths) {
            if (images.size() < MAX_IMAGES) {
                images.add(new TopicImage(null, null, path, 0, 0));
            }
        }
        appendPlaceholder();
    }

    /**
     * The chosen pictures, without the placeholder.
     */
    ArrayList<TopicImage> getImages() {
        ArrayList<TopicImage> chosen = new ArrayList<TopicImage>(images);
        chosen.remove(placeholder);
        return chosen;
    }

    /**
     * Each chosen picture's local path, or its address when it is already uploaded.
     */
    ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        for (TopicImage image : getImages()) {
            urls.add(image.getImagePath() != null ? image.getImagePath() : image.getImageUrl());
        }
        return urls;
    }

    void release() {
        images.clear();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, LayoutRes.item_edit_image, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(ViewIds.imageview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TopicImage image = images.get(position);
        if (image == placeholder) {
            imageView.setImageResource(Drawable2.empty_image_bg);
        } else if (image.getImagePath() != null) {
            ImageLoaderHelper.getImageLoader().displayImage(fileUri(image.getImagePath()), imageView);
        } else {
            ImageLoaderHelper.getImageLoader().displayImage(
                    image.getThumbnailUrl() != null ? image.getThumbnailUrl() : image.getImageUrl(), imageView);
        }
        return convertView;
    }

    private static String fileUri(String path) {
        return android.net.Uri.fromFile(new File(path)).toString();
    }
}
