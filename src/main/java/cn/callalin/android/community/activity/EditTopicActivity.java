/*
 * Hosts the screen for writing or editing a community topic, with a title, body text, an image
 * grid, an optional label and, for topic type 2, a radio group that picks the target board.
 * onCreate wires the views and popups, restores any saved state, and then lets EditTopicDataLoader
 * build the EditTopicData from the launching Intent; the screen closes if no data results. Text
 * watching, activity results and item clicks keep the send button's enabled state in step with the
 * title, the content and the image list. On send, checkAndSaveDraft copies the view state into the
 * shared draft before the controller's sendTopic runs. onSaveInstanceState writes the same state
 * back into the parcel so that onCreate can rebuild it.
 */
package cn.callalin.android.community.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.album.library.activity.SelectImageActivity;
import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.controller.EditTopicDataLoader;
import cn.callalin.android.community.data.EditTopicData;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.data.TopicLabel;
import cn.callalin.android.community.db.entity.BoardEntity;
import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.HashUtils;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Implements the text, click and item-click listeners itself, so each callback tells its sources
 * apart by comparing the view or the parent with the fields below.
 */
public class EditTopicActivity  extends InterceptorActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

    private GridView imageGrid;
    private ListView menuListView;
    private ImageButton backButton;
    private ImageButton closeButton;
    private ImageButton photoButton;
    private ImageButton cameraButton;
    private Button sendButton;
    private TextView titleView;
    private TextView sendTitleView;
    private TextView labelView;
    private EditText titleEdit;
    private EditText contentEdit;
    private RadioGroup kemuGroup;

    private TopicImageAdapter imageAdapter;
    private TopicLabelAdapter labelAdapter;

    /**
     * The image popup offers the camera, gallery and close buttons; the label popup holds a list
     * of topic labels. Both are built once, in initPopupWindows.
     */
    private PopupWindow imagePopup;
    private PopupWindow labelPopup;

    /**
     * Path of the photo file the camera is asked to write. It is set just before the capture
     * intent starts, read in onActivityResult, and saved across recreation so a pending capture is
     * not lost.
     */
    private String imagePath;

    private EditTopicDataLoader controller;
    private EditTopicData topicData;
    /**
     * Taken from the loader's data type. Value 1 skips the save prompt on the back button and
     * sends without saving a draft; values 0 and 2 save the draft before sending.
     */
    private int editMode; //编辑模式

    /**
     * Request codes for the camera and the gallery picker. The delete screen uses the literal 110
     * in onItemClick and onActivityResult.
     */
    private int cameraRequestCode = 300;
    private int photoRequestCode = 301;

    /**
     * Read from the topic_type extra and left at -1 when the extra is absent. Only the value 2
     * shows the radio group and changes the board in checkAndSaveDraft.
     */
    private int topicType = -1;//帖子类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_edit_topic_);

        imageGrid = (GridView) findViewById(ViewIds.gridview);
        backButton = (ImageButton) findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this);

        sendButton = (Button) findViewById(ViewIds.btn_send);
        sendButton.setOnClickListener(this);

        titleView = (TextView) findViewById(ViewIds.tv_title);

        sendTitleView = (TextView) findViewById(ViewIds.tv_send_title);

        labelView = (TextView) findViewById(ViewIds.tv_label);
        labelView.setOnClickListener(this);

        kemuGroup = (RadioGroup) findViewById(ViewIds.group_kemu);
        
        titleEdit = (EditText) findViewById(ViewIds.et_title);
        titleEdit.addTextChangedListener(this);
        contentEdit = (EditText) findViewById(ViewIds.et_content);
        contentEdit.addTextChangedListener(this);

        imageGrid.setOnItemClickListener(this);
        imageAdapter = new TopicImageAdapter(this);
        imageGrid.setAdapter(imageAdapter);

        // The popups must exist before any click can reach cameraButton, photoButton or
        // menuListView, because those views are created inside initPopupWindows.
        initPopupWindows();
        controller = new EditTopicDataLoader(this);
        //恢复现场
        if (savedInstanceState != null && savedInstanceState.getParcelable("onSaveInstanceState") != null) {
            // The controller is given the restored data before init(intent) runs, so the loader
            // can start from the saved draft instead of an empty one.
            topicData = (EditTopicData) savedInstanceState.getParcelable("onSaveInstanceState");
            controller.setTopicData(topicData);
            // bindData is passed null image paths because the restored data already carries its
            // own image list.
            bindData(topicData, null);
            // This local shadows the field. A capture that was still pending when the activity was
            // destroyed is added here as an image, but only if the camera actually wrote the file.
            String imagePath = savedInstanceState.getString("imagePath");
            if (imagePath != null && new File(imagePath).exists()) {
                imageAdapter.addImage(new TopicImage(null, null, imagePath, 0, 0));
                imageAdapter.notifyDataSetChanged();
            }
            // The keys are removed once used, so that later lifecycle calls do not apply the same
            // state again.
            savedInstanceState.remove("imagePath");
            savedInstanceState.remove("onSaveInstanceState");
        }

        Intent intent = getIntent();
        if(intent != null) {
            topicType = intent.getIntExtra("topic_type", -1);
            if(topicType == 2) {
                kemuGroup.setVisibility(View.VISIBLE);
                kemuGroup.check(ViewIds.kemu_1);
            }
            controller.init(intent);
        }


        // The data is read back from the controller after init, because init may replace what was
        // restored. A null result means nothing can be edited, so the activity finishes.
        topicData = controller.getTopicData();
        if (topicData == null) {
            finish();
        } else {
            editMode = controller.getTopicData().getType();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (imagePath != null) {
            outState.putString("imagePath", imagePath);
        }
        if (topicData != null) {
            // The adapter's current images, label, title and content are all copied into
            // topicData. That way the parcelled object alone is enough to rebuild the screen
            // through bindData.
            topicData.setImages(imageAdapter.getImages());
            if (labelView.getTag() != null) {
                String labelName = labelView.getText().toString();
                // The label text always carries the two-character suffix " ▼" added when a label
                // is shown, so it is cut off here. For example, "News ▼" becomes "News".
                if (StringUtils.isNotBlank(labelName) && labelName.length() > 2) {
                    labelName = labelName.substring(0, labelName.length() - 2);
                }
                topicData.setCurrentLabel(new TopicLabel((Long) labelView.getTag(), labelName));
            }
            if (topicData.getDraft() == null) {
                topicData.setDraft(new DraftEntity());
            }
            //保存当前Draft
            topicData.getDraft().setTitle(titleEdit.getText().toString());
            topicData.getDraft().setContent(contentEdit.getText().toString());
            outState.putParcelable("onSaveInstanceState", topicData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Lets the adapter free its resources before the activity is torn down.
        imageAdapter.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With no title, no content and no image URLs, the default back action closes the screen;
        // otherwise the user is asked whether to save. Unlike the back button, this path does not
        // check editMode.
        if (titleEdit.getText().length() <= 0 && contentEdit.getText().length() <= 0 && imageAdapter.getImageUrls().size() <= 0) {
            super.onBackPressed();
        } else {
            showSaveDialog();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (editMode == 1) {
                finish();
            } else if (titleEdit.getText().length() > 0 || contentEdit.getText().length() > 0 || imageAdapter.getImageUrls().size() > 0) {
                showSaveDialog();
            } else {
                finish();
            }
        } else if (view == sendButton) {
            logEvent("发帖页点击发送");
            if (AccountManager.getInstance().getCurrentAccount() == null) {
                UiHelper.showConfirm("此操作需要登录，确认登录？", new LoginDialogListener(this), new CancelDialogListener(this));
            } else {
                // The button is disabled first so that repeated taps cannot send twice.
                // checkAndSaveDraft turns it back on when the content is empty.
                sendButton.setEnabled(false);
                if (editMode == 0 || editMode == 2) {
                    if (checkAndSaveDraft(true))
                        controller.sendTopic();
                } else if (editMode == 1) {
                    if (checkAndSaveDraft(false))
                        controller.sendTopic();
                }
            }
        } else if (view == cameraButton) {
            logEvent("发帖页点击拍摄照片");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // createCameraFile also records the target path in imagePath, which onActivityResult
            // reads once the camera returns.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createCameraFile()));
            startActivityForResult(intent, cameraRequestCode);
            imagePopup.dismiss();
        } else if (view == photoButton) {
            logEvent("发帖页点击选择照片");
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("image_select_count", 9);
            // The picker gets a limit of 9 images and the URLs already chosen. Its result replaces
            // the adapter's paths instead of adding to them.
            intent.putStringArrayListExtra("image_selected", imageAdapter.getImageUrls());
            startActivityForResult(intent, photoRequestCode);
            imagePopup.dismiss();
        } else if (view == closeButton) {
            imagePopup.dismiss();
        } else if (view == labelView) {
            labelPopup.showAsDropDown(view);
            logEvent("发帖页点击选择标签");
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void onTextChanged(CharSequence s, int st, int before, int count) {
        // The send button is enabled when the changed text is non-blank, when either field has any
        // text, or when the adapter holds more than one image URL; otherwise it is greyed out and
        // disabled.
        if (s != null && s.toString().trim().length() > 0) {
            sendButton.setTextColor(Color.WHITE);
            sendButton.setEnabled(true);
        } else if (titleEdit.getText().length() > 0 || contentEdit.getText().length() > 0) {
            sendButton.setTextColor(Color.WHITE);
            sendButton.setEnabled(true);
        } else {
            if (imageAdapter.getImageUrls().size() > 1) {
                sendButton.setTextColor(Color.WHITE);
                sendButton.setEnabled(true);
            } else {
                sendButton.setTextColor(Color.parseColor("#758EB6"));
                sendButton.setEnabled(false);
            }

        }

        String title = titleEdit.getText().toString();
        // The title is capped at 30 characters. It is trimmed and then cut, so a 35-character
        // title keeps its first 30 trimmed characters. setText fires this callback again, but the
        // new length is at most 30, so the cap does not repeat.
        if (title.length() > 30) {
            String capped = title.trim();
            capped = capped.substring(0, Math.min(30, capped.length()));
            titleEdit.setText(capped);
            titleEdit.setSelection(capped.length());
            Toast.makeText(this, "已达到输入上限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    /**
     * Returns false when there is nothing to send or when the board needs an image and none is
     * chosen. With initPages true, the result of the controller's saveDraft is returned; with
     * false, the draft object is filled in but not saved, and true is returned.
     */
    boolean checkAndSaveDraft(boolean initPages) {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        if (title.length() <= 0 && content.length() <= 0 && imageAdapter.getImageUrls().size() < 1) {
            Toast.makeText(this, "请填写内容~~！", Toast.LENGTH_LONG).show();
            sendButton.setEnabled(true);
            return false;
        }
        DraftEntity draft = topicData.getDraft();
        if (draft == null) {
            draft = new DraftEntity();
            topicData.setDraft(draft);
        }
        // The board defaults to the one in topicData. For topic type 2, the checked radio button
        // picks a fixed board id and the draft type is set to 2. If no known button is checked,
        // the default board stays.
        long boardId = topicData.getBoradId();
        if(topicType == 2) {
            //考试
            int radioId = kemuGroup.getCheckedRadioButtonId();
            if (radioId == ViewIds.kemu_1) {
                boardId = 6L;
            } else if (radioId == ViewIds.kemu_2) {
                boardId = 5L;
            } else if (radioId == ViewIds.kemu_3) {
                boardId = 4L;
            } else if (radioId == ViewIds.kemu_4) {
                boardId = 3L;
            }
            draft.setType(2);
        }
        draft.setBoardId(boardId);
        draft.setTitle(title);
        draft.setContent(content);
        if (labelView.getTag() != null) {
            String labelName = labelView.getText().toString();
            draft.setLabelId((Long) labelView.getTag());
            // The label tag is only ever set together with text ending in " ▼", so dropping the
            // last two characters always yields the bare label name.
            draft.setLabelName(labelName.substring(0, labelName.length() - 2));
            topicData.setCurrentLabel(new TopicLabel(draft.getLabelId(), draft.getLabelName()));
        }
        draft.setCreateTime(System.currentTimeMillis());
        ArrayList<TopicImage> images = imageAdapter.getImages();

        BoardEntity board = controller.getBoard();
        if (board != null) {
            // The board's config string is parsed as JSON. If imageOnly is true, sending requires
            // at least one image. Without a loaded board, the board id 353 has the same
            // requirement.
            JSONObject json = JSON.parseObject(board.getConfig());
            if (json.getBooleanValue("imageOnly") && StringUtils.isEmpty(images)) {
                Toast.makeText(this, "请选择图片", Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (boardId == 353) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_LONG).show();
            return false;
        }

        topicData.setImages(images);
        if (initPages) {
            return controller.saveDraft();
        }
        return true;
    }

    public File getCacheImageFile(String imagePath) {
        // The cache file name is the MD5 hex of the source path plus ".jpg", so the same path
        // always maps to the same file in the external cache directory.
        return new File(getExternalCacheDir(), HashUtils.md5Hex(imagePath) + ".jpg");
    }

    @Override
    public String getStatName() {
        return "帖子编辑界面";
    }

    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The button labelled 确定 runs SaveDialogListener and the one labelled 取消 runs
        // ConfirmExitDialogListener. The dialog can also be dismissed without choosing either.
        builder.setTitle("提示").setMessage("是否保存？")
                .setNegativeButton("确定", new SaveDialogListener(this))
                .setPositiveButton("取消", new ConfirmExitDialogListener(this))
                .setCancelable(true).create().show();
    }

    private void initPopupWindows() {
        View selectImgView = View.inflate(this, LayoutRes.view_window_select_image, null);

        imagePopup = new PopupWindow(this);
        imagePopup.setContentView(selectImgView);
        // A width and height of -1 equal MATCH_PARENT, so the image chooser covers the whole
        // window. With outside touch, focus and a transparent background set, the popup can be
        // dismissed by touching outside it.
        imagePopup.setWidth(-1);
        imagePopup.setHeight(-1);

        imagePopup.setTouchable(true);
        imagePopup.setOutsideTouchable(true);
        imagePopup.setFocusable(true);
        imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cameraButton = (ImageButton) selectImgView.findViewById(ViewIds.btn_camera);
        photoButton = (ImageButton) selectImgView.findViewById(ViewIds.btn_photo);
        closeButton = (ImageButton) selectImgView.findViewById(ViewIds.btn_x);

        cameraButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        labelPopup = new PopupWindow(this);

        View popupWindowList = View.inflate(this, LayoutRes.popupwindow_list, null);
        menuListView = (ListView) popupWindowList.findViewById(ViewIds.menu_list_view);
        menuListView.setCacheColorHint(Color.TRANSPARENT);
        menuListView.setOnItemClickListener(this);
        labelAdapter = new TopicLabelAdapter();
        menuListView.setAdapter(labelAdapter);

        labelPopup.setContentView(popupWindowList);
        // The label dropdown is 120dp wide and as tall as its content, and it is anchored under
        // labelView when shown.
        labelPopup.setWidth(StringUtils.dipToPx(120));
        labelPopup.setHeight(LayoutParams.WRAP_CONTENT);

        labelPopup.setTouchable(true);
        labelPopup.setOutsideTouchable(true);
        labelPopup.setFocusable(true);
        labelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private File createCameraFile() {
        // The photo goes to the public DCIM directory and is named by the current time in
        // milliseconds, for example 1700000000000.jpg.
        File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                , System.currentTimeMillis() + ".jpg");
        imagePath = photoFile.getPath();
        return photoFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == photoRequestCode) {
                if (data != null) {
                    // A non-empty selection replaces the image paths. An empty one only appends
                    // the adapter's placeholder, so the add slot returns.
                    ArrayList<String> images = data.getStringArrayListExtra("image_selected");
                    if (StringUtils.isNotEmpty((Collection) images)) {
                        imageAdapter.setImagePaths(images);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        imageAdapter.appendPlaceholder();
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == 110) {
                // Result of DeleteImageActivity. The returned list, after any deletions, replaces
                // the adapter's images.
                ArrayList<TopicImage> images = data.getParcelableArrayListExtra("image_selected");
                if (images != null) {
                    imageAdapter.setImages(images);
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == cameraRequestCode) {
                if (imagePath != null) {
                    imageAdapter.addImage(new TopicImage(null, null, imagePath, 0, 0));
                    imageAdapter.notifyDataSetChanged();
                }
                // The path is cleared after use, so a later save or restore does not add the same
                // photo twice.
                imagePath = null;
            }
            // Send is enabled when the grid holds more than one item or either text field has
            // text.
            if (imageAdapter.getCount() > 1) {
                sendButton.setTextColor(Color.WHITE);
                sendButton.setEnabled(true);
            } else {
                if (titleEdit.getText().length() > 0 || contentEdit.getText().length() > 0) {
                    sendButton.setTextColor(Color.WHITE);
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setTextColor(Color.parseColor("#758EB6"));
                    sendButton.setEnabled(false);
                }

            }
        } else {
            // A cancelled or failed result only restores the placeholder slot in the grid.
            imageAdapter.appendPlaceholder();
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == imageGrid) {
            // The placeholder is found by identity with the adapter's placeholder object. Tapping
            // it hides the keyboard and opens the image chooser; tapping any other image opens the
            // delete screen at that index, with the full list.
            if (((TopicImage) parent.getItemAtPosition(position)) == imageAdapter.placeholder) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                imagePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
            } else {
                Intent intent = new Intent(this, DeleteImageActivity.class);
                intent.putExtra("index", position);
                intent.putParcelableArrayListExtra("image_selected", imageAdapter.getImages());
                startActivityForResult(intent, 110);
            }
        } else if (parent == menuListView) {
            TopicLabel label = (TopicLabel) parent.getItemAtPosition(position);
            // The text gets the " ▼" suffix and the tag holds the label id. checkAndSaveDraft,
            // onSaveInstanceState and getLabelId all read the label from this pair.
            labelView.setText(label.getLabelName() + " ▼");
            labelView.setTag(label.getLabelId());
            labelPopup.dismiss();
        }

    }

    public void logEvent(String action) {
        StatHelper.trackEvent(this, "community3", "#发帖页面# " + action);
    }

    public void bindData(EditTopicData data, ArrayList<String> imagePaths) {
        if (data != null) {
            String boardName = data.getBoardName();
            sendTitleView.setText("发布到：" + (boardName == null ? "" : boardName));
            // For board id 1, the stored account token, when non-blank, is appended to the header
            // text.
            if (data.getBoradId() == 1L) {
                String token = CommunityConfig.getAccountToken();
                if (StringUtils.isNotBlank(token)) {
                    String schoolName = token;
                    sendTitleView.append("    我的驾校：" + schoolName);
                }
            }

            TopicLabel label = data.getCurrentLabel();
            if (label != null) {
                labelView.setText((label.getLabelName() != null ? label.getLabelName() : "请选择标签") + " ▼");
                labelView.setTag(label.getLabelId());
            }
            ArrayList<TopicLabel> labels = data.getLabels();
            // The label chooser and its divider are shown only when the data has labels; otherwise
            // both are hidden and the label view stops responding to clicks.
            if (StringUtils.isNotEmpty((Collection) labels)) {
                labelView.setVisibility(View.VISIBLE);
                findViewById(ViewIds.view_label_line).setVisibility(View.VISIBLE);
                labelAdapter.setLabels(labels);
                labelAdapter.notifyDataSetChanged();
            } else {
                labelView.setClickable(false);
                labelView.setVisibility(View.GONE);
                findViewById(ViewIds.view_label_line).setVisibility(View.GONE);
            }
            // Images from a draft take precedence. The imagePaths argument is used only when there
            // is no draft at all.
            if (data.getDraft() != null) {
                if (StringUtils.isNotBlank(data.getDraft().getTitle())) {
                    titleEdit.setText(data.getDraft().getTitle());
                    if (titleEdit.isFocusable() && contentEdit.isFocusable())
                        titleEdit.setSelection(data.getDraft().getTitle().length());
                }
                if (StringUtils.isNotBlank(data.getDraft().getContent())) {
                    contentEdit.setText(data.getDraft().getContent());
                    if (contentEdit.isFocusable())
                        contentEdit.setSelection(data.getDraft().getContent().length());
                }
                if (StringUtils.isNotEmpty((Collection) data.getImages())) {
                    sendButton.setTextColor(Color.WHITE);
                    sendButton.setEnabled(true);
                    imageAdapter.setImages(data.getImages());
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (StringUtils.isNotEmpty((Collection) imagePaths)) {
                sendButton.setTextColor(Color.WHITE);
                sendButton.setEnabled(true);
                imageAdapter.setImagePaths(imagePaths);
                imageAdapter.notifyDataSetChanged();
            }

        }
    }

    public long getLabelId() {
        Long labelId = (Long) labelView.getTag();
        // Returns 0 when no label has been chosen, because the tag is then null.
        return labelId != null ? labelId : 0;
    }

}
