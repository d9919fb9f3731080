/*
 * Feeds a list view with school rows: logo, name, certification badge, price or a no-price label,
 * student count and rating. It keeps its own copy of the schools and reuses row views through
 * SchoolViewHolder. Logos load asynchronously with rounded corners, and FadeInImageListener fades
 * each URI in once. When a school has no logo, its name is shown as text over the logo slot.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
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
import java.util.List;

public class SchoolListAdapter extends BaseAdapter {
    /**
     * Private copy of the rows; the lists given to the constructor or setSchools are only copied
     * from.
     */
    private List<SchoolIntroEntity> schools = new ArrayList<SchoolIntroEntity>();
    /**
     * A single listener instance serves every row; its first-display record is static anyway.
     */
    private FadeInImageListener imageListener = new FadeInImageListener();
    /**
     * Same caching and decoding as the comment avatars, plus a loading drawable while the image is
     * fetched and a corner radius of 5.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                                                        .cacheInMemory(true)
                                                        .cacheOnDisk(true)
                                                        .considerExifParams(true)
                                                        .bitmapConfig(Bitmap.Config.RGB_565)
                                                        .showImageOnLoading(DrawableIds.jiaxiao__image_loading)
                                                        .showImageForEmptyUri(DrawableIds.jiaxiao__bg_school_logo)
                                                        .showImageOnFail(DrawableIds.jiaxiao__bg_school_logo)
                                                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                                        .displayer(new RoundedBitmapDisplayer(5))
                                                        .build();
    private boolean showArrows;

    public SchoolListAdapter(List<SchoolIntroEntity> schools) {
        this.schools.addAll(schools);
    }

    public SchoolIntroEntity getSchool(int location) {
        return schools.get(location);
    }

    public void clearSchools() {
        // Notifies only when rows were present, so clearing an already empty adapter does not
        // redraw.
        if (StringUtils.isNotEmpty(schools)) {
            schools.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows: existing ones are cleared, with a notify only if there were any, and then
     * the new list is added and notified.
     */
    public void setSchools(List<SchoolIntroEntity> schools) {
        if (StringUtils.isNotEmpty(this.schools)) {
            this.schools.clear();
            notifyDataSetChanged();
        }
        this.schools.addAll(schools);
        notifyDataSetChanged();
    }

    public void setShowArrows(boolean show) {
        this.showArrows = show;
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int location) {
        return getSchool(location);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // 完成list列表对驾校信息的显示
    // 取下logo图片做缓存
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SchoolViewHolder holder;
        // For a new row the layout is inflated and each child is found once into a
        // SchoolViewHolder kept on the tag. A recycled row reuses the holder from the tag.
        if (view == null) {
            view = View.inflate(AppConfig.getApplication(), LayoutResIds.jiaxiao__item_list_school, null);
            holder = new SchoolViewHolder();
            holder.nameView = (TextView) view.findViewById(ViewIds.item_list_school_name);
            holder.priceView = (TextView) view.findViewById(ViewIds.item_list_school_price);
            holder.unitView = (ImageView) view.findViewById(ViewIds.item_list_school_unit);
            holder.qiView = (ImageView) view.findViewById(ViewIds.item_list_school_qi);
            holder.ratingView = (RatingView) view.findViewById(ViewIds.item_list_school_rating);
            holder.logoView = (ImageView) view.findViewById(ViewIds.item_list_school_logo);
            holder.fuckNameView = (TextView) view.findViewById(ViewIds.item_list_school_fuckname);
            holder.badgeView = (ImageView) view.findViewById(ViewIds.item_list_school_badge);
            holder.studentCountView = (TextView) view.findViewById(ViewIds.item_list_school_student_count);
            holder.fuckView = (TextView) view.findViewById(ViewIds.item_list_school_fuck);
            //箭头
            holder.priceLayout = (LinearLayout) view.findViewById(ViewIds.fuck_price);
            holder.arrowView = (ImageView) view.findViewById(ViewIds.fuck_arrow);
            view.setTag(holder);
        } else {
            holder = (SchoolViewHolder) view.getTag();
        }

        final SchoolIntroEntity school = schools.get(position);
        // With arrows on, the arrow replaces the price block.
        if(showArrows){
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.GONE);
        }

        holder.nameView.setText(school.getName());

        // 判断是否是认证驾校--认证（显示）
        if (school.getCertificationStatus() == 1) {
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }

        // 显示起价和“起”等图
        if (school.getPrice() > 0) {
            holder.fuckView.setVisibility(View.GONE);
            holder.unitView.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText("" + school.getPrice());
            holder.qiView.setVisibility(View.VISIBLE);
            holder.qiView.setImageResource(DrawableIds.jiaxiao__qi);
        } else {
            holder.unitView.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.GONE);
            holder.qiView.setVisibility(View.GONE);
            holder.qiView.setImageResource(DrawableIds.jiaxiao__qi);
            holder.fuckView.setVisibility(View.VISIBLE);
        }

        // 显示logo图片,没有则显示驾校名称代替
        String logo = school.getLogo();
        // A null or empty logo, or the literal text "null", counts as no logo, so the school name
        // is shown in place of the image.
        if (StringUtils.isEmpty(logo) || "null".equals(logo)) {
            holder.fuckNameView.setText(school.getName());
            holder.fuckNameView.setVisibility(View.VISIBLE);
        } else {
            holder.fuckNameView.setVisibility(View.GONE);
        }

        //设置学员
        holder.studentCountView.setText("学员  " + DataHelper.formatCount(school.getStudentCount()));

        // The literal "null" is turned into an empty URI so the loader shows the empty-URI
        // drawable instead of requesting it.
        if ("null".equals(logo))
            logo = "";

        // 异步去加载本地或者网络图片
        ImageLoader.getInstance().displayImage(logo, holder.logoView, imageOptions, imageListener);

        // Set on every bind, so a recycled row never keeps another school's rating.
        holder.ratingView.setRating(school.getScore());

        return view;
    }
}
