package cn.callalin.android.community.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * The camera choice of the event screen's picture popup: takes a photo into a new file; request
 * code 601 brings it back to the activity, which opens the editor with it.
 */
class CameraClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    CameraClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.createImageFile()));
        activity.startActivityForResult(intent, 601);
        activity.popupWindow.dismiss();
    }
}
