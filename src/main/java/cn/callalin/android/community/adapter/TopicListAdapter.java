/*
 * Binds TopicSummaryData rows in one of two list styles, chosen by the layout resource: the
 * highlights layout (jinghua_list_item) or the board topic layout. getView inflates each row once,
 * caches its views in a TopicViewHolder and attaches one set of click listeners to it. On every
 * bind it rewrites each clickable view's tag with the row position, so those listeners find the
 * current topic through the package-visible items list. The listeners call back into this adapter
 * for trackEvent, sendZanRequest, the two handler fields and the shared heartView used by the like
 * animation.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.api.ZanRecordApi;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.view.TopicImageGridView;
import cn.callalin.android.community.view.ZanImageListPanelView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Date;
import java.util.List;

public class TopicListAdapter<T extends TopicSummaryData> extends DataListAdapter<T> {

    /**
     * Built once, on first use, by defaultDisplayOptions and shared by all instances.
     */
    private static DisplayImageOptions displayOptions;

    ZanRecordApi api = new ZanRecordApi();

    TopicSummaryActionListener actionHandler;
    /**
     * Package-visible so CommentClickListener can pass it the tapped topic.
     */
    TopicSummaryListener commentHandler;
    /**
     * One heart image per adapter, reused for every like animation. ZanAnimationClickListener
     * detaches it from any earlier parent before adding it to the window's decor view, because a
     * view can have only one parent.
     */
    ImageView heartView;

    /**
     * Chooses the inflated layout and, through isJinghuaList, the list style.
     */
    private int layoutRes;

    /**
     * Only the value 1 is tested: in the board style it makes rows show publish time instead of
     * last reply time.
     */
    private int listType;

    public TopicListAdapter(TopicSummaryActionListener actionHandler,
                            TopicSummaryListener commentHandler,
                            int listType) {
        // Defaults to topic_list_item, which gives the board style.
        this(actionHandler, commentHandler, LayoutRes.topic_list_item, listType);
    }

    public TopicListAdapter(TopicSummaryActionListener actionHandler,
                            TopicSummaryListener commentHandler,
                            int layoutRes,
                            int listType) {
        super();
        this.actionHandler = actionHandler;
        this.commentHandler = commentHandler;
        this.layoutRes = layoutRes;
        this.listType = listType;
        heartView = new ImageView(AppConfig.getApplication());
    }

    /**
     * Wraps the topic in a ZanTask and passes it to AppConfig.execute.
     */
    void sendZanRequest(TopicSummaryData topic) {
        AppConfig.execute(new ZanTask(this, topic));
    }

    /**
     * Lazily builds and caches the options for round avatars: memory and disk caching, a
     * RoundedBitmapDisplayer with a 100-pixel corner radius, and the zan_user drawable shown while
     * loading.
     */
    public static DisplayImageOptions defaultDisplayOptions() {
        if (displayOptions == null) {
            final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.displayer(new RoundedBitmapDisplayer(100));
            builder.showImageOnLoading(Drawable2.zan_user);
            displayOptions = builder.build();
        }

        return displayOptions;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Read before the holder branch because the like listener created for a new view captures
        // this topic.
        TopicSummaryData topic = (TopicSummaryData) getItem(position);
        TopicViewHolder holder;
        if (view == null) {
            view = View.inflate(AppConfig.getApplication(), layoutRes, null);
            holder = new TopicViewHolder();
            holder.avatarView = (ImageView) view.findViewById(ViewIds.avatar_image_view);
            holder.nameView = (TextView) view.findViewById(ViewIds.publish_name_tv);
            holder.timeView = (TextView) view.findViewById(ViewIds.publish_time_tv);

            // 帖子标题
            holder.titleView = (TextView) view.findViewById(ViewIds.topic_title_tv);
            holder.descView = (TextView) view.findViewById(ViewIds.topic_desc_tv);
            holder.categoryView = (TextView) view.findViewById(ViewIds.category_tv);
            holder.titleTagView = (TextView) view.findViewById(ViewIds.topic_title_tag);
            holder.manageView = (TextView) view.findViewById(ViewIds.manage_tv);
            holder.zanableView = (TextView) view.findViewById(ViewIds.zanable_tv);
            holder.zanableImage = (ImageView) view.findViewById(ViewIds.iv_zanabkle);

            holder.commentView = (TextView) view.findViewById(ViewIds.comment_tv);
            holder.topicGridView = (TopicImageGridView) view.findViewById(ViewIds.top_image_grid_view);
            holder.jingHuaTagImage = (ImageView) view.findViewById(ViewIds.jing_hua_tag_imgv);
            holder.meiTuTagImage = (ImageView) view.findViewById(ViewIds.mei_tu_tag_imgv);
            holder.zanPanelView = (ZanImageListPanelView) view.findViewById(ViewIds.zan_image_list_layout);

            // banZhuTagView is looked up only for the board style and is used only in the board
            // branch below. The two checks must stay in step, or the highlights style would reach
            // a null view.
            if (!isJinghuaList()) {// 版块内的帖子列表 加版主标签的处理
                holder.banZhuTagView = (TextView) view.findViewById(ViewIds.tv_ban_zhu_tag);
                holder.topicGridView.setEventText("#驾考社区-版块内页# ");
            } else {
                holder.topicGridView.setEventText("#社区首页-精华推荐# ");
            }

            // These listeners are created once per inflated view and find their row through view
            // tags, so the tags set below must be refreshed on every bind.
            view.findViewById(ViewIds.item_panel).setOnClickListener(new TopicItemClickListener(this));
            view.findViewById(ViewIds.zan_image_list_layout).setOnClickListener(new ZanClickListener(this));
            holder.manageView.setOnClickListener(new ManageClickListener(this));
            holder.commentView.setOnClickListener(new CommentClickListener(this));
            holder.zanableImage.setOnClickListener(new ZanAnimationClickListener(this, topic));
            holder.topicGridView.setOnEmptyImageViewClickedListener(new TopicImageClickListener(this));
            
            view.setTag(holder);
        } else {
            holder = (TopicViewHolder) view.getTag();
        }

        View firstLine = view.findViewById(ViewIds.first_line);
        // Row 0 hides the top separator and every later row shows it. At the other end, with 5
        // items, row 4 hides the bottom divider.
        firstLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        
        View itemPanel = view.findViewById(ViewIds.item_panel);
        itemPanel.setTag(position);
        View zanListLayout = view.findViewById(ViewIds.zan_image_list_layout);
        zanListLayout.setTag(position);
        holder.manageView.setTag(position);
        holder.commentView.setTag(position);
        holder.zanableImage.setTag(position);
        holder.topicGridView.setTag(position);

        ImageLoaderHelper.getImageLoader().displayImage(topic.getAuthorAvatar(), holder.avatarView, defaultDisplayOptions());

        holder.nameView.setText(topic.getAuthorName());

        // Highlights rows always show the last reply time, with fixed text when it is null.
        if (isJinghuaList()) {  // 在精华推荐页展示最后回复时间
            Date publishTime = topic.getLastReplyTime();
            if (publishTime != null) {
                String time = StringUtils.formatRelativeTime(publishTime.getTime(), System.currentTimeMillis());
                holder.timeView.setText(time);
            } else {
                holder.timeView.setText("刚刚刚");
            }
        } else { // 在版块内页展示发布时间 或 最后回复时间
            if (listType == 1) {
                // A null publish time here throws; the reply time below is checked for null
                // as in the highlights branch.
                String time = StringUtils.formatRelativeTime(topic.getPublishTime().getTime(), System.currentTimeMillis());
                holder.timeView.setText(time);
            } else {
                Date lastReplyTime = topic.getLastReplyTime();
                if (lastReplyTime != null) {
                    String time = StringUtils.formatRelativeTime(lastReplyTime.getTime(), System.currentTimeMillis());
                    holder.timeView.setText(time);
                } else {
                    holder.timeView.setText("刚刚刚");
                }
            }
            if (topic.isBoardManager()) {// 是版主
                holder.banZhuTagView.setVisibility(View.VISIBLE);
            } else {
                holder.banZhuTagView.setVisibility(View.GONE);
            }
        }

        // Visibility follows whether the title is empty, but the text is set either way so a
        // recycled row never keeps an old title.
        if (StringUtils.isNotEmpty(topic.getTitle())) {
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        holder.titleView.setText(CommunityUtils.linkifyText(topic.getTitle()));

        if (StringUtils.isNotEmpty(topic.getSummary())) {
            holder.descView.setVisibility(View.VISIBLE);
        } else {
            holder.descView.setVisibility(View.GONE);
        }
        holder.descView.setText(CommunityUtils.linkifyText(topic.getSummary()));

        holder.categoryView.setText(topic.getBoardName());

        // Manageable topics show the manage control and keep the board name only in the highlights
        // style; other topics always show the board name.
        if (topic.isManageable()) {
            holder.manageView.setVisibility(View.VISIBLE);
            if (isJinghuaList()) {
                holder.categoryView.setVisibility(View.VISIBLE);
            } else {
                holder.categoryView.setVisibility(View.GONE);
            }
        } else {
            holder.manageView.setVisibility(View.GONE);
            holder.categoryView.setVisibility(View.VISIBLE);  // 精华推荐和列表页都显示版块名称
        }

        // A zanable topic shows the empty heart icon; any other topic shows the liked one.
        if (topic.isZanable()) {
            holder.zanableImage.setImageResource(Drawable2.icon_live);
        } else {
            holder.zanableImage.setImageResource(Drawable2.icon_live_liked);
        }
        // A positive count shows the number, for example "3"; a count of 0 shows a label instead.
        if (topic.getZanCount() > 0) {
            holder.zanableView.setText(topic.getZanCount() + "");
        } else {
            holder.zanableView.setText("点赞");
        }

        if (topic.getCommentCount() > 0) {
            holder.commentView.setText(topic.getCommentCount() + "");
        } else {
            holder.commentView.setText("评论");
        }

        if (StringUtils.isNotEmpty(topic.getLabelName())) {
            holder.titleTagView.setVisibility(View.VISIBLE);
            holder.titleTagView.setText(topic.getLabelName());
        } else {
            holder.titleTagView.setVisibility(View.GONE);
        }

        if (topic.isMeitu()) {
            holder.meiTuTagImage.setVisibility(View.VISIBLE);
        } else {
            holder.meiTuTagImage.setVisibility(View.GONE);
        }

        if (topic.isJinghua()) {
            holder.jingHuaTagImage.setVisibility(View.VISIBLE);
        } else {
            holder.jingHuaTagImage.setVisibility(View.GONE);
        }

        holder.topicGridView.setTopicData(topic);

        if (position == items.size() - 1) {
            view.findViewById(ViewIds.topic_list_divider).setVisibility(View.GONE);
        } else {
            view.findViewById(ViewIds.topic_list_divider).setVisibility(View.VISIBLE);
        }

        holder.zanPanelView.bindTopicData(topic);

        return view;
    }

    /**
     * True only when this adapter was built with the highlights layout.
     */
    private boolean isJinghuaList() {
        return layoutRes == LayoutRes.jinghua_list_item;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public void onError(int apiResponseStausEc, String resultMessage) {

    }

    /**
     * Logs to StatHelper under "community3" with a prefix naming the list style, so the same event
     * name is counted separately for each style.
     */
    public void trackEvent(String event) {
        if (isJinghuaList()) {
            StatHelper.trackEvent(AppConfig.getApplication(), "community3", "#社区首页-精华推荐# " + event);
        } else {
            StatHelper.trackEvent(AppConfig.getApplication(), "community3", "#驾考社区-版块内页#  " + event);
        }
    }

}
