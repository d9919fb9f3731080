/*
 * Backs an alphabetically sectioned coach list in which each row shows a coach's avatar, gender
 * icon, type label and name, with a letter header above the first row of each section. A row's
 * section key is the first character of its item's text, and a null text maps to 35 ('#'). getView
 * asks getSectionForPosition for a row's key and getPositionForSection for the first row holding
 * that key, and shows the header only when the two positions agree. The adapter keeps its own copy
 * of the items, which updateCoaches replaces as a whole.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.entity.CoachEntity;
import cn.callalin.android.jiaxiao.model.CoachItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CoachSectionAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Fallback avatars are picked by position modulo the array length, so neighbouring rows
     * differ; for example, position 7 gives 7 % 6 = 1, the second drawable.
     */
    private static final int[] avatarResIds = {DrawableIds.jiaxiao__ic_head1, DrawableIds.jiaxiao__ic_head2, DrawableIds.jiaxiao__ic_head3, DrawableIds.jiaxiao__ic_head4, DrawableIds.jiaxiao__ic_head5, DrawableIds.jiaxiao__ic_head6};
    private Activity activity;
    private final DisplayImageOptions displayOptions;
    /**
     * The adapter's own copy of the items; setCoaches clears it and refills it, so the caller's
     * list object is not kept.
     */
    private List<CoachItem> coaches = new ArrayList();

    public CoachSectionAdapter(Activity activity, List<CoachItem> coaches) {
        this.activity = activity;
        setCoaches(coaches);
        // Avatars are cached in memory and on disk, decoded as RGB_565, stretched to the view size
        // and drawn with rounded corners of radius 100.
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(new RoundedBitmapDisplayer(100)).build();
    }

    /**
     * Replaces every item and notifies the list. A null argument makes addAll throw after the old
     * items have already been cleared.
     */
    private void setCoaches(List<CoachItem> coaches) {
        this.coaches.clear();
        this.coaches.addAll(coaches);
        notifyDataSetChanged();
    }

    public CoachItem getCoach(int index) {
        return this.coaches.get(index);
    }

    public void updateCoaches(List<CoachItem> coaches) {
        setCoaches(coaches);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.coaches.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getCoach(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.SectionIndexer
    public int getPositionForSection(int section) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            // A null text belongs to the '#' section, as in getSectionForPosition.
            String text = this.coaches.get(i).getText();
            if ((text == null ? 35 : text.toUpperCase().charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override // android.widget.SectionIndexer
    public int getSectionForPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; otherwise the key is
        // the char value of the text's first character.
        CoachItem coachItem = this.coaches.get(position);
        if (coachItem.getText() == null) {
            // '#' section for items without a letter
            return 35;
        }
        return coachItem.getText().charAt(0);
    }

    @Override // android.widget.SectionIndexer
    public Object[] getSections() {
        return null;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        CoachViewHolder holder;
        // Child views are looked up only when a new row is inflated; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new CoachViewHolder();
            convertView = View.inflate(this.activity, LayoutResIds.item_listview_coach_selected, null);
            holder.letterView = (TextView) convertView.findViewById(ViewIds.tv_letter);
            holder.headView = (ImageView) convertView.findViewById(ViewIds.item_list_coach_head);
            holder.sexView = (ImageView) convertView.findViewById(ViewIds.item_list_coach_sex);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.tv_coach_name);
            holder.descView = (TextView) convertView.findViewById(ViewIds.tv_coach_desc);
            holder.lineView = convertView.findViewById(ViewIds.view_line);
            convertView.setTag(holder);
        } else {
            holder = (CoachViewHolder) convertView.getTag();
        }
        CoachItem coachItem = this.coaches.get(position);
        CoachEntity coach = coachItem.getCoach();
        // A missing coach gets the default avatar.
        if (coach == null || StringUtils.isEmpty(coach.getAvatar())) {
            holder.headView.setImageResource(avatarResIds[position % avatarResIds.length]);
        } else {
            ImageLoader.getInstance().displayImage(coach.getAvatar(), holder.headView, this.displayOptions);
        }
        // Gender 1 selects the male icon and any other value the female icon; type 1 selects the
        // first label and any other type the second.
        if (coach != null) {
            if (coach.getGender() == 1) {
                holder.sexView.setImageResource(DrawableIds.jiaxiao__ic_male);
            } else {
                holder.sexView.setImageResource(DrawableIds.jiaxiao__ic_female);
            }
            if (coach.getType() == 1) {
                holder.descView.setText("实操教练员");
            } else {
                holder.descView.setText("理论教练员");
            }
        }
        // Show the letter header only on the first item of each section
        if (position == getPositionForSection(getSectionForPosition(position))) {
            // Visibility 0 is VISIBLE and 8 is GONE. For example, with texts A, A, B, position 1
            // has key 'A', whose first row is 0, so it shows the line instead of the header.
            holder.letterView.setVisibility(0);
            holder.letterView.setText(coachItem.getText());
            holder.lineView.setVisibility(8);
        } else {
            holder.letterView.setVisibility(8);
            holder.lineView.setVisibility(0);
        }
        holder.nameView.setText(coach != null ? coach.getName() : null);
        return convertView;
    }
}
