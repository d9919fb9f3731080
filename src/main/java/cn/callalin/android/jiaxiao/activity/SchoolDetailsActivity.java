/*
 * Runs a details screen for one school: a header with logo, name, rating and student count, then
 * score, course-fee, coach, student, image, enrolment-area and comment sections, plus an input
 * panel for posting a comment. initViews reads the school id, code and an optional intro entity
 * from the launching intent and builds the API clients and image options. initData then finds the
 * views, draws the intro entity at once, and starts three async requests whose callback objects
 * feed results back through the package-private bind and show methods. bindSchoolDetails stores
 * the school entity that later clicks, comment submission and the image gallery depend on. Every
 * registered click lands in onClick, which routes by view id.
 */
package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.adapter.GenericCheckAdapter;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.dialog.DialogBuilder;
import cn.callalin.android.jiaxiao.dialog.SimpleDialog;
import cn.callalin.android.jiaxiao.entity.AreaEntity;
import cn.callalin.android.jiaxiao.entity.CoachEntity;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.entity.CoursesEntity;
import cn.callalin.android.jiaxiao.entity.ImageEntity;
import cn.callalin.android.jiaxiao.entity.LiveEntity;
import cn.callalin.android.jiaxiao.entity.SchoolDetailsEntity;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.entity.ScoreEntity;
import cn.callalin.android.jiaxiao.entity.StudentEntity;
import cn.callalin.android.jiaxiao.model.SchoolData;
import cn.callalin.android.jiaxiao.remote.RemoteCourseApi;
import cn.callalin.android.jiaxiao.remote.RemoteExamApi;
import cn.callalin.android.jiaxiao.storage.CityPrefs;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.storage.ScreenUtils;
import cn.callalin.android.jiaxiao.view.CommonShareView;
import cn.callalin.android.jiaxiao.view.GradedViewItem;
import cn.callalin.android.jiaxiao.view.InputPanel;
import cn.callalin.android.jiaxiao.view.NonScrollGridView;
import cn.callalin.android.jiaxiao.view.RatingView;
import cn.callalin.android.jiaxiao.view.ScorePanel;
import cn.callalin.android.share.ShareManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the view click listener itself: setListeners registers this activity on most views,
 * and onClick dispatches them.
 */
public class SchoolDetailsActivity
  extends BaseTitleActivity
{
  /**
   * Default coach avatars, indexed by a coach's position in the row; showCoaches caps the row at
   * four, so the index stays within 0 to 3.
   */
  private static final int[] headIcons = { DrawableIds.jiaxiao__ic_head1, DrawableIds.jiaxiao__ic_head2,
      DrawableIds.jiaxiao__ic_head3, DrawableIds.jiaxiao__ic_head4 };
  private TextView addressView;
  private TextView courseFeeView;
  private TextView allStudentView;
  private TextView allCoachView;
  private RatingView ratingView;
  private ScorePanel scorePanel;
  private LinearLayout feeContent;
  /**
   * Package-private so the callback and listener classes constructed with this activity can reach
   * it.
   */
  InputPanel inputPanel;
  private CommonShareView shareView;
  private SchoolIntroEntity introEntity;
  /**
   * Stays null until bindSchoolDetails receives a non-null entity; submitComment, openWaterfall,
   * bindCounts and the look-more click dereference it, so they rely on that bind having happened.
   */
  SchoolDetailsEntity schoolEntity;
  /**
   * Forwarded to the comment screen by openCommentActivity; bindSchoolDetails does not assign it.
   */
  ScoreEntity scoreEntity;
  private DisplayImageOptions schoolLogoOptions;
  DisplayImageOptions imageOptions;
  private DisplayImageOptions avatarOptions;
  private RemoteCourseApi courseApi;
  private RemoteExamApi examApi;
  /**
   * May hold two numbers joined by "/", as showCallPhoneDialog splits on that character; a
   * non-empty value also makes the course buy buttons visible.
   */
  String phoneNumber;
  private String schoolName;
  private String schoolCode;
  private long schoolId;
  /**
   * Copied from the school entity in bindSchoolDetails and sent with each submitted comment.
   */
  private boolean scoreable;
  /**
   * Set to true only when the school entity reports at least one image; gates the gallery and logo
   * clicks in onClick.
   */
  private boolean hasImages;
  private boolean cooperator;
  private ImageView logoView;
  private TextView schoolNameView;
  private TextView studentCountView;
  TextView telView;
  /**
   * Package-private and shared with the comment callbacks; addComment never grows it past three
   * entries.
   */
  List<CommentEntity> comments = new ArrayList<>();
  
  /**
   * Passes the comment type, school name, id and both entities so the comment screen can show the
   * school's data without refetching it.
   */
  private void openCommentActivity()
  {
    Intent localIntent = new Intent(this, CommentActivity.class);
    localIntent.putExtra("__jiaxiao_extra_comment_type__", 0);
    localIntent.putExtra("", "");
    localIntent.putExtra("__jiaxiao_extra_sub_title__", this.schoolName);
    localIntent.putExtra("__jiaxiao_extra_id__", this.schoolId);
    localIntent.putExtra("__jiaxiao_extra_entity__", this.schoolEntity);
    localIntent.putExtra("__jiaxiao_extra_score_entity__", this.scoreEntity);
    startActivity(localIntent);
  }
  
  /**
   * Validates the text in three steps before posting, so only one toast is shown per attempt.
   */
  private void submitComment()
  {
    String str = this.inputPanel.getMessage();
    if (StringUtils.isEmpty(str))
    {
      showToast("您想点儿什么？");
    }
    else if (str.length() > 120)
    {
      // The limit counts Java chars: 120 characters pass, 121 are rejected.
      showToast("您最多只能输入120个字");
    }
    else
    {
      // Only a scoreable school requires every score to be positive; otherwise the scores are sent
      // as they are, zeros included.
      int[] arrayOfInt = this.inputPanel.getScore();
      if ((this.schoolEntity.isScoreable()) && (!DataHelper.allPositive(arrayOfInt)))
      {
        showToast("请为您的驾校打分");
      }
      else
      {
        // The school id goes out as its decimal string, e.g. 42 becomes "42";
        // CommentSubmitCallback gets this activity to handle the result.
        this.examApi.sendDetailsAsync(0, String.valueOf(this.schoolId), str, this.scoreable, false, arrayOfInt, new CommentSubmitCallback(this));
      }
    }
  }
  
  /**
   * Only reached through onClick when hasImages is true, which also means schoolEntity has been
   * set.
   */
  private void openWaterfall()
  {
    Intent localIntent = new Intent(this, Waterfall.class);
    localIntent.putExtra("__waterfall_id__", this.schoolId);
    localIntent.putExtra("__waterfall_name__", this.schoolEntity.getName());
    startActivity(localIntent);
  }
  
  /**
   * Any exception, including a null phoneNumber failing in split, is caught and printed, and no
   * dialog is shown.
   */
  final void showCallPhoneDialog()
  {
    try
    {
      View localView = View.inflate(this, LayoutResIds.jiaxiao__view_dialog_call_phone, null);
      TextView localTextView1 = (TextView)localView.findViewById(ViewIds.phone_num_1);
      // For example "111/222" yields two entries and "111" yields one; the first entry is always
      // shown.
      String[] arrayOfString = this.phoneNumber.split("/");
      TextView localTextView2 = (TextView)localView.findViewById(ViewIds.phone_num_2);
      localTextView1.setText("" + arrayOfString[0]);
      DialogBuilder localDialogBuilder = new DialogBuilder(this);
      localDialogBuilder.setView(localView).setCancelable(true);
      SimpleDialog localDialog = localDialogBuilder.create();
      // The second number and its separator line become visible only when a second entry exists;
      // otherwise they keep their layout state.
      if ((arrayOfString != null) && (arrayOfString.length > 1))
      {
        localTextView2.setText("" + arrayOfString[1]);
        localTextView2.setVisibility(0);
        localView.findViewById(ViewIds.fuck_line).setVisibility(0);
        localTextView2.setOnClickListener(new SecondPhoneClickListener(this, arrayOfString, localDialog));
      }
      // Both number listeners receive the split array and the dialog, so each can dismiss the
      // dialog after acting.
      localTextView1.setOnClickListener(new FirstPhoneClickListener(this, arrayOfString, localDialog));
      // The single button gets a listener that only receives the dialog.
      localView.findViewById(ViewIds.button_only).setOnClickListener(new CallDialogCancelListener(this, localDialog));
      localDialog.show();
    }
    catch (Exception localException)
    {
      // The failure is printed and the click otherwise does nothing.
      localException.printStackTrace();
    }
  }
  
  /**
   * Builds one comment row; called for each comment that CommentListBinder shows.
   */
  View createCommentView(CommentEntity paramCommentEntity)
  {
    View localView = View.inflate(this, LayoutResIds.jiaxiao__item_list_comment, null);
    TextView localTextView1 = (TextView)localView.findViewById(ViewIds.item_list_comment_name);
    ImageView localImageView1 = (ImageView)localView.findViewById(ViewIds.item_list_comment_head);
    TextView localTextView2 = (TextView)localView.findViewById(ViewIds.item_list_comment_time);
    TextView localTextView3 = (TextView)localView.findViewById(ViewIds.item_list_comment_content);
    TextView localTextView4 = (TextView)localView.findViewById(ViewIds.item_list_zan_count);
    ImageView localImageView2 = (ImageView)localView.findViewById(ViewIds.item_list_heart);
    // Android visibility 8 is GONE and 0 is VISIBLE; the rows in this file use these raw values
    // throughout.
    localView.findViewById(ViewIds.fuck_line).setVisibility(8);
    // The score block appears only when all three scores are above zero; a comment with any zero
    // score shows no scores at all.
    if ((paramCommentEntity.getScore1() > 0.0F) && (paramCommentEntity.getScore2() > 0.0F) && (paramCommentEntity.getScore3() > 0.0F))
    {
      localView.findViewById(ViewIds.item_list_comment_score).setVisibility(0);
      GradedViewItem localGradedViewItem1 = (GradedViewItem)localView.findViewById(ViewIds.view_graded1);
      GradedViewItem localGradedViewItem2 = (GradedViewItem)localView.findViewById(ViewIds.view_graded2);
      GradedViewItem localGradedViewItem3 = (GradedViewItem)localView.findViewById(ViewIds.view_graded3);
      localGradedViewItem1.updateRating(paramCommentEntity.getScore1(), "");
      localGradedViewItem2.updateRating(paramCommentEntity.getScore2(), "");
      localGradedViewItem3.updateRating(paramCommentEntity.getScore3(), "");
    }
    localTextView1.setText(paramCommentEntity.getNickname());
    ImageLoader.getInstance().displayImage(paramCommentEntity.getAvatar(), localImageView1, this.avatarOptions);
    localTextView2.setText(StringUtils.formatRelativeTime(paramCommentEntity.getCreateTime(), System.currentTimeMillis()));
    localTextView3.setText(paramCommentEntity.getContent());
    // A count of zero leaves the layout's default text instead of showing "0".
    if (paramCommentEntity.getZanCount() > 0) {
      localTextView4.setText(paramCommentEntity.getZanCount() + "");
    }
    // The heart shows as filled when the local cache holds a like by the current user for this
    // comment's id.
    if (DataCache.getInstance().getZan(ImageCacheManager.getUserId(), paramCommentEntity.getDianpingId()) != null) {
      localImageView2.setImageResource(DrawableIds.jiaxiao__ic_heart_full);
    }
    // The listener gets the comment, heart and count views so it can update them in place after a
    // tap.
    localImageView2.setOnClickListener(new ZanClickListener(this, paramCommentEntity, localImageView2, localTextView4));
    return localView;
  }
  
  private String getCoachTypeName(int paramInt)
  {
    return paramInt == 1 ? "" : "";
  }
  
  /**
   * Hands a SchoolDataLoader for this id to AppConfig.execute; it is not called within this file.
   */
  private void loadSchoolData(long paramLong)
  {
    AppConfig.execute(new SchoolDataLoader(this, paramLong));
  }
  
  /**
   * Binding goes through AppConfig.post inside a SchoolDataBinder rather than touching views
   * directly.
   */
  void bindSchoolData(SchoolData paramSchoolData)
  {
    AppConfig.post(new SchoolDataBinder(this, paramSchoolData));
  }
  
  /**
   * Same deferral as bindSchoolData, for live data.
   */
  void bindLiveData(LiveEntity paramLiveEntity)
  {
    AppConfig.post(new LiveDataBinder(this, paramLiveEntity));
  }
  
  /**
   * Fills the header and score sections from the fetched details and optional score summary; a
   * null details entity leaves the screen as bindIntroEntity drew it.
   */
  void bindSchoolDetails(SchoolDetailsEntity paramSchoolDetailsEntity, ScoreEntity paramScoreEntity)
  {
    if (paramSchoolDetailsEntity != null)
    {
      // Storing the entity first lets bindCounts, called last, and later clicks read it.
      this.schoolEntity = paramSchoolDetailsEntity;
      this.scoreable = paramSchoolDetailsEntity.isScoreable();
      this.cooperator = paramSchoolDetailsEntity.isCooperator();
      // Whether the school is scoreable decides both whether the score panel shows and whether
      // commenting is enabled.
      this.inputPanel.setShowScorePanel(this.scoreable);
      this.inputPanel.setCanComment(paramSchoolDetailsEntity.isScoreable());
      this.schoolName = paramSchoolDetailsEntity.getName();
      // Without a logo the school name is drawn as text in the logo area; with one, that text is
      // hidden.
      if (StringUtils.isEmpty(paramSchoolDetailsEntity.getLogo()))
      {
        TextView localTextView = (TextView)findViewById(ViewIds.school_details_fuck_name);
        localTextView.setText(paramSchoolDetailsEntity.getName());
        localTextView.setVisibility(0);
      }
      else
      {
        findViewById(ViewIds.school_details_fuck_name).setVisibility(8);
      }
      ImageLoader.getInstance().displayImage(paramSchoolDetailsEntity.getLogo(), this.logoView, this.schoolLogoOptions);
      // Marks images as present and shows the total as a badge; a count of zero leaves both
      // untouched.
      if (paramSchoolDetailsEntity.getImageCount() > 0)
      {
        this.hasImages = true;
        TextView localTextView = (TextView)findViewById(ViewIds.badge_image_total_count);
        localTextView.setVisibility(0);
        localTextView.setText("" + paramSchoolDetailsEntity.getImageCount() + "");
      }
      // The rating bar uses the school entity's own score, not the score summary.
      float f1 = paramSchoolDetailsEntity.getScore();
      // A null score summary leaves the score panel as it was.
      if (paramScoreEntity != null)
      {
        if (paramScoreEntity.isDisplay())
        {
          this.scorePanel.setTotal(DataHelper.formatLargeCount(paramScoreEntity.getScoreCount()) + "");
          // The average goes through its string form, e.g. 4.0 becomes "4.0", before
          // floorToOneDecimal.
          this.scorePanel.setScore(DataHelper.floorToOneDecimal("" + paramScoreEntity.getAvgScore()));
          GradedViewItem localGradedViewItem1 = (GradedViewItem)findViewById(ViewIds.view_graded1);
          GradedViewItem localGradedViewItem2 = (GradedViewItem)findViewById(ViewIds.view_graded2);
          GradedViewItem localGradedViewItem3 = (GradedViewItem)findViewById(ViewIds.view_graded3);
          localGradedViewItem1.updateRating(paramScoreEntity.getScore1(), paramScoreEntity.getScore1() + "");
          localGradedViewItem2.updateRating(paramScoreEntity.getScore2(), paramScoreEntity.getScore2() + "");
          localGradedViewItem3.updateRating(paramScoreEntity.getScore3(), paramScoreEntity.getScore3() + "");
          this.scorePanel.hideHasNo();
        }
        else
        {
          // A summary that must not be displayed turns the panel into its empty state and reveals
          // the no-score notice.
          this.scorePanel.showHasNo();
          findViewById(ViewIds.jiaxiao_details_has_no_score).setVisibility(0);
        }
      }
      this.schoolNameView.setText(paramSchoolDetailsEntity.getName());
      // A certification status of exactly 1 reveals the certification badge.
      if (paramSchoolDetailsEntity.getCertificationStatus() == 1) {
        findViewById(ViewIds.school_details_badge).setVisibility(0);
      }
      this.ratingView.setRating(f1);
      // The count is wrapped in two HTML font tags so the label and the number get different
      // colours in one TextView.
      Spanned localSpanned = Html.fromHtml("<font color=#666666>学员</font>   <font color=#18b4ed>"
          + DataHelper.formatCount(paramSchoolDetailsEntity.getStudentCount()) + "</font>");
      this.studentCountView.setText(localSpanned);
      // An empty address is replaced by a fixed placeholder rather than being left blank.
      if (StringUtils.isNotEmpty(paramSchoolDetailsEntity.getAddress())) {
        this.addressView.setText(paramSchoolDetailsEntity.getAddress());
      } else {
        this.addressView.setText("暂无地址信息");
      }
      TextView localIntroView = (TextView)findViewById(ViewIds.school_details_intro);
      // A summary reveals the look-more button, whose click opens the full introduction; without
      // one, the intro section is shown only when JiaxiaoApi.isCityAllowed(null) is true.
      if (StringUtils.isNotEmpty(paramSchoolDetailsEntity.getSummary()))
      {
        localIntroView.setText(paramSchoolDetailsEntity.getSummary());
        Button localButton = (Button)findViewById(ViewIds.school_details_btn_look_more);
        localButton.setVisibility(0);
        localButton.setOnClickListener(this);
        findViewById(ViewIds.school_details_jiaxiaojianjie).setVisibility(0);
      }
      else if (JiaxiaoApi.isCityAllowed(null))
      {
        // The intro container is emptied first so repeated binds leave only one no-data view.
        LinearLayout localLinearLayout = (LinearLayout)findViewById(ViewIds.school__details_intro_content);
        localLinearLayout.removeAllViews();
        localLinearLayout.addView(createNoDataView(1));
        findViewById(ViewIds.school_details_jiaxiaojianjie).setVisibility(0);
      }
      // Runs last because it reads the schoolEntity assigned above.
      bindCounts();
    }
  }
  
  /**
   * Appends the JSON array's entries to the caller's list; an empty string adds nothing.
   */
  void parseImageUrls(String paramString, List<String> paramList)
  {
    if (!StringUtils.isEmpty(paramString)) {
      try
      {
        JSONArray localJSONArray = new JSONArray(paramString);
        // Only taken over when at least four images are present.
        if (localJSONArray.length() >= 4) {
          for (int i = 0; i < localJSONArray.length(); i++) {
            paramList.add(localJSONArray.getString(i));
          }
        }
      }
      catch (JSONException localJSONException)
      {
        // An unparsable array is printed and the list is left as it was.
        localJSONException.printStackTrace();
      }
    }
  }
  
  /**
   * Renders one row per course; an empty list leaves the section hidden.
   */
  void showCourses(List<CoursesEntity> paramList)
  {
    if (!StringUtils.isEmpty(paramList))
    {
      // The shown update time comes from the first course only.
      findViewById(ViewIds.school_details_kechengfeiyong).setVisibility(0);
      ((TextView)findViewById(ViewIds.school_details_fee_time))
          .setText(DataHelper.formatDate(paramList.get(0).getUpdateTime()) + "");
      // Clearing first keeps repeated calls from stacking duplicate rows.
      this.feeContent.removeAllViews();
      for (int i = 0; i < paramList.size(); i++)
      {
        CoursesEntity localCoursesEntity = paramList.get(i);
        View localView = View.inflate(this, LayoutResIds.jiaxiao__item_subject, null);
        TextView localTextView1 = (TextView)localView.findViewById(ViewIds.item_subject_name);
        TextView localTextView2 = (TextView)localView.findViewById(ViewIds.item_subject_desc);
        TextView localTextView3 = (TextView)localView.findViewById(ViewIds.item_subject_price);
        Button localButton = (Button)localView.findViewById(ViewIds.item_subject_btn_add);
        // The buy button is revealed only when a phone number is known, but its listener is
        // attached either way.
        if (StringUtils.isNotEmpty(this.phoneNumber)) {
          localButton.setVisibility(0);
        }
        localButton.setOnClickListener(new CourseBuyClickListener(this, localCoursesEntity));
        localTextView1.setText(localCoursesEntity.getName());
        // The description joins type, car type and training-time text, separated by three spaces.
        localTextView2.setText(localCoursesEntity.getType() + "   " + localCoursesEntity.getCarType() + "   " + getTrainingTimeText(localCoursesEntity.getTrainingTime()));
        localTextView3.setText("" + localCoursesEntity.getPrice());
        this.feeContent.addView(localView);
      }
    }
  }
  
  /**
   * Accepts only 1 to 3 and reads the table at paramInt - 1, so 2 picks the second entry; 0,
   * negatives and anything above 3 take the fallback without indexing the table.
   */
  private String getTrainingTimeText(int paramInt)
  {
    return paramInt >= 1 && paramInt <= 3
        ? (new String[] { "", "", "" })[paramInt - 1] : "";
  }
  
  /**
   * Puts a newly posted comment at the top of the shown list and redraws it.
   */
  void addComment(CommentEntity paramCommentEntity)
  {
    // Increments the static total shared by all CommentEntity users.
    CommentEntity.total++;
    if (StringUtils.isEmpty(this.comments))
    {
      this.comments.add(paramCommentEntity);
    }
    else
    {
      // Trace: with three comments, index 2 is removed and the new one is inserted at 0, so the
      // list stays at three; with one or two it simply grows by one.
      int size = this.comments.size();
      // Keeps the list short: drops the oldest entry before inserting the new one on top.
      if (size > 2)
      {
        List<CommentEntity> localList = this.comments;
        size--;
        localList.remove(size);
        this.comments.add(0, paramCommentEntity);
      }
      else
      {
        this.comments.add(0, paramCommentEntity);
      }
    }
    // Redraws the list through the same posted binder used for fetched comments.
    showComments(this.comments);
  }
  
  /**
   * Shows the enrolment-area grid only for a non-empty list; EnrollAreaItemBinder binds each grid
   * cell.
   */
  void showEnrollAreas(List<AreaEntity> paramList)
  {
    if (!StringUtils.isEmpty(paramList))
    {
      findViewById(ViewIds.school_details_zhaoshengquyu).setVisibility(0);
      ((NonScrollGridView)findViewById(ViewIds.school_details_all_teach_area))
          .setAdapter(new GenericCheckAdapter(paramList,
          LayoutResIds.item_grid_photo_type, new EnrollAreaItemBinder(this)));
    }
  }
  
  void showImages(List<ImageEntity> paramList)
  {
    // Fewer than three images leaves the section hidden, since all three slots are always filled.
    if ((!StringUtils.isEmpty(paramList)) && (paramList.size() >= 3))
    {
      findViewById(ViewIds.school_details_jiaxiaohuanjing).setVisibility(0);
      ImageView localImageView1 = (ImageView)findViewById(ViewIds.school_details_image_big);
      ImageView localImageView2 = (ImageView)findViewById(ViewIds.school_details_image_small1);
      ImageView localImageView3 = (ImageView)findViewById(ViewIds.school_details_image_small2);
      // The first image takes the large slot and the next two the small ones; entries past the
      // third are not shown.
      ImageLoader.getInstance().displayImage(paramList.get(0).getUrl(), localImageView1, this.imageOptions);
      ImageLoader.getInstance().displayImage(paramList.get(1).getUrl(), localImageView2, this.imageOptions);
      ImageLoader.getInstance().displayImage(paramList.get(2).getUrl(), localImageView3, this.imageOptions);
    }
  }
  
  /**
   * Builds the empty-state view; type 1 is used for a missing introduction and type 0 gets
   * NoDataClickListener instead.
   */
  View createNoDataView(int paramInt)
  {
    View localView = View.inflate(this, LayoutResIds.jiaxiao__view_has_no_data, null);
    Button localButton = (Button)localView.findViewById(ViewIds.btn_no_data);
    if (paramInt == 1)
    {
      ((TextView)localView.findViewById(ViewIds.desc_no_data))
          .setText("");
      localButton.setText("");
      localButton.setOnClickListener(new NoIntroClickListener(this));
    }
    else if (paramInt == 0)
    {
      localButton.setOnClickListener(new NoDataClickListener(this));
    }
    // Any other type returns the view with no click listener on its button.
    return localView;
  }
  
  /**
   * Shows up to four coaches in one row; an empty list leaves the section hidden.
   */
  void showCoaches(List<CoachEntity> paramList)
  {
    if (!StringUtils.isEmpty(paramList))
    {
      findViewById(ViewIds.school_details_jiaoliandaren).setVisibility(0);
      LinearLayout localLinearLayout = (LinearLayout)findViewById(ViewIds.school_details_coach_content);
      localLinearLayout.removeAllViews();
      // Caps the row at four, e.g. seven coaches show the first four.
      int count;
      if (paramList.size() > 4) {
        count = 4;
      } else {
        count = paramList.size();
      }
      LinearLayout.LayoutParams localLayoutParams;
      // A full row splits the width equally by weight; a shorter row keeps each item a quarter of
      // the screen width minus 20dp, so items stay the same size as in a full row. E.g. with a
      // 720px screen and dipToPx(20) returning 40, each item is (720 - 40) / 4 = 170px.
      if (count == 4)
      {
        localLayoutParams = new LinearLayout.LayoutParams(0, -2);
        localLayoutParams.weight = 1.0F;
      }
      else
      {
        Point localPoint = ScreenUtils.getScreenSize(this);
        localLayoutParams = new LinearLayout.LayoutParams((localPoint.x - StringUtils.dipToPx(20)) / 4, -2);
      }
      for (int j = 0; j < count; j++)
      {
        CoachEntity localCoachEntity = paramList.get(j);
        View localView = View.inflate(this, LayoutResIds.jiaxiao__view_people, null);
        localView.setLayoutParams(localLayoutParams);
        ImageView localImageView = (ImageView)localView.findViewById(ViewIds.view_people_head);
        TextView localTextView1 = (TextView)localView.findViewById(ViewIds.view_people_name);
        TextView localTextView2 = (TextView)localView.findViewById(ViewIds.view_people_desc);
        // A coach without an avatar gets the default head icon for its position instead of a
        // loaded image.
        if (StringUtils.isEmpty(localCoachEntity.getAvatar())) {
          localImageView.setImageResource(headIcons[j]);
        } else {
          ImageLoader.getInstance().displayImage(localCoachEntity.getAvatar(), localImageView, this.avatarOptions);
        }
        localTextView1.setText(localCoachEntity.getName());
        localTextView2.setText(getCoachTypeName(localCoachEntity.getType()));
        localLinearLayout.addView(localView);
        // The certification badge is revealed only for certified coaches.
        if (localCoachEntity.isCertificationStatus()) {
          localView.findViewById(ViewIds.view_people_badge).setVisibility(0);
        }
        // Each coach view gets its own listener carrying that coach.
        localView.setOnClickListener(new CoachClickListener(this, localCoachEntity));
      }
    }
  }
  
  /**
   * Lays out up to four students with the same width rule as showCoaches.
   */
  void showStudents(List<StudentEntity> paramList)
  {
    if (!StringUtils.isEmpty(paramList))
    {
      findViewById(ViewIds.school_details_youxiuxueyuan).setVisibility(0);
      LinearLayout localLinearLayout = (LinearLayout)findViewById(ViewIds.school_details_student_content);
      localLinearLayout.removeAllViews();
      int count;
      if (paramList.size() > 4) {
        count = 4;
      } else {
        count = paramList.size();
      }
      LinearLayout.LayoutParams localLayoutParams;
      if (count == 4)
      {
        localLayoutParams = new LinearLayout.LayoutParams(0, -2);
        localLayoutParams.weight = 1.0F;
      }
      else
      {
        Point localPoint = ScreenUtils.getScreenSize(this);
        localLayoutParams = new LinearLayout.LayoutParams((localPoint.x - StringUtils.dipToPx(20)) / 4, -2);
      }
      for (int j = 0; j < count; j++)
      {
        StudentEntity localStudentEntity = paramList.get(j);
        View localView = View.inflate(this, LayoutResIds.jiaxiao__view_people, null);
        // Students have no description line, so it is removed from each item.
        localView.findViewById(ViewIds.view_people_desc).setVisibility(8);
        localView.setLayoutParams(localLayoutParams);
        ImageView localImageView = (ImageView)localView.findViewById(ViewIds.view_people_head);
        TextView localTextView = (TextView)localView.findViewById(ViewIds.view_people_name);
        ImageLoader.getInstance().displayImage(localStudentEntity.getAvatar(), localImageView, this.avatarOptions);
        localTextView.setText(localStudentEntity.getNickname());
        localLinearLayout.addView(localView);
        // The listener is built from this activity alone, so a tap does not depend on which
        // student was tapped.
        localView.setOnClickListener(new StudentClickListener(this));
      }
    }
  }
  
  /**
   * Posts the list to CommentListBinder through AppConfig.post instead of building rows directly.
   */
  void showComments(List<CommentEntity> paramList)
  {
    AppConfig.post(new CommentListBinder(this, paramList));
  }
  
  /**
   * Fills the header from the intro entity passed in the intent so the screen has content before
   * the network details arrive; bindSchoolDetails later overwrites the same views.
   */
  private void bindIntroEntity()
  {
    // Without an intro entity the header stays empty until the details arrive.
    if (this.introEntity != null)
    {
      if (StringUtils.isEmpty(this.introEntity.getLogo()))
      {
        TextView localTextView = (TextView)findViewById(ViewIds.school_details_fuck_name);
        localTextView.setText(this.introEntity.getName());
        localTextView.setVisibility(0);
      }
      ImageLoader.getInstance().displayImage(this.introEntity.getLogo(), this.logoView, this.schoolLogoOptions);
      // The my-school badge depends only on CityPrefs.isCityTimestampCurrent for this school's id.
      if (CityPrefs.isCityTimestampCurrent(this.schoolId)) {
        findViewById(ViewIds.badge_my_school).setVisibility(0);
      }
      float f = this.introEntity.getScore();
      // A score of zero or below reveals the no-score notice.
      if (f <= 0.0F) {
        findViewById(ViewIds.jiaxiao_details_has_no_score).setVisibility(0);
      }
      this.schoolNameView.setText(this.introEntity.getName());
      if (this.introEntity.getCertificationStatus() == 1) {
        findViewById(ViewIds.school_details_badge).setVisibility(0);
      }
      this.ratingView.setRating(f);
      Spanned localSpanned = Html.fromHtml("<font color=#666666>学员</font>   <font color=#18b4ed>"
          + DataHelper.formatCount(this.introEntity.getStudentCount()) + "</font>");
      this.studentCountView.setText(localSpanned);
    }
  }
  
  /**
   * Each total is written only when positive; a zero leaves the layout's default text.
   */
  private void bindCounts()
  {
    if (this.schoolEntity.getCourseCount() > 0) {
      this.courseFeeView.setText("" + this.schoolEntity.getCourseCount() + "");
    }
    if (this.schoolEntity.getCoachCount() > 0) {
      this.allCoachView.setText("" + this.schoolEntity.getCoachCount() + "");
    }
    if (this.schoolEntity.getImageCount() > 0) {
      ((TextView)findViewById(ViewIds.school_details_total_image_count))
          .setText("" + this.schoolEntity.getImageCount() + "");
    }
    if (this.schoolEntity.getRealStudentCount() > 0) {
      this.allStudentView.setText("" + this.schoolEntity.getRealStudentCount() + "");
    }
  }
  
  /**
   * Most views route through this activity's onClick; the comment area gets its own
   * CommentOnClickListener. Must run after initData has found the views.
   */
  private void setListeners()
  {
    findViewById(ViewIds.school_details_view_call_phone).setOnClickListener(this);
    findViewById(ViewIds.school_details_jiaxiaohuanjing).setOnClickListener(this);
    findViewById(ViewIds.school_details_logo_root).setOnClickListener(this);
    findViewById(ViewIds.school_details_score).setOnClickListener(this);
    this.courseFeeView.setOnClickListener(this);
    this.allCoachView.setOnClickListener(this);
    this.allStudentView.setOnClickListener(this);
    this.inputPanel.getBtnSendMessage().setOnClickListener(this);
    this.inputPanel.getBtnRecommend().setOnClickListener(this);
    this.inputPanel.setCommentOnClickListener(new CommentOnClickListener(this));
  }
  
  final void openStudentActivity()
  {
    Intent localIntent = new Intent(this, StudentActivity.class);
    localIntent.putExtra("__school_id__", this.schoolId);
    localIntent.putExtra("__school_name__", this.schoolName);
    startActivity(localIntent);
  }
  
  private void openCoachActivity()
  {
    Intent localIntent = new Intent(this, CoachActivity.class);
    localIntent.putExtra("__extra_school_id__", this.schoolId);
    localIntent.putExtra("__extra_school_name__", this.schoolName);
    startActivity(localIntent);
  }
  
  /**
   * Depends on initViews having already set schoolId, schoolCode, introEntity and both API
   * clients.
   */
  @Override
  public void initData()
  {
    // All view lookups come first because setListeners and the binds below use these fields.
    this.logoView = ((ImageView)findViewById(ViewIds.school_details_logo));
    this.schoolNameView = ((TextView)findViewById(ViewIds.school_details_school_name));
    this.ratingView = ((RatingView)findViewById(ViewIds.school_details_rating_bar));
    this.studentCountView = ((TextView)findViewById(ViewIds.school_details_student_count));
    this.telView = ((TextView)findViewById(ViewIds.school_details_tel));
    this.addressView = ((TextView)findViewById(ViewIds.school_details_location));
    this.scorePanel = ((ScorePanel)findViewById(ViewIds.school_info_score_panel));
    this.feeContent = ((LinearLayout)findViewById(ViewIds.school_details_fee_content));
    this.courseFeeView = ((TextView)findViewById(ViewIds.school_details_all_subject_fee));
    this.allCoachView = ((TextView)findViewById(ViewIds.school_details_all_coach));
    this.allStudentView = ((TextView)findViewById(ViewIds.school_details_all_student));
    this.inputPanel = ((InputPanel)findViewById(ViewIds.school_details_input_panel));
    this.shareView = ((CommonShareView)findViewById(ViewIds.school_details_share_view));
    this.shareView.setShareEvent(new String[] { "",
        "",
        "",
        "" });
    this.shareView.setShareKey("");
    // Runs before the requests start so the views already respond to clicks when data arrives.
    setListeners();
    // Draws the intent-supplied intro at once, before any request returns.
    bindIntroEntity();
    // The details request is keyed by the numeric id, and its callback delivers the school
    // details.
    this.courseApi.fetchTimeAsync(this.schoolId, new SchoolDetailsCallback(this));
    // Comments are requested with the id in string form, as in submitComment.
    this.examApi.sendStatusAsync(0, "" + this.schoolId, 1, false, 3, new CommentListCallback(this));
    // This request uses the school code read from the intent, which may be null if the extra is
    // absent.
    this.courseApi.fetchTextAsync(this.schoolCode, new SchoolTextCallback(this));
  }
  
  @Override
  public String getStatName()
  {
    return "";
  }
  
  /**
   * Reads the intent extras and builds the API clients and image options that initData relies on.
   */
  @Override
  public void initViews()
  {
    // A missing id extra yields 0, which is then used in every request.
    this.schoolId = getIntent().getLongExtra("__school_extra_id__", 0L);
    this.schoolCode = getIntent().getStringExtra("__school_extra_code__");
    // A missing entity extra yields null, which bindIntroEntity skips.
    this.introEntity = ((SchoolIntroEntity)getIntent().getSerializableExtra("__school_extra_entity__"));
    centerTitleContainer();
    setTitleText("");
    showRightImageButton();
    // The API clients are created here, so any request made before initViews would hit null.
    this.courseApi = new RemoteCourseApi();
    this.examApi = new RemoteExamApi();
    // School logos: cached in memory and on disk, decoded as RGB_565, which uses half the memory
    // of ARGB_8888, and drawn with corner radius 5.
    this.schoolLogoOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageOnLoading(DrawableIds.jiaxiao__image_loading)
        .showImageForEmptyUri(DrawableIds.jiaxiao__bg_school_logo)
        .showImageOnFail(DrawableIds.jiaxiao__bg_school_logo)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(new RoundedBitmapDisplayer(5)).build();
    // Avatars use the default head image for loading, empty URLs and failures, with corner radius
    // 100.
    this.avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageOnLoading(DrawableIds.jiaxiao__ic_default_head)
        .showImageForEmptyUri(DrawableIds.jiaxiao__ic_default_head)
        .showImageOnFail(DrawableIds.jiaxiao__ic_default_head)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(new RoundedBitmapDisplayer(100)).build();
    // Gallery images use the loading drawable in every state and have no rounded corners.
    this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageOnLoading(DrawableIds.jiaxiao__image_loading)
        .showImageForEmptyUri(DrawableIds.jiaxiao__image_loading)
        .showImageOnFail(DrawableIds.jiaxiao__image_loading)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
  }
  
  /**
   * While the input panel has focus, Back only resets the panel; a second Back leaves the screen.
   */
  @Override
  public void onBackPressed()
  {
    if (this.inputPanel.hasInputFocus()) {
      this.inputPanel.reset(true);
    } else {
      super.onBackPressed();
    }
  }
  
  /**
   * Routes every click registered with this activity by view id, tracking most of them.
   */
  @Override
  public void onClick(View paramView)
  {
    int i = paramView.getId();
    // The right title button opens the share dialog.
    if (i == ViewIds.ibtn_right)
    {
      ShareManager.getInstance().showShareDialog("", null, null);
      DataHelper.trackEvent("");
    }
    else
    {
      // The title's left button behaves like Back: it first clears input focus before handing off.
      if (paramView == this.leftButton)
      {
        if (this.inputPanel.hasInputFocus()) {
          this.inputPanel.reset(true);
        } else {
          super.onClick(paramView);
        }
      }
      else if (i == ViewIds.school_details_view_call_phone)
      {
        showCallPhoneDialog();
        DataHelper.trackEvent("");
      }
      else if (i == ViewIds.school_details_score)
      {
        openCommentActivity();
        DataHelper.trackEvent("");
      }
      else if (i == ViewIds.school_details_all_comment)
      {
        openCommentActivity();
        DataHelper.trackEvent("");
      }
      else if (i == ViewIds.school_details_btn_look_more)
      {
        Intent localIntent = new Intent(this, SchoolIntroActivity.class);
        localIntent.putExtra("extra_web_data", this.schoolEntity.getIntroduction());
        localIntent.putExtra("__school_name__", this.schoolEntity.getName());
        startActivity(localIntent);
        DataHelper.trackEvent("");
      }
      else if ((i != ViewIds.school_details_jiaxiaohuanjing) && (i != ViewIds.school_details_logo_root))
      {
        if (i == ViewIds.school_details_all_subject_fee)
        {
          Intent localIntent = new Intent(this, SchoolCourseActivity.class);
          localIntent.putExtra("__extra_school_id__", this.schoolId);
          localIntent.putExtra("__extra_school_name__", this.schoolName);
          localIntent.putExtra("__extra_is_cooperator_school__", this.cooperator);
          localIntent.putExtra("__extra_phone_number__", this.phoneNumber);
          startActivity(localIntent);
          DataHelper.trackEvent("");
        }
        else if (i == ViewIds.school_details_all_coach)
        {
          openCoachActivity();
          DataHelper.trackEvent("");
        }
        else if (i == ViewIds.school_details_all_student)
        {
          openStudentActivity();
        }
        else if (i == ViewIds.view_input_panel_btn_send)
        {
          submitComment();
        }
        else if (i == ViewIds.view_input_panel_btn_recommend)
        {
          ShareManager.getInstance().showShareDialog("", null, null);
          DataHelper.trackEvent("");
        }
        else
        {
          // Ids this method does not handle fall through to the base class.
          super.onClick(paramView);
        }
      }
      else if (this.hasImages)
      {
        // Gallery and logo taps open the image waterfall only when the school has images;
        // otherwise the tap does nothing.
        openWaterfall();
        DataHelper.trackEvent("");
      }
    }
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Only sets the layout here; view lookups and binding happen in initViews and initData.
    setContentView(LayoutResIds.jiaxiao__activity_school_details);
  }
}
