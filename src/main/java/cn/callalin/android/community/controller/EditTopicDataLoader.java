/*
 * Builds the EditTopicData model that EditTopicActivity edits, choosing a source by the intent's
 * "type" extra: a new topic in a board, a stored draft, or an existing topic. init fills the model
 * and hands it to activity.bindData, together with any image paths passed in "images_". Later,
 * saveDraft writes the model's draft and its images through DraftDao, and sendTopic starts
 * TopicSendService and finishes the activity. The "topic_type" extra, kept in topicType, decides
 * where the board name comes from when the model is built and whether it is copied into the
 * draft's label name on save. init must run first, because the later calls depend on topicData and
 * topicType.
 */
package cn.callalin.android.community.controller;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import cn.callalin.android.community.activity.EditTopicActivity;
import cn.callalin.android.community.data.EditTopicData;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.data.TopicLabel;
import cn.callalin.android.community.db.BoardDao;
import cn.callalin.android.community.db.DraftDao;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.entity.BoardEntity;
import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.community.db.entity.DraftImageEntity;
import cn.callalin.android.community.db.entity.TopicEntity;
import cn.callalin.android.community.service.TopicSendService;
import cn.callalin.android.core.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditTopicDataLoader {
    private EditTopicActivity activity;
    /**
     * Read from "topic_type" in init. The values 1, 2 and 3 skip the board table lookups and, in
     * saveDraft, store the board name as the draft's label name.
     */
    private int topicType;

    public EditTopicDataLoader(EditTopicActivity activity) {
        this.activity = activity;
        // The DraftDao is used for draft storage and also to look up board names and board topic
        // types.
        topicStore = DraftDao.getInstance();
    }

    /**
     * Set only on the paths that look the board up by id. Otherwise it stays null, and getBoard
     * returns that.
     */
    private BoardEntity board;

    /**
     * Stays null until one of the init paths succeeds. init and saveDraft check for that.
     */
    private EditTopicData topicData;

    public EditTopicData getTopicData() {
        return topicData;
    }

    private DraftDao topicStore;
    /**
     * Expects a JSON array of objects with "id" and "name". A missing id becomes -1 and a missing
     * name becomes "NULL", so [{"id":5,"name":"a"},{"name":"b"}] gives (5,"a") and (-1,"b"). A
     * null input gives an empty list. Malformed JSON prints the trace and returns whatever was
     * parsed before the error.
     */
    private static ArrayList<TopicLabel> parseLabels(String topicTypes) {
        ArrayList<TopicLabel> labels = new ArrayList<TopicLabel>();
        if (topicTypes != null) {
            try {
                JSONArray topicTypesArray = new JSONArray(topicTypes);
                for (int i = 0; i < topicTypesArray.length(); i++) {
                    JSONObject jsonObject = topicTypesArray.getJSONObject(i);
                    TopicLabel label = new TopicLabel();
                    label.setLabelId(jsonObject.optLong("id", -1));
                    label.setLabelName(jsonObject.optString("name", "NULL"));
                    labels.add(label);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return labels;
    }

    private void initFromBoard(Intent intent) {
        long boardId = intent.getLongExtra("board_id", -1);
        // A missing or negative board id shows an error toast and closes the screen. topicData
        // stays unset, so init binds nothing.
        if (boardId < 0) {
            Toast.makeText(activity, "传入参数有误~~！", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            topicData = new EditTopicData();
            String boardName = null;
            // topic types 1, 2 and 3 take the board name straight from the intent
            if (topicType == 1) {
                boardName = intent.getStringExtra("board_name");
            } else if (topicType == 3) {
                boardName = intent.getStringExtra("board_name");
            } else if (topicType == 2) {
                boardName = intent.getStringExtra("board_name");
            } else {
                // For the other topic types, the board entity, its label list and its stored name
                // are loaded. The intent's name is used when the stored name is empty. Only this
                // branch sets labels.
                board = BoardDao.getInstance().findById(boardId);
                ArrayList<TopicLabel> labels = parseLabels(topicStore.getBoardTopicTypes(boardId));
                topicData.setLabels(labels);
                boardName = topicStore.getBoardName(boardId);
                if (StringUtils.isEmpty((boardName))) {
                    boardName = intent.getStringExtra("board_name");
                }
            }
            if (StringUtils.isEmpty(boardName)) {
                boardName = "";
            }
            // Model type 0 marks a new topic. sendTopic treats it like a draft (type 2).
            topicData.setType(0);
            topicData.setBoradId(boardId);
            topicData.setBoardName(boardName);
        }
    }

    private void initFromDraft(Intent intent) {
        long draftId = intent.getLongExtra("draft_box_id", -1);
        // Both a missing id and an id with no stored draft end with the toast and finish.
        if (draftId < 0) {
            Toast.makeText(activity, "传入参数有误~~！", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            DraftEntity topic = topicStore.findById(draftId);
            if (topic == null) {
                Toast.makeText(activity, "传入参数有误~~！", Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                List<DraftImageEntity> images = topicStore.findImages(draftId);
                long boardId = topic.getBoardId();
                String boardName = null;
                ArrayList<TopicLabel> labels = null;
                // The draft's own type picks the board name. Type 2 uses a fixed name, types 1 and
                // 3 reuse the draft's label name, and any other type reads the board table and
                // loads labels. labels therefore stays null for types 1 to 3.
                if (topic.getType() == 2) {
                    boardName = "晒成绩";
                } else if (topic.getType() == 1) {
                    boardName = topic.getLabelName();
                } else if (topic.getType() == 3) {
                    boardName = topic.getLabelName();
                } else {
                    board = BoardDao.getInstance().findById(boardId);
                    boardName = topicStore.getBoardName(boardId);
                    labels = parseLabels(topicStore.getBoardTopicTypes(boardId));
                }

                ArrayList<TopicImage> topicImages = new ArrayList<TopicImage>();
                for (DraftImageEntity image : images) {
                    // Draft images carry their URL and local path in the second and third
                    // constructor slots and leave the first slot null.
                    TopicImage topicImage = new TopicImage(null, image.getImageUrl(), image.getImagePath(), image.getWidth(), image.getHeight());
                    topicImages.add(topicImage);
                }

                if (boardName == null)
                    boardName = "";

                topicData = new EditTopicData();
                // The model keeps the stored DraftEntity itself, so saveDraft, which updates when
                // the id is positive, writes back to the same row.
                topicData.setType(2);
                topicData.setBoradId(boardId);
                topicData.setBoardName(boardName);
                topicData.setDraft(topic);
                // The current label is always built from the draft's label fields, even when they
                // were never set.
                topicData.setCurrentLabel(new TopicLabel(topic.getLabelId(), topic.getLabelName()));
                topicData.setLabels(labels);
                topicData.setImages(topicImages);
            }
        }
    }

    private void initFromTopic(Intent intent) {
        long topicId = intent.getLongExtra("topic_id", -1);
        // A missing "topic_id" becomes -1. When no topic is found, nothing is set and init binds
        // nothing.
        TopicEntity topic = TopicDao.getInstance().getByTopicIdOnly(topicId);
        if (topic != null) {
            long boardId = topic.getBoardId();
            String boardName = topic.getBoardName();
            TopicLabel label = null;
            String title = topic.getTitle();
            String content = topic.getContent();
            // A label is kept only for a positive label id. Otherwise the current label is null
            // and the draft gets no label fields.
            if (topic.getLabelId() > 0) {
                label = new TopicLabel(topic.getLabelId(), topic.getLabelName());
            }
            board = BoardDao.getInstance().findById(boardId);
            ArrayList<TopicLabel> labels = parseLabels(topicStore.getBoardTopicTypes(boardId));
            String topicImages_ = topic.getImageList();
            ArrayList<TopicImage> topicImages = new ArrayList<TopicImage>();
            // The stored image list is a JSON array of ImageData. Each entry's list URL and detail
            // URL, width and height become a TopicImage with no local path.
            if (StringUtils.isNotEmpty((topicImages_))) {
                List<ImageData> imageDatas = JSON.parseArray(topicImages_, ImageData.class);
                for (ImageData imageData : imageDatas) {
                    TopicImage topicImage = new TopicImage(imageData.getList().getUrl(), imageData.getDetail().getUrl(), null, imageData.getDetail().getWidth(), imageData.getDetail().getHeight());
                    topicImages.add(topicImage);
                }
            }
            // When the board is not in the local table, the name and id come from the intent
            // instead, with the id falling back to -1.
            if (board == null) {
                boardName = intent.getStringExtra("board_name");
                boardId = intent.getLongExtra("board_id", -1);
            }
            if (boardName == null)
                boardName = "";

            if (title == null)
                title = "";
            if (content == null)
                content = "";

            topicData = new EditTopicData();
            // Type 1 marks an edit of an existing topic. The fresh DraftEntity holds the title,
            // content, label and board, and sendTopic parcels it to the service.
            topicData.setType(1);
            topicData.setTopicId(topicId);
            topicData.setBoradId(boardId);
            topicData.setBoardName(boardName);
            DraftEntity draftEntity = new DraftEntity();
            draftEntity.setTitle(title);
            draftEntity.setContent(content);
            if (label != null) {
                draftEntity.setLabelId(label.getLabelId());
                draftEntity.setLabelName(label.getLabelName());
            }
            draftEntity.setBoardId(boardId);
            topicData.setDraft(draftEntity);
            topicData.setCurrentLabel(label);
            topicData.setLabels(labels);
            topicData.setImages(topicImages);
        }
    }

    /**
     * Copies the model's images in list order into draft image entities with a 1-based imageIndex,
     * so three images get 1, 2 and 3. When isNotEmpty is false for the list, the result is empty.
     */
    private ArrayList<DraftImageEntity> buildDraftImages() {
        List<TopicImage> images = topicData.getImages();
        ArrayList<DraftImageEntity> ret = new ArrayList<DraftImageEntity>();
        if (StringUtils.isNotEmpty(images)) {
            int imageIndex = 1;
            for (TopicImage image : images) {
                DraftImageEntity draftImage = new DraftImageEntity();
                draftImage.setImageUrl(image.getImageUrl());
                draftImage.setImagePath(image.getImagePath());
                draftImage.setWidth(image.getWidth());
                draftImage.setHeight(image.getHeight());
                draftImage.setImageIndex(imageIndex);
                ret.add(draftImage);
                imageIndex++;
            }
        }
        return ret;
    }

    public void init(Intent intent) {
        // A missing "type" defaults to 0, the new-topic path. Values other than 0, 1 and 2 build
        // nothing.
        int type = intent.getIntExtra("type", 0);
        topicType = intent.getIntExtra("topic_type", 0);
        // 2: open a saved draft, 0: new topic in a board, 1: edit an existing topic
        if (type == 2) {
            initFromDraft(intent);
        } else if (type == 0) {
            initFromBoard(intent);
        } else if (type == 1) {
            initFromTopic(intent);
        }
        if (topicData != null) {
            // "images_" may hold one String or an ArrayList of Strings, and both become a list.
            // Without the key, bindData gets null.
            if (intent.getExtras().containsKey("images_")) {
                ArrayList<String> imageList = new ArrayList<String>();
                Object imagePaths = intent.getExtras().get("images_");
                if (imagePaths instanceof String) {
                    imageList.add((String) imagePaths);
                } else {
                    imageList.addAll((ArrayList<String>) imagePaths);
                }
                activity.bindData(topicData, imageList);
            } else {
                activity.bindData(topicData, null);
            }
        }
    }

    public void setTopicData(EditTopicData topicData) {
        this.topicData = topicData;
    }

    public boolean saveDraft() {
        if (topicData != null) {
            DraftEntity topic = topicData.getDraft();
            // For topic types 1 to 3 the board name is saved as the label name. For example, a
            // type 1 draft in board "X" stores label name "X", and initFromDraft later reads "X"
            // back as the board name.
            if (topicType == 1) {
                topic.setLabelName(topicData.getBoardName());
            } else if (topicType == 2) {
                topic.setLabelName(topicData.getBoardName());
            } else if (topicType == 3) {
                topic.setLabelName(topicData.getBoardName());
            }
            topic.setType(topicType);
            ArrayList<DraftImageEntity> images = buildDraftImages();
            // A positive id updates the existing draft row and its images. Otherwise a new draft
            // is saved. The method returns false only when no model exists.
            if (topic.getId() != null && topic.getId() > 0) {
                topicStore.update(topic, images);
            } else {
                topicStore.save(topic, images);
            }
            return true;
        }
        return false;
    }

    public BoardEntity getBoard() {
        return board;
    }

    public void sendTopic() {
        // New topics and drafts (model types 0 and 2) send only the draft id and the activity's
        // label id. Edits of an existing topic (type 1) put the draft entity and rebuilt images
        // into the intent. Any other type starts nothing but still finishes the activity.
        if (topicData.getType() == 0 || topicData.getType() == 2) {
            Intent intent = new Intent(activity, TopicSendService.class);
            intent.putExtra("type", 2);
            intent.putExtra("draft_box_id", topicData.getDraft().getId());
            intent.putExtra("topic_label_id", activity.getLabelId());
            activity.startService(intent);
        } else if (topicData.getType() == 1) {
            Intent intent = new Intent(activity, TopicSendService.class);
            intent.putExtra("type", 1);
            intent.putExtra("topic_id", topicData.getTopicId());
            intent.putExtra("topic_label_id", activity.getLabelId());
            ArrayList<DraftImageEntity> images = buildDraftImages();
            intent.putExtra("draft", (Parcelable) topicData.getDraft());
            intent.putParcelableArrayListExtra("draft_images", images);
            activity.startService(intent);
        }
        activity.finish();
    }
}
