/*
 * Shows the caller's images one per page and lets the user tick or untick the image on screen. The
 * page listener keeps the current image, the counter text and the checkbox in step, and the
 * checkbox listener edits the shared selection list within the limit passed in. The back key and
 * back button return the selection with result code 200, and the select button returns it with
 * 201. All three then finish, so the caller can either resync its grid or finish the whole pick.
 */
package cn.callalin.android.album.library.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.callalin.android.album.library.DimenIds;
import cn.callalin.android.album.library.Drawable2;
import cn.callalin.android.album.library.Id;
import cn.callalin.android.album.library.Layout;
import cn.callalin.android.album.library.adapter.ImagePagerAdapter;
import cn.callalin.android.album.library.model.ImageData;
import cn.callalin.android.core.config.InterceptorActivity;

import java.util.ArrayList;

public class FullImageActivity extends InterceptorActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Button selectButton;
    private TextView countText;
    /**
     * Comes from the launching intent and is edited in place; the same list goes back in the
     * "image_selected" extra of every result.
     */
    private ArrayList<ImageData> selectedImages;
    private ArrayList<ImageData> images;
    private ImagePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ImageButton backButton;
    /**
     * Package-private so ToggleCheckListener can flip it from the text label.
     */
    CheckBox checkBox;
    /**
     * Image on the page now shown; onCheckedChanged adds or removes exactly this object.
     */
    private ImageData currentImage;
    /**
     * Read from the intent with a default of 0, and at 0 any attempt to check is rejected.
     */
    private int maxCount;

    /**
     * Built once in onCreate and reused each time the limit is hit; tipCount counts those
     * showings.
     */
    PopupWindow tipWindow;
    int tipCount = 0;
    private Handler handler;

    /**
     * Matches by path, not identity, so a separate ImageData for the same file counts as selected;
     * an empty list gives false.
     */
    private boolean isSelected(ImageData data) {
        for (ImageData image : selectedImages) {
            if (image.getPath().equals(data.getPath())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only builds the popup: a full-width row of tip_height holding an icon and the limit text.
     * The popup is shown later by onCheckedChanged.
     */
    private void showTipWindow(int count) {
        tipWindow = new PopupWindow(this);

        LinearLayout converView = new LinearLayout(this);
        converView.setOrientation(LinearLayout.VERTICAL);
        converView.setGravity(Gravity.CENTER);
        converView.setBackgroundColor(Color.parseColor("#FFF0CF"));

        TextView tipView = new TextView(this);
        tipView.setText("目前支持最多" + count + "张图片");
        tipView.setTextColor(Color.parseColor("#AD9155"));
        tipView.setGravity(Gravity.CENTER);
        tipView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(Drawable2.select_window_tip), null, null, null);
        tipView.setCompoundDrawablePadding((int) getResources().getDimension(DimenIds.tip_padind));

        converView.addView(tipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(DimenIds.tip_height)));

        tipWindow.setContentView(converView);
        tipWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // For position 0 of 5 images the counter reads "1/5".
        currentImage = images.get(position);
        // The listener is detached so that syncing the box to the new page's state does not add or
        // remove an image.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isSelected(currentImage));
        countText.setText((position + 1) + "/" + images.size());
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public String getStatName() {
        return "相册 全屏查看图片";
    }

    @Override
    public void onBackPressed() {
        // Code 200 tells the caller to take the edited selection and stay open.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("image_selected", selectedImages);
        setResult(200, intent);
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // With maxCount 9 and 9 already selected, a new tick is undone. Unticks are never blocked.
        if (isChecked && (selectedImages.size() >= maxCount)) {
            // Detaching first keeps the forced uncheck from re-entering this method.
            checkBox.setOnCheckedChangeListener(null);
            buttonView.setChecked(false);
            checkBox.setOnCheckedChangeListener(this);
            // Skipped while finishing, so the popup is not attached to a window being torn down.
            if (!isFinishing()) {
                tipWindow.showAsDropDown(backButton);
                tipCount++;
                // HideFullTipTask is posted 3000 ms later on the handler created in onCreate.
                handler.postDelayed(new HideFullTipTask(this), 3000);
            }
        } else {
            if (isChecked) {
                selectedImages.add(currentImage);
            } else {
                selectedImages.remove(currentImage);
            }
            // At the limit the label drops its count. For example, 4 of 9 shows "完成(4/9)".
            if (selectedImages.size() == maxCount) {
                selectButton.setText("完成");
            } else {
                selectButton.setText("完成(" + (selectedImages.size()) + "/" + maxCount + ")");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("image_selected", selectedImages);
            setResult(200, intent);
            finish();
        } else if (v == selectButton) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("image_selected", selectedImages);
            // Code 201 tells the caller the pick is done.
            setResult(201, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_full_image);

        Intent intent = getIntent();
        images = intent.getParcelableArrayListExtra("images");
        selectedImages = intent.getParcelableArrayListExtra("image_selected");

        // Finishing here leaves the later fields unset, which is why onDestroy checks for null.
        if (images == null || images.size() <= 0 || selectedImages == null) {
            finish();
            return;
        }

        // index must lie within images, because images.get(index) below uses it directly.
        int index = intent.getIntExtra("index", 0);
        maxCount = intent.getIntExtra("image_select_count", 0);

        viewPager = (ViewPager) findViewById(Id.viewpager);
        viewPager.setOnPageChangeListener(this);

        checkBox = (CheckBox) findViewById(Id.check);
        backButton = (ImageButton) findViewById(Id.btn_back);
        countText = (TextView) findViewById(Id.tv_image_count);
        countText.setText((index + 1) + "/" + images.size());
        selectButton = (Button) findViewById(Id.btn_image_select);
        selectButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        pagerAdapter = new ImagePagerAdapter(this);
        pagerAdapter.setImages(images);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(index);
        currentImage = images.get(index);
        checkBox.setChecked(isSelected(currentImage));
        // Attached after the initial setChecked, so the first sync does not go through
        // onCheckedChanged.
        checkBox.setOnCheckedChangeListener(this);

        if (selectedImages.size() == maxCount) {
            selectButton.setText("完成");
        } else {
            selectButton.setText("完成(" + (selectedImages.size()) + "/" + maxCount + ")");
        }
        handler = new Handler();
        // Builds the tip popup now, so the limit branch of onCheckedChanged can show it without a
        // null check.
        showTipWindow(maxCount);
        // A tap on the label toggles the box through setChecked, so it goes through
        // onCheckedChanged and its limit check just like a tap on the box.
        findViewById(Id.tv_check_text).setOnClickListener(new ToggleCheckListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both can still be null when onCreate finished early on bad extras.
        if (tipWindow != null) {
            tipWindow.dismiss();
        }
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
    }

}
