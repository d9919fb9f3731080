package cn.callalin.android.jiaxiao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.entity.StudentEntity;

/**
 * The grid of StudentActivity: each cell shows a student's avatar and nickname.
 */
class ItemAdapter extends BaseAdapter {
    final StudentActivity activity;
    final List<StudentEntity> students;

    ItemAdapter(StudentActivity activity, List<StudentEntity> students) {
        this.activity = activity;
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, LayoutResIds.item_grid_my_teacher, null);
            holder = new ItemViewHolder(this);
            holder.firstImage = (ImageView) convertView.findViewById(ViewIds.item_grid_my_teacher_head);
            holder.titleText = (TextView) convertView.findViewById(ViewIds.item_grid_my_teacher_name);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        StudentEntity student = students.get(position);
        holder.titleText.setText(student.getNickname());
        ImageLoader.getInstance().displayImage(student.getAvatar(), holder.firstImage, activity.avatarOptions);
        return convertView;
    }
}
