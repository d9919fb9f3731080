/*
 * Renders a ranked list of schools. Row 0 gets a highlighted background, larger white text and a
 * rank icon, while later rows show their 1-based rank number, with their own colours for second
 * and third place. Each row also shows the name, a certification badge, either a price or the
 * freeView text, a formatted student count, a rating and a logo loaded through the image loader.
 * Rows are recycled, so every style the first row changes is set again in the other branch.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.ColorRes;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.view.RatingView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SchoolRankAdapter extends BaseAdapter {
    private boolean showArrow;
    /**
     * The adapter's own list, filled by copying the given schools.
     */
    private List<SchoolIntroEntity> entities = new ArrayList();
    /**
     * One listener shared by all rows; the record of which logos have already faded in is static.
     */
    private RankFadeInImageListener imageListener = new RankFadeInImageListener();
    /**
     * Logos are cached, decoded as RGB_565 and drawn with corner radius 5. A loading drawable
     * shows while a logo is fetched, and the default school logo is used for an empty URI or a
     * failed load.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(DrawableIds.jiaxiao__image_loading).showImageForEmptyUri(DrawableIds.jiaxiao__bg_school_logo).showImageOnFail(DrawableIds.jiaxiao__bg_school_logo).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(new RoundedBitmapDisplayer(5)).build();
    /**
     * The constructor sets this drawable's bounds because setCompoundDrawables draws nothing for a
     * drawable that has no bounds.
     */
    private final Drawable rankDrawable = AppConfig.getApplication().getResources().getDrawable(DrawableIds.jiaxiao__school_no1_rank);

    public SchoolRankAdapter(List<SchoolIntroEntity> schools) {
        this.entities.addAll(schools);
        this.rankDrawable.setBounds(0, 0, this.rankDrawable.getMinimumWidth(), this.rankDrawable.getMinimumHeight());
    }

    public SchoolIntroEntity getEntity(int index) {
        return this.entities.get(index);
    }

    /**
     * If the list already has items, it is emptied and observers are notified before the new
     * schools are added and notified again, so observers see an empty state in between. If the
     * list starts empty, only the second notification happens.
     */
    public void replaceEntities(List<SchoolIntroEntity> schools) {
        if (StringUtils.isNotEmpty((Collection<?>) this.entities)) {
            this.entities.clear();
            notifyDataSetChanged();
        }
        this.entities.addAll(schools);
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.entities.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        RankSchoolViewHolder holder;
        // Child views are looked up once per inflated row and kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(AppConfig.getApplication(), LayoutResIds.jiaxiao__item_list_school_rank, null);
            holder = new RankSchoolViewHolder();
            holder.rankView = (TextView) convertView.findViewById(ViewIds.item_list_school_rank);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.item_list_school_name);
            holder.priceView = (TextView) convertView.findViewById(ViewIds.item_list_school_price);
            holder.unitView = (ImageView) convertView.findViewById(ViewIds.item_list_school_unit);
            holder.qiView = (ImageView) convertView.findViewById(ViewIds.item_list_school_qi);
            holder.ratingView = (RatingView) convertView.findViewById(ViewIds.item_list_school_rating);
            holder.logoView = (ImageView) convertView.findViewById(ViewIds.item_list_school_logo);
            holder.shortNameView = (TextView) convertView.findViewById(ViewIds.item_list_school_fuckname);
            holder.badgeView = (ImageView) convertView.findViewById(ViewIds.item_list_school_badge);
            holder.studentCountView = (TextView) convertView.findViewById(ViewIds.item_list_school_student_count);
            holder.freeView = (TextView) convertView.findViewById(ViewIds.item_list_school_fuck);
            holder.priceLayout = (LinearLayout) convertView.findViewById(ViewIds.fuck_price);
            holder.arrowView = (ImageView) convertView.findViewById(ViewIds.fuck_arrow);
            convertView.setTag(holder);
        } else {
            holder = (RankSchoolViewHolder) convertView.getTag();
        }
        SchoolIntroEntity entity = this.entities.get(position);
        // Text sizes use unit 1, which is dip. On this row the rank text is a single space and the
        // icon stands for the rank.
        if (position == 0) {
            convertView.setBackgroundResource(DrawableIds.jiaxiao__school_no1_bg);
            holder.nameView.setTextColor(AppConfig.getApplication().getResources().getColor(android.R.color.white));
            holder.priceView.setTextColor(AppConfig.getApplication().getResources().getColor(android.R.color.white));
            holder.studentCountView.setTextColor(AppConfig.getApplication().getResources().getColor(android.R.color.white));
            holder.priceView.setTextSize(1, 21.0f);
            holder.nameView.setTextSize(1, 18.0f);
            holder.studentCountView.setTextSize(1, 15.0f);
            holder.rankView.setText(" ");
            holder.rankView.setCompoundDrawables(this.rankDrawable, null, null, null);
        } else {
            // Clears a first-row icon that a recycled view may still hold, then colours ranks 2
            // and 3 differently. The text is position + 1, so position 4 reads "5".
            holder.rankView.setCompoundDrawables(null, null, null, null);
            if (position == 1) {
                holder.rankView.setTextColor(AppConfig.getApplication().getResources().getColor(ColorRes.first));
            } else if (position == 2) {
                holder.rankView.setTextColor(AppConfig.getApplication().getResources().getColor(ColorRes.second));
            } else {
                holder.rankView.setTextColor(AppConfig.getApplication().getResources().getColor(ColorRes.color_373737));
            }
            holder.rankView.setText((position + 1) + "");
            convertView.setBackgroundResource(DrawableIds.list_selector);
            holder.nameView.setTextColor(AppConfig.getApplication().getResources().getColor(ColorRes.color_373737));
            holder.studentCountView.setTextColor(AppConfig.getApplication().getResources().getColor(ColorRes.color_373737));
            holder.priceView.setTextColor(AppConfig.getApplication().getResources().getColor(ColorRes.base_blue));
            holder.priceView.setTextSize(1, 17.0f);
            holder.nameView.setTextSize(1, 16.0f);
            holder.studentCountView.setTextSize(1, 13.0f);
        }
        // Visibility 0 is VISIBLE and 8 is GONE throughout.
        holder.rankView.setVisibility(0);
        if (this.showArrow) {
            holder.arrowView.setVisibility(0);
            holder.priceLayout.setVisibility(8);
        }
        holder.nameView.setText(entity.getName());
        // Only certification status 1 shows the badge.
        if (entity.getCertificationStatus() == 1) {
            holder.badgeView.setVisibility(0);
        } else {
            holder.badgeView.setVisibility(8);
        }
        // A positive price shows the number with its unit and qi icons, using the white icons on
        // row 0. A zero or negative price hides them and shows freeView instead.
        if (entity.getPrice() > 0) {
            holder.freeView.setVisibility(8);
            holder.unitView.setVisibility(0);
            holder.priceView.setVisibility(0);
            holder.priceView.setText(entity.getPrice() + "");
            holder.qiView.setVisibility(0);
            if (position == 0) {
                holder.qiView.setImageResource(DrawableIds.jiaxiao__qi_white);
                holder.unitView.setImageResource(DrawableIds.jiaxiao__unit_white);
            } else {
                holder.qiView.setImageResource(DrawableIds.jiaxiao__qi);
                holder.unitView.setImageResource(DrawableIds.jiaxiao__ic_price_unit);
            }
        } else {
            holder.unitView.setVisibility(8);
            holder.priceView.setVisibility(8);
            holder.qiView.setVisibility(8);
            holder.qiView.setImageResource(DrawableIds.jiaxiao__qi);
            holder.freeView.setVisibility(0);
        }
        // A logo that is empty or the literal string "null" shows the school name in
        // shortNameView.
        String str = entity.getLogo();
        if (StringUtils.isEmpty(str) || "null".equals(str)) {
            holder.shortNameView.setText(entity.getName());
            holder.shortNameView.setVisibility(0);
        } else {
            holder.shortNameView.setVisibility(8);
        }
        holder.studentCountView.setText("学员  " + DataHelper.formatCount(entity.getStudentCount()));
        // The literal "null" is turned into an empty URI, so the loader shows its empty-URI
        // drawable instead of trying to fetch it.
        if ("null".equals(str)) {
            str = "";
        }
        // The shared listener fades the logo in only the first time each URI finishes loading.
        ImageLoader.getInstance().displayImage(str, holder.logoView, this.displayOptions, this.imageListener);
        holder.ratingView.setRating(entity.getScore());
        return convertView;
    }
}
