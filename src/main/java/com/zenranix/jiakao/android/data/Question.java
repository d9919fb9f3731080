/*
 * Holds one quiz question with its options, answer bitmask, media and the user's answer state, and
 * carries it between components as a Parcelable. loadFromCursor fills it from a database row and
 * decodes the XOR-encoded text fields. When shuffling is allowed, it reorders the four options and
 * records the order in answerOrder so that a later load reproduces it. Most content getters call
 * ensureDetailsLoaded, which loads details through QuestionQuery once per object unless
 * loadFromCursor or the parcel has already set detailsLoaded. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.zenranix.jiakao.android.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.database.QuestionQuery;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Question implements Parcelable {
    public static final Parcelable.Creator<Question> CREATOR = new QuestionCreator();
    final int questionId;
    private int chapterId;
    private int subjectId;
    private int mediaType;
    private int optionType;
    /**
     * Absolute path of the temp file that a media type 1 blob is written to;
     * MyApplication.getQuestionImage decodes the image from it.
     */
    String mediaPath;
    /**
     * Raw media_content blob; for media type 2 it is what loadMediaAsync hands to
     * QuestionFileLoader.
     */
    byte[] mediaBytes;
    String label;
    private String questionText;
    /**
     * Bitmask of the correct options, where bit i+4 marks option i; for example, A and C correct
     * gives 16|64 = 80.
     */
    private int answerIndex;
    private String[] options;
    private String explanation;
    private boolean favorite;
    private boolean flagged;
    private int userAnswer;
    private int userAnswerMode;
    /**
     * Once true, getters stop calling loadDetails for this object.
     */
    private volatile boolean detailsLoaded;
    private boolean answeredWrong;
    private boolean canShuffle;
    /**
     * When set by shuffling it has five entries. For example, {2,0,3,1,32} shows the original
     * options C, A, D, B, with the answer at displayed B.
     */
    private int[] answerOrder;
    private int index;
    private boolean answered;

    public Question(int questionId) {
        this.questionId = questionId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a negative length leaves that
     * array null. index, answered and mediaBytes are not carried and come back as defaults.
     */
    public Question(Parcel parcel) {
        questionId = parcel.readInt();
        chapterId = parcel.readInt();
        subjectId = parcel.readInt();
        optionType = parcel.readInt();
        mediaType = parcel.readInt();
        label = parcel.readString();
        questionText = parcel.readString();
        int length = parcel.readInt();
        if (length >= 0) {
            options = new String[length];
            for (int i = 0; i < length; i++) {
                options[i] = parcel.readString();
            }
        }
        length = parcel.readInt();
        if (length >= 0) {
            answerOrder = new int[length];
            for (int i = 0; i < length; i++) {
                answerOrder[i] = parcel.readInt();
            }
        }
        answerIndex = parcel.readInt();
        mediaPath = parcel.readString();
        explanation = parcel.readString();
        favorite = parcel.readByte() == 1;
        flagged = parcel.readByte() == 1;
        userAnswer = parcel.readInt();
        userAnswerMode = parcel.readInt();
        detailsLoaded = parcel.readByte() == 1;
        answeredWrong = parcel.readByte() == 1;
        canShuffle = parcel.readByte() == 1;
    }

    /**
     * XORs the bytes in place with the repeating UTF-8 bytes of a fixed key string and reads the
     * result as UTF-8, so the caller's array is overwritten. Null or empty input gives null, as
     * does any encoding error.
     */
    public static String xorDecode(byte[] bytes) {
        try {
            if (bytes != null && bytes.length != 0) {
                byte[] key = "_quizbank.example_".getBytes("utf8");
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ key[i % key.length]);
                }
                return new String(bytes, "utf8");
            }
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * With a null cursor, this fills placeholder values (empty text, four empty options, answer
     * bitmask 16, which is option A) and returns without marking details as loaded.
     */
    public static void loadFromCursor(Question question, Cursor cursor, boolean flagged, boolean answeredWrong) {
        if (cursor == null) {
            question.questionText = "";
            question.chapterId = 1;
            question.subjectId = 1;
            question.optionType = 1;
            question.mediaType = 1;
            question.label = "label";
            question.explanation = "";
            question.favorite = flagged;
            question.flagged = answeredWrong;
            question.answerIndex = 16;
            question.options = new String[]{"", "", "", ""};
            return;
        }
        int chapterId = cursor.getInt(cursor.getColumnIndex("chapter_id"));
        int subjectId = QuestionDatabase.getQuestionLabelNumber(question.getQuestionId());
        int optionType = cursor.getInt(cursor.getColumnIndex("option_type"));
        int mediaType = cursor.getInt(cursor.getColumnIndex("media_type"));
        String label = cursor.getString(cursor.getColumnIndex("label"));
        String questionText = xorDecode(cursor.getBlob(cursor.getColumnIndex("question")));
        byte[] mediaBlob = cursor.getBlob(cursor.getColumnIndex("media_content"));
        int answer = cursor.getInt(cursor.getColumnIndex("answer"));
        String optionA = cursor.getString(cursor.getColumnIndex("option_a"));
        String optionB = cursor.getString(cursor.getColumnIndex("option_b"));
        String optionC = cursor.getString(cursor.getColumnIndex("option_c"));
        String optionD = cursor.getString(cursor.getColumnIndex("option_d"));
        String explanation = xorDecode(cursor.getBlob(cursor.getColumnIndex("explain")));
        // Options stay in database order when C and D are both blank, leaving only A and B, or
        // when shuffling is off.
        if ((JiaKaoMiscUtils.isBlank(optionC) && JiaKaoMiscUtils.isBlank(optionD)) || !question.canShuffle) {
            question.answerIndex = answer;
            question.options = new String[]{optionA, optionB, optionC, optionD};
        } else if (question.answerOrder != null && question.answerOrder.length > 0) {
            String[] sourceArray = {optionA, optionB, optionC, optionD};
            String[] destinationArray = new String[4];
            for (int i = 0; i < question.answerOrder.length - 1; i++) {
                destinationArray[i] = sourceArray[question.answerOrder[i]];
            }
            question.options = destinationArray;
            question.answerIndex = question.answerOrder[4];
        } else if (JiaKaoMiscUtils.isNotBlank(optionC) && JiaKaoMiscUtils.isNotBlank(optionD)) {
            // 打乱选项：answerOrder 前四项记录原位置，最后一项记录新的答案位
            List<String> options = new ArrayList<>(Arrays.asList(optionA, optionB, optionC, optionD));
            List<String> correctAnswers = new ArrayList<>();
            question.answerOrder = new int[5];
            for (int i = 0; i < options.size(); i++) {
                // Collects the text of each option whose bit i+4 is set in answer; correct options
                // are found again by text after the shuffle.
                if ((1 << i + 4 & answer) != 0) {
                    correctAnswers.add(options.get(i));
                }
            }
            List<String> originalOptions = StringUtils.copyList(options);
            Collections.shuffle(options);
            String[] resultOptions = new String[options.size()];
            int shuffledAnswer = 0;
            for (int j = 0; j < resultOptions.length; j++) {
                String string = options.get(j);
                if (correctAnswers.contains(string)) {
                    // Sets bit j+4 for each displayed position that holds a correct option; for
                    // example, a correct original B moved to position 3 gives 1<<7 = 128.
                    shuffledAnswer |= 1 << j + 4;
                }
                resultOptions[j] = string;
            }
            question.answerIndex = shuffledAnswer;
            question.options = resultOptions;
            // Maps each displayed option back to the first original option with equal text, to
            // record its source index.
            for (int i = 0; i < 4; i++) {
                for (int index = 0; index < 4; index++) {
                    if (resultOptions[i].equals(originalOptions.get(index))) {
                        question.answerOrder[i] = index;
                        break;
                    }
                }
            }
            question.answerOrder[4] = shuffledAnswer;
        } else {
            question.answerIndex = answer;
            question.options = new String[]{optionA, optionB, optionC, optionD};
        }
        question.chapterId = chapterId;
        question.subjectId = subjectId;
        question.optionType = optionType;
        question.mediaType = mediaType;
        question.label = label;
        question.questionText = questionText;
        question.explanation = explanation;
        // The flagged argument goes into favorite and answeredWrong goes into flagged.
        question.favorite = flagged;
        question.flagged = answeredWrong;
        question.mediaBytes = mediaBlob;
        // Image blobs (media type 1) are written to an internal temp file named after the label,
        // and its path is kept; media type 2 is left to loadMediaAsync.
        if (mediaBlob != null && mediaBlob.length > 0 && mediaType == 1) {
            File tempFile = JiaKaoDataUtils.getInternalTempFile(label);
            JiaKaoDataUtils.saveBytes(mediaBlob, tempFile, false);
            question.mediaPath = tempFile.getAbsolutePath();
        }
        loadMediaAsync(question, null);
        // Set last, so getters will not call loadDetails again for this object.
        question.detailsLoaded = true;
    }

    /**
     * Starts a QuestionFileLoader thread only for media type 2 with a non-empty blob; otherwise it
     * does nothing and the callback is not used.
     */
    public static void loadMediaAsync(Question question, IndexCallback callback) {
        if (question.mediaType == 2 && question.mediaBytes != null && question.mediaBytes.length > 0) {
            QuestionFileLoader loader = new QuestionFileLoader(question, callback);
            loader.start();
        }
    }

    /**
     * Synchronized on this object, so getters called from two threads at once run loadDetails only
     * once.
     */
    private synchronized void ensureDetailsLoaded() {
        if (!this.detailsLoaded) {
            loadDetails();
            this.detailsLoaded = true;
        }
    }

    private void loadDetails() {
        QuestionQuery.loadRemark(this);
    }

    public int getOptionType() {
        ensureDetailsLoaded();
        return optionType;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Loads details before writing, so no later getter can trigger a load after this value is set;
     * setFlagged follows the same order.
     */
    public void setFavorite(boolean favorite) {
        ensureDetailsLoaded();
        this.favorite = favorite;
    }

    public void setAnswerOrder(int[] array) {
        answerOrder = array;
    }

    public int getMediaType() {
        ensureDetailsLoaded();
        return mediaType;
    }

    public void setUserAnswerMode(int userAnswerMode) {
        this.userAnswerMode = userAnswerMode;
    }

    public void setFlagged(boolean flagged) {
        ensureDetailsLoaded();
        this.flagged = flagged;
    }

    public void setAnsweredWrong(boolean answeredWrong) {
        this.answeredWrong = answeredWrong;
    }

    public boolean isFavorite() {
        ensureDetailsLoaded();
        return favorite;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setCanShuffle(boolean canShuffle) {
        this.canShuffle = canShuffle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getChapterId() {
        ensureDetailsLoaded();
        return chapterId;
    }

    public int getAnswerIndex() {
        ensureDetailsLoaded();
        return answerIndex;
    }

    public String getExplanation() {
        ensureDetailsLoaded();
        return explanation;
    }

    public String[] getOptions() {
        ensureDetailsLoaded();
        return options;
    }

    public String getQuestionText() {
        ensureDetailsLoaded();
        return questionText;
    }

    public String getLabel() {
        ensureDetailsLoaded();
        return this.label;
    }

    public String getMediaPath() {
        ensureDetailsLoaded();
        return mediaPath;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public int getUserAnswerMode() {
        return userAnswerMode;
    }

    /**
     * Joins answerOrder with commas, so {2,0,3,1,32} gives "2,0,3,1,32"; returns null when no
     * order has been recorded.
     */
    public String getAnswerOrderString() {
        if (this.answerOrder == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int index : answerOrder) {
            builder.append(index + ",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public boolean isAnsweredWrong() {
        return answeredWrong;
    }

    @Override
    public String toString() {
        return label + "|" + questionText + "|" + Arrays.toString(options) + "|answerIndex=" + answerIndex;
    }

    /**
     * Field order must match the Parcel constructor. A null options array is written as -1 and a
     * null answerOrder as -2, and the reader treats any negative length as absent.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(questionId);
        parcel.writeInt(chapterId);
        parcel.writeInt(subjectId);
        parcel.writeInt(optionType);
        parcel.writeInt(mediaType);
        parcel.writeString(label);
        parcel.writeString(questionText);
        if (options != null) {
            parcel.writeInt(options.length);
            for (String option : options) {
                parcel.writeString(option);
            }
        } else {
            parcel.writeInt(-1);
        }

        if (answerOrder != null) {
            parcel.writeInt(answerOrder.length);
            for (int i : answerOrder) {
                parcel.writeInt(i);
            }
        } else {
            parcel.writeInt(-2);
        }

        parcel.writeInt(answerIndex);
        parcel.writeString(mediaPath);
        parcel.writeString(explanation);
        parcel.writeByte(favorite ? (byte) 1 : (byte) 0);
        parcel.writeByte(flagged ? (byte) 1 : (byte) 0);
        parcel.writeInt(userAnswer);
        parcel.writeInt(userAnswerMode);
        parcel.writeByte(detailsLoaded ? (byte) 1 : (byte) 0);
        parcel.writeByte(answeredWrong ? (byte) 1 : (byte) 0);
        parcel.writeByte(canShuffle ? (byte) 1 : (byte) 0);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
