/*
 * Shows locally saved post drafts as list rows, each with an optional title and content, the
 * draft's first image and a status line, and lets the user resend a draft. getView binds a row
 * from the draft at that position and looks up the draft's images through DraftDao on every bind.
 * It hands the first image to Universal Image Loader, whose listener sizes the view to the
 * bitmap's aspect ratio. The resend panel's click listener finds its draft through the position
 * stored in the panel's tag and broadcasts that draft's id, so the list given to the constructor
 * must still match the rows on screen when a click arrives.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.DraftDao;
import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.community.db.entity.DraftImageEntity;
import cn.callalin.android.community.view.DynamicHeightImageView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 本地草稿箱
 */
public class DraftAdapter extends BaseAdapter {

    /**
     * Kept by reference as passed in, so a caller that changes it must call notifyDataSetChanged
     * to keep counts and positions in step with the rows.
     */
    List<DraftEntity> drafts;

    public DraftAdapter(List<DraftEntity> drafts) {
        this.drafts = drafts;
    }

    @Override
    public int getCount() {
        return drafts.size();
    }

    @Override
    public Object getItem(int position) {
        return drafts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids do not stay with a draft when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DraftViewHolder holder = null;
        if (convertView == null) {
            holder = new DraftViewHolder();

            convertView = View.inflate(AppConfig.getApplication(), LayoutRes.draft_view, null);
            holder.titleView = (TextView) convertView.findViewById(ViewIds.draft_title);
            holder.contentView = (TextView) convertView.findViewById(ViewIds.draft_content);
            holder.statusView = (TextView) convertView.findViewById(ViewIds.tv_status);
            holder.imageView = (DynamicHeightImageView) convertView.findViewById(ViewIds.draft_image);

            // Attached only when a row is first inflated; a recycled row keeps this listener and
            // learns its current position from the tag set below.
            convertView.findViewById(ViewIds.draft_resend_panel).setOnClickListener(new DraftResendClickListener());

            convertView.setTag(holder);
        } else {
            holder = (DraftViewHolder) convertView.getTag();
        }
        // Re-tagged on every bind because a recycled panel would otherwise still carry the
        // position of the row it showed before and resend the wrong draft.
        convertView.findViewById(ViewIds.draft_resend_panel).setTag(position);
        holder.position = position;

        DraftEntity draft = drafts.get(position);

        String title = draft.getTitle();
        String content = draft.getContent();
        boolean hasTitle = StringUtils.isNotEmpty(title);

        if (hasTitle) {
            holder.titleView.setText(title);
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(content)) {
            holder.contentView.setText(content);
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        // Looked up on each bind; only the first image is shown, and a draft with no images hides
        // the image view.
        List<DraftImageEntity> images = DraftDao.getInstance().findImages(draft.getId());
        String imagePath = null;
        if (StringUtils.isNotEmpty(images)) {
            imagePath = images.get(0).getImagePath();
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(imagePath)) {
            // The stored value is a local file path, so it is prefixed to form a file URI for the
            // loader.
            ImageLoaderHelper.getImageLoader().displayImage("file:///" + imagePath,
                    holder.imageView, null, new DraftImageLoadingListener());
        }

        // Status 0 reads "tap to send post", 1 "send failed, tap to send again", 2 "sending..."
        // and 3 "sent"; any other code leaves the text empty, which also clears text left on a
        // recycled row.
        String statusStr = "";
        int status = draft.getStatus();
        switch (status) {
            case 0:
                statusStr = "点击发送帖子";
                break;
            case 1:
                statusStr = "发送失败，轻触以再次发送。";
                break;
            case 2:
                statusStr = "发送中...";
                break;
            case 3:
                statusStr = "已发送";
                break;
            default:
                break;
        }
        holder.statusView.setText(statusStr);

        return convertView;
    }
    class DraftViewHolder {
        int position;
        TextView titleView;
        TextView contentView;
        TextView statusView;
        DynamicHeightImageView imageView;
    }
    class DraftResendClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Checked first, so with no network only a toast appears and no broadcast goes out.
            if (!StringUtils.isNetworkAvailable()) {
                UiHelper.showToast("当前没有网络，请连接网络后再试！");
                return;
            }

            Object tag = v.getTag();
            if (tag != null) {
                // The tag is the Integer set in getView and indexes drafts directly, so a list
                // that shrank since the last bind can throw here.
                DraftEntity draft = drafts.get((Integer) tag);
                // The receiver reads the "draft_box_id" extra to know which draft to send.
                Intent intent = new Intent("cn.callalin.android.community.ACTION_SEND_DATA");
                intent.putExtra("draft_box_id", draft.getId());
                // Addressed to this app, so the manifest's NetworkChangedReceiver gets it (Android 8+).
                intent.setPackage(AppConfig.getApplication().getPackageName());
                AppConfig.getApplication().sendBroadcast(intent);
            }
        }
    }

    class DraftImageLoadingListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            DynamicHeightImageView imageView = (DynamicHeightImageView) view;
            // The double cast keeps the fraction; integer division would give 0 for any
            // wider-than-tall image. A bitmap 400 high and 800 wide gives a ratio of 0.5.
            imageView.setHeightRatio((double) loadedImage.getHeight() / loadedImage.getWidth());
            imageView.setImageBitmap(loadedImage);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    }
}
