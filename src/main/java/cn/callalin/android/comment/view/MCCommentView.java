/*
 * Comment list widget: a vertical layout with a title bar above a list. The list's header switches
 * among content, recommended-comment pager, no-network, empty and loading states, and its footer
 * holds load-more and "all" controls. initialize starts the first page on a background thread.
 * When a page arrives, onCommentsLoaded merges it into comments, fills the shared remark cache,
 * rebuilds the recommended pager and its dots, and updates the title count and footer. Paging
 * state lives in lastOffset, lastCommentId, commentCount and allLoaded, shared with the helper
 * listeners and tasks built on this instance.
 */
package cn.callalin.android.comment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.comment.AnimRes;
import cn.callalin.android.comment.ColorRes;
import cn.callalin.android.comment.DrawableIds;
import cn.callalin.android.comment.LayoutResources;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.util.TimeUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App点评列表View
 *
 */
public class MCCommentView extends LinearLayout implements
		ViewPager.OnPageChangeListener, View.OnTouchListener,
		AdapterView.OnItemClickListener {
	/**
	 * Bounds applied by setLimit: a size of 0 or less becomes 1, and anything above 25 becomes 25.
	 */
	private static int MIN_LIMIT = 1;
	private static int MAX_LIMIT = 25;
	ImageLoadingListener imageLoadListener = new McImageFadeInListener();
	private ImageView loadMoreLoading;

	Handler handler = new Handler();

	ImageLoader imageLoader = ImageLoader.getInstance();

	private TextView titleText;
	/** 标题view */
	private View titleView;

	private ViewSwitcher headerSwitcher;

	private TextView noNetTip;
	private TextView noDataTip;

	/** 评论列表 */
	NestedScrollListView listView;

	/**
	 * Static, so remark lists merged from every loaded page are shared by all instances; putAll
	 * from each page's remark map replaces lists for keys already present.
	 */
	public static Map<Integer, List<RemarkEntity>> remarkCache = new HashMap<Integer, List<RemarkEntity>>();
	/** loading动画 */
	private AnimationSet loadingAnimation;

	boolean canComment;

	boolean anonymity;
	/** 日夜间用 */
	boolean nightMode;

	/** 评论列表适配器 */
	private CommentListAdapter commentAdapter;

	/** 推荐频道头 */
	private View headerView;
	/** 推荐ViewPage */
	private ViewPager recommendPager;
	/** 推荐布局 */
	private LinearLayout recommendLayout;
	/** 推荐适配器 */
	private CommentPagerAdapter recommendAdapter;
	/**小圆点指示栏**/
	private LinearLayout dotsLayout;

	/** 指示指队列 */
	private ImageView[] dots;

	/** 当前页索引 */
	private int currentPage;

	/** 脚部 */
	LinearLayout footer;

	/** switcher，显示‘全部’按钮或loadmore进度 */
	private ViewSwitcher footerSwitcher;

	/** 全部按钮 */
	private View allButton;

	/** 加载更多文字 */
	private TextView loadMoreText;
	/** 显示loading进度 */
	private LinearLayout loadMoreButton;

	/** 后台数据缓存列表 */
	List<CommentEntity> comments = new ArrayList<CommentEntity>();
	/** 推荐评论 */
	List<CommentEntity> recommendComments;
	/** 推荐view */
	private List<View> recommendViews = new ArrayList<View>(5);

	/** 头像显示配置 */
	DisplayImageOptions headOptions;

	/** 总评论条数 */
	private int commentCount = 0;

	/** 上次请求的起始位置 */
	private int lastOffset = -1;
	/** 限制条数 */
	int limit = 25;
	boolean forceNet = false;

	/** 最后一条评论的Id，用于翻页 */
	int lastCommentId;

	/** 地点token */
	String placeToken;

	private int style = 1;

	/** Switch */
	boolean enabled = true;

	/** 是否加载中 */
	boolean loading;

	/** 是否已加载全部 */
	boolean allLoaded;
	
	/** 每次加载数 */
	private int onceLoadCount;
	
	/** 是否初始化过 */
	private boolean initialized = false;
	
	/** 话题 */
	String topic;
	private String topicBackup;
	/** 是否显示消息提示 */
	boolean showToast;

	private float downX;
	private float downY;
	String title = "用户点评";
	public MCCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public MCCommentView(Context context) {
		super(context);
		init(context);
	}
	/**
	 * Children are built in display order. The title is added first so it sits above the list, and
	 * the header and footer are attached before setAdapter, an order older Android list views
	 * require.
	 */
	private void init(Context context) {
		setOrientation(VERTICAL);
		initTitle();

		// 加载动画
		loadingAnimation = (AnimationSet) AnimationUtils.loadAnimation(context,
				AnimRes.circle_loading);

		// 初始化ListView
		listView = new NestedScrollListView(context);
		listView.setLayoutParams(new LayoutParams(-1, -1));
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setOverscrollHeader(this.getResources().getDrawable(
				DrawableIds.loading01));
		initHeader();
		initFooter();
		commentAdapter = new CommentListAdapter(this);
		listView.setAdapter(commentAdapter);
		// Head images get a 10-pixel rounded corner, or 100 in debug builds; loading, empty URLs
		// and failures all show the default head drawable, and results are cached in memory and on
		// disk.
		int cornerSize = 10;
		if (ApiConfig.isDebug()) {
			cornerSize = 100;
		}
		this.headOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableIds.ic_default_head)
				.showImageForEmptyUri(DrawableIds.ic_default_head)
				.showImageOnFail(DrawableIds.ic_default_head).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(cornerSize)).build();
		listView.setOnItemClickListener(this);
		this.setDrawingCacheEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setOnScrollListener(new CommentScrollListener(this));
		this.addView(listView);
		
	}
	
	/**
	 * Starts one page request on a new thread. A request whose offset equals lastOffset returns at
	 * once; the very first load passes because lastOffset starts at -1.
	 */
	void loadComments(boolean first, int offset, int limit) {
		if (offset == lastOffset) {
			return;
		}
		// Set here and cleared at the top of onCommentsLoaded.
		loading = true;
		
		// The loading state is shown only while nothing is listed yet, so paging keeps the current
		// rows visible.
		if (StringUtils.isEmpty(comments)) {
			showLoading();
		}
		// While the total is still unknown, the title reads like 用户点评（loading..） with the status
		// in red.
		if (commentCount==0&&titleText!=null) {
			titleText.setText(Html.fromHtml(title
					+ "（<font color=#ff0000>loading..</font>）"));
			if (commentAdapter != null) {
				commentAdapter.notifyDataSetChanged();
			}
		}

		// first is handed to the task as its last argument, so the result handler knows whether to
		// replace or append.
		new Thread(new LoadMcCommentTask(this, offset, limit, first)).start();
	}

	/**
	 * Applies one page result. A null pageData means the request failed: the header shows
	 * no-network or empty only when nothing is listed, so earlier rows stay on screen. Otherwise
	 * the total, recommendations, rows and footer are updated in that order.
	 */
	final void onCommentsLoaded(boolean first, CommentPageData pageData) {
		loading = false;
		showContent();
		// The footer collapses through a negative top padding equal to its measured height; later
		// steps reopen it only when more comments remain.
		footer.setPadding(0, -footerHeight, 0, 0);
		if (pageData == null) {
			if (!StringUtils.isNetworkAvailable()) {
				if (showToast) {
					Toast.makeText(getContext(), "网络不给力，请检查网络连接。",
							Toast.LENGTH_SHORT).show();
				}
				if (StringUtils.isEmpty(comments)) {
					showNoNet();
				}
			} else {
				// 网络正常
				if (StringUtils.isEmpty(comments)) {
					showEmpty();
					if (titleText != null) {
						titleText.setText(Html.fromHtml(title
								+ "（<font color=#ff0000>0</font>）"));
						notifyCommentChanged();
					}
				}
			}
			if (commentCount <= comments.size()) {
				footer.setPadding(0, -footerHeight, 0, 0);
			}
		} else {
			// A total of 0 or less leaves the previous commentCount untouched.
			if (pageData.getTotal() > 0) {
				commentCount = pageData.getTotal();
			}
			List<CommentEntity> recommends = pageData.getJingHuaComments();
			// Recommendations are built only on API 11 and up, matching setLayerType in
			// buildRecommendViews. A page without them hides the pager only when no views were
			// ever built; otherwise the earlier set stays shown.
			if (StringUtils.isNotEmpty(recommends) && Build.VERSION.SDK_INT >= 11) {
				this.recommendComments = recommends;
				buildRecommendViews(0);
				buildDots();
				showRecommend();
			} else if (this.recommendLayout != null
					&& StringUtils.isEmpty(this.recommendViews)) {
				this.recommendLayout.setVisibility(View.GONE);
			} else {
				showRecommend();
			}
			List<CommentEntity> newComments = pageData.getComments();
			if (StringUtils.isNotEmpty(newComments)) {
				// Fires only for pages that carry at least one comment.
				if(onLoadFinishListener != null){
					onLoadFinishListener.onLoadFinished();
				}
				Map<Integer, List<RemarkEntity>> remarkMap = pageData
						.getRemarkMap();
				if (!StringUtils.isEmpty(remarkMap)) {
					remarkCache.putAll(remarkMap);
				}
				// lastOffset takes the old lastCommentId before that moves to the page's last
				// comment. For example, a previous last id of 120 and a page ending at id 95 give
				// lastOffset 120 and lastCommentId 95, so a repeat call for offset 120 is dropped.
				lastOffset = lastCommentId;
				lastCommentId = newComments.get(newComments.size() - 1).getCommentId();
				// Only a first load replaces the list; later pages are appended.
				if(first){
					comments.clear();
					// A first load resets the paging guard to 0 and clears allLoaded, so paging
					// restarts from the new list.
					lastOffset = 0;
					allLoaded = false;
				}
				comments.addAll(newComments);
				if (commentAdapter == null) {
					commentAdapter = new CommentListAdapter(this);
					listView.setAdapter(commentAdapter);
					updateTitle();
				} else {
					notifyCommentChanged();
					updateTitle();
				}
			} else {
				if(titleText!=null){
					titleText.setText(Html.fromHtml(title
							+ "（<font color=#ff0000>0</font>）"));
					notifyCommentChanged();
				}
			}
			// The footer and allLoaded follow the total. With commentCount 60 and 25 rows, the
			// footer shows and allLoaded is false; at 60 rows it hides and allLoaded becomes true.
			int newCommentSize = comments.size();
			if (newCommentSize <= 0) {
				if (!StringUtils.isNetworkAvailable()) {
					// 网络异常
					showNoNet();
				} else {
					// 网络正常
					showEmpty();
				}
			} else if (commentCount > newCommentSize) {
				footer.setPadding(0, 0, 0, 0);
				allLoaded = false;
			} else {
				footer.setPadding(0, -footerHeight, 0, 0);
				allLoaded = true;
			}
		}
	}

	/**
	 * 测量子控件的大小
	 */
	private void measureView(View child) {
		// Measures a view that has no parent yet, so its height is known. Width follows its layout
		// width against an unspecified parent size. Height is exact only for a positive fixed
		// height, otherwise unspecified so the view reports its natural height.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(-1, -2);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Measured once in initFooter and reused as the negative top padding that collapses the
	 * footer.
	 */
	private int footerHeight;

	private void notifyCommentChanged() {
		if (commentAdapter != null) {
			commentAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 构建推荐评论view
	 * @param bgColor 背景色，0表示不设置
	 */
	private void buildRecommendViews(int bgColor) {
		// Rebuilds one inflated row per recommended comment and a fresh pager adapter. Old views
		// are dropped and the old adapter released first, so pages never mix with a previous set.
		int size = recommendComments.size();
		if (recommendViews.size() > 0) {
			recommendViews.clear();
			if (recommendAdapter != null) {
				recommendAdapter.release();
				recommendAdapter = null;
			}
		}
		for (int i = 0; i < size; i++) {
			CommentEntity entity = recommendComments.get(i);
			View view = View.inflate(getContext(), LayoutResources.item_list_comment_baodian, null);
      // Draws each page with a software layer on API 11 and up, where setLayerType exists.
      if (Build.VERSION.SDK_INT > 10) {
          view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
			TextView messageText = (TextView) view
					.findViewById(ViewIds.item_comment_msg);
			ImageView headImage = (ImageView) view
					.findViewById(ViewIds.item_comment_head);
			TextView nicknameText = (TextView) view
					.findViewById(ViewIds.item_comment_nickname);
			TextView timeText = (TextView) view
					.findViewById(ViewIds.item_comment_time);
			ImageView recommendImage = (ImageView) view
					.findViewById(ViewIds.item_comment_iv_recommend);
			if (!ApiConfig.isEnabled()) { //未启用点评功能
				view.findViewById(ViewIds.item_comment_iv_remark).setVisibility(
						View.GONE);
			}
			if (nightMode) {
				nicknameText.setTextColor(this.getResources().getColor(
						ColorRes.common_text_color_night));
				messageText.setTextColor(this.getResources().getColor(
						ColorRes.common_text_color_night));
				timeText.setTextColor(this.getResources().getColor(
						ColorRes.time_text_color_night));
				view.setBackgroundResource(ColorRes.bg_category_night);
			} else {
				nicknameText.setTextColor(this.getResources().getColor(
						ColorRes.common_text_color_day));
				messageText.setTextColor(this.getResources().getColor(
						ColorRes.common_text_color_day));
				timeText.setTextColor(this.getResources().getColor(
						ColorRes.time_text_color_day));
				view.setBackgroundResource(ColorRes.bg_category_day);
			}
			recommendImage.setVisibility(View.VISIBLE);
			messageText.setText(entity.getContent());
			String tmpNickName = entity.getNickName();
			if (StringUtils.isEmpty(tmpNickName)) {
				tmpNickName = "匿名用户";
			}
			nicknameText.setText(tmpNickName);
			
			timeText.setText(TimeUtils.formatTime(entity.getSendTime()));
			ImageLoader.getInstance().displayImage(entity.getHeadUrl(),
					headImage, headOptions, imageLoadListener);
			view.findViewById(ViewIds.image_line).setVisibility(View.GONE);//去掉分割线
			// A bgColor of 0 keeps the day or night background chosen above.
			if (bgColor!=0) {
				view.setBackgroundColor(bgColor);
			}
			recommendViews.add(view);
		}
		recommendAdapter = new CommentPagerAdapter(this, recommendViews);
		recommendPager.setAdapter(recommendAdapter);
	}

	
	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		// Added to this layout before the list, so the title stays above it; its button is handled
		// by EditCommentClickListener.
		titleView = View.inflate(getContext(), LayoutResources.view_comment_title, null);
		titleText = (TextView) titleView.findViewById(ViewIds.view_comment_title);
		// 标题按钮
		titleView.findViewById(ViewIds.comment_title_btn).setOnClickListener(new EditCommentClickListener(this));
		addView(titleView);
	}

	private void updateTitle() {
		if (titleText != null) {
			// For example, title 用户点评 and commentCount 12 render 用户点评（12） with the count in red.
			titleText.setText(Html.fromHtml(title + "（<font color=#ff0000>" + commentCount + "</font>）"));
		}
	}

	/**
	 * 显示没数据文字
	 */
	private void showEmpty() {
		// Header switcher children by index: 0 content, 1 recommendations, 2 no network, 3 empty,
		// 4 loading. The header layout must keep this order, since an index past the last child
		// falls back to 0.
		headerSwitcher.setDisplayedChild(3);
	}

	/**
	 * 显示评论 
	 */
	private void showContent() {
		headerSwitcher.setDisplayedChild(0);
	}

	/**
	 * 没网络
	 */
	private void showNoNet() {
		headerSwitcher.setDisplayedChild(2);
	}

	/**
	 * 显示推荐
	 */
	private void showRecommend() {
		headerSwitcher.setDisplayedChild(1);
	}

	/**
	 * loading...
	 */
	private void showLoading() {
		headerSwitcher.setDisplayedChild(4);
	}

	/**
	 * header，推荐栏资源配置
	 */
	@SuppressWarnings("deprecation")
	private void initHeader() {
		headerView = View.inflate(getContext(),LayoutResources.view_comment_header,null);
		headerSwitcher = (ViewSwitcher)headerView.findViewById(ViewIds.view_comment_header_swithcer);
		recommendLayout = (LinearLayout) headerView.findViewById(ViewIds.recommend);
		recommendPager = (ViewPager) headerView.findViewById(ViewIds.view_comment_vp_jinghua);
		dotsLayout = (LinearLayout) headerView.findViewById(ViewIds.view_comment_header_dots);
    
		noNetTip = (TextView) headerView.findViewById(ViewIds.header_tip_no_net_fuck);
		noDataTip = (TextView) headerView.findViewById(ViewIds.view_comment_header_no_data);
		
		/** 加载动画 */
		ImageView loadingImage = (ImageView) headerView.findViewById(ViewIds.loading);
		loadingImage.startAnimation(loadingAnimation);
		recommendPager.setOnPageChangeListener(this);
		// Added as a non-selectable header, so the list reports it with a negative id and
		// onItemClick skips it. The pager reports page changes to this view, which moves the dots.
		listView.addHeaderView(headerView,null,false);
    setFadingEdgeLength(0);
	}

	/**
	 * footer，提示或全部评论按钮
	 */
	private void initFooter() {
		// Inflates the footer, starts its load-more spinner and sends retries to
		// RetryClickListener. It is measured and collapsed before being added, so it starts
		// hidden.
		footer = (LinearLayout) View.inflate(getContext(), LayoutResources.view_comment_footer, null);
		footerSwitcher = (ViewSwitcher) footer.findViewById(ViewIds.footer_switcher);
		allButton = footer.findViewById(ViewIds.btn_all);
		loadMoreText = (TextView) footer.findViewById(ViewIds.comment_footer_loadmore_text);
		loadMoreButton = (LinearLayout) footer.findViewById(ViewIds.view_comment_btn_loadmore);
		loadMoreLoading = (ImageView) footer.findViewById(ViewIds.view_comment_loading);

		startLoadingAnimation();

		loadMoreButton.setOnClickListener(new RetryClickListener(this));

		measureView(footer);
		footerHeight = footer.getMeasuredHeight();
		footer.setPadding(0, -footerHeight, 0, 0);
		
		listView.addFooterView(footer);
	}

	/**
	 * The footer image's background must be an AnimationDrawable or null for this cast; null
	 * backgrounds just skip the start.
	 */
	final void startLoadingAnimation() {
		if (loadMoreLoading != null) {
			loadMoreLoading.setVisibility(View.VISIBLE);
			AnimationDrawable ad = (AnimationDrawable) loadMoreLoading.getBackground();
			if (ad != null) {
				ad.start();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		// Acts only when remarks are enabled. Header and footer rows carry a negative id and are
		// skipped. position counts the one header, so position 1 maps to comments.get(0). Type 1
		// marks a list tap, versus 0 from CommentClickListener.
		if(ApiConfig.isEnabled() ){ //开启点评功能
			if(id>=0){//排除头尾视图
				Intent intent = new Intent(this.getContext(),RemarkActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("comment_entity",(CommentEntity)comments.get(position-1));
				intent.putExtra("type", 1);
				this.getContext().startActivity(intent);
			}
		}
	}

	/**
	 * 设置指示点
	 */
	private void buildDots() {
		// One dot per recommended view, with only the first enabled, matching a pager reset to
		// page 0. At least one view must exist, since dots[0] is enabled unconditionally.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int size = recommendViews.size();
		dots = new ImageView[size];
		if(dotsLayout != null){
			dotsLayout.removeAllViews();
		}
		ImageView image;
		for (int i = 0; i < size; i++) {
			image = new ImageView(getContext());
			image.setLayoutParams(mParams);
			image.setPadding(10, 2, 10, 2);
			image.setImageResource(DrawableIds.cv_indicator);
			dots[i] = image;
			image.setEnabled(false);
			image.setTag(Integer.valueOf(i));
			dotsLayout.addView(image);
		}
		dots[0].setEnabled(true);
		currentPage = 0;
	}

	/**
	 * 隐藏标题
	 */
	public void hideTitle() {
		if (titleView != null) {
			titleView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

		// Enables the newly selected dot, disables the one for the page being left, then records
		// the new page.
		dots[arg0].setEnabled(true);
		dots[currentPage].setEnabled(false);
		currentPage = arg0;
	}

	/**
	 * 隐藏键盘
	 * @param view v
	 */
	protected void hideKeyboard(View view) {
		// Hides the soft keyboard for the given view's window, only when the input method manager
		// reports active.
		InputMethodManager immh = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen = immh.isActive();
		if (isOpen) {
			immh.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * 增加一条点评到头部
	 * @param entity 评论
	 */
	public void addComment(CommentEntity entity) {
		// Prepends a newly sent comment and bumps the total. The header leaves the empty or
		// no-network state for recommendations or plain content. When the list was empty,
		// lastCommentId takes the new comment's id so paging has an anchor.
		if (StringUtils.isNotEmpty(recommendComments)) {
			showRecommend();
		} else {
			showContent();
		}
		if (StringUtils.isEmpty(comments)) {
			lastCommentId = entity.getCommentId();
		}
		comments.add(0, entity);
		commentCount++;
		notifyCommentChanged();
		updateTitle();
	}

	/**
	 * Runs once; later calls are logged and ignored. It throws when placeToken or topic is empty,
	 * and it starts the first page with the current limit, so setLimit affects that page only if
	 * called first.
	 */
	public void initialize(String title, String placeToken,String topic)throws Exception {
		if (initialized) {
			Log.w("MCCommentView", "initialize(..)只可调用一次，本次调用被吃掉。");
			return;
		}
		if (StringUtils.isEmpty(placeToken)||StringUtils.isEmpty(topic)) {
			throw new Exception("palceToken or topic must be not null");
		}
		this.title=title;
		this.placeToken = placeToken;
		this.topic = topic;
		this.topicBackup=topic;
		initialized = true;
		loadComments(true, 0, this.limit);
	}

	/**
	 * 发布评论
	 * @param content 发布点评的内容
	 */
	public void sendComment(String content,int[] namedUserIds, OnSendListener listener) {
		// Rejects empty text, and text over 140 characters (for example 141), with a toast. Valid
		// content is posted from a new thread through SendMcCommentTask, which receives the
		// listener.
		if (StringUtils.isEmpty(content)) {
			Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
		} else if (content.length() > 140) {
			Toast.makeText(getContext(), "评论内容超过最大长度限制", Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new SendMcCommentTask(this, content,namedUserIds, listener)).start();
		}
	}

	/**
	 * 是否可用
	 * @param b 是否可用
	 */
	public void setCommentEnabled(boolean b) {
		this.canComment = b;
	}

	/**
	 * 内部ListView的滚动
	 */
	public void scrollToTop() {
		if (listView != null) {
			listView.scrollTo(0, 0);
		}
	}

	/**
	 * Counts loaded rows, not the server total kept in commentCount.
	 */
	public int getCommentCount() {
		return comments.size();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepts, so children always receive their touch events.
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Lets the recommended pager own horizontal swipes. On down with more than one page, the
		// parent is told not to intercept; a vertical move of 15 dp or more hands control back,
		// and up releases it. recommendAdapter must exist by the first down event. Returning false
		// lets the event continue.
		float mfingerX = event.getX();
		float mfingerY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = mfingerX;
			downY = mfingerY;
			if (recommendAdapter.getCount() > 1) {
				recommendPager.getParent().requestDisallowInterceptTouchEvent(
						true);
			}
			break;
		case MotionEvent.ACTION_UP:
			recommendPager.getParent()
					.requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			float h = Math.abs(downY - mfingerY);
			if (h >= StringUtils.dipToPx(15)) {
				recommendPager.getParent().requestDisallowInterceptTouchEvent(
						false);
			}
			break;
		}
		return false;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Releases any earlier disallow request, so the parent can intercept again.
		this.getParent().requestDisallowInterceptTouchEvent(false);
		Logger.info("MCCommentView","onTouchEvent");
		return super.onTouchEvent(event);
	}

	/**
	 * 底部全部按钮事件
	 * @param l l
	 */
	public void setAllButtonOnclickListener(OnClickListener l) {
		if (l != null && allButton != null) {
			allButton.setOnClickListener(l);
		}
	}

	/** 是否匿名，默认false */
	public void setAnonymity(boolean anonymity) {
		this.anonymity = anonymity;
	}

	/** 是否由内部的ListView控制滑动 */
	public void setCommentListViewHandleScroll(boolean internalHandleScroll) {
		if (listView != null) {
			listView.setHandleScroll(internalHandleScroll);
		}
	}
	
	/**
	 * List是否拦截横向滑动
	 * @param commentListViewInterceptHorizontalTouchEvent true设置不拦截false相反
	 */
	public void setCommentListViewInterceptHorizontalTouchEvent(boolean commentListViewInterceptHorizontalTouchEvent) {
		if (listView != null) {
			// The list receives the negation: passing true calls
			// setParentViewCanScrollHorizontal(false).
			listView.setParentViewCanScrollHorizontal(!commentListViewInterceptHorizontalTouchEvent);
		}
	}
	
	/** 每次加载条数 */
	public void setLimit(int l) {
		// Clamps to 1..25: 0 or -3 become 1, and 40 becomes 25.
		if (l <= 0) {
			l = MIN_LIMIT;
		}
		this.limit = (l > MAX_LIMIT ? MAX_LIMIT : l);
	}

	/**
	 * 加载完数据的监听事件
	 */
	private OnLoadFinishListener onLoadFinishListener;
	public void setOnLoadFinishListener(OnLoadFinishListener listener){
		this.onLoadFinishListener = listener;
	}
	
	/** 每次加载条数 */
	public void setOnceLoadCount(int onceLoadCount) {
		// Values of 0 or less become 1.
		this.onceLoadCount = onceLoadCount <= 0 ? 1 : onceLoadCount;
	}

	/** 显示toast消息 */
	public void setShowMessageToast(boolean showToast) {
		this.showToast = showToast;
	}

	/**
	 * 是否显示标题按钮
	 * @param showEdit 是否显示
	 */
	public void setShowTitleButton(boolean showEdit) {
		if (showEdit) {
			titleView.findViewById(ViewIds.comment_title_btn).setVisibility(
					View.VISIBLE);
		} else {
			titleView.findViewById(ViewIds.comment_title_btn).setVisibility(
					View.GONE);
		}
	}
	
	/** 设置风格 */
	public void setStyle(int style) throws Exception {
		// Accepts only 1 or 0. Setting a style also switches the footer to its child 1, the "all"
		// state.
		if (style != 1 && style != 0) {
			throw new Exception("style must be STYLE_SCROLL or STYLE_STATIC");
		}
		this.style = style;
		listView.setStyle(style);
		footerSwitcher.setDisplayedChild(1); //显示‘全部’状态
	}
	
	/** 设置标题 */
	public void setTitle(String title) {
		// Empty titles are ignored, so the previous title (by default 用户点评) stays.
		if (!StringUtils.isEmpty(title)) {
			this.title = title;
		}
	}
}
