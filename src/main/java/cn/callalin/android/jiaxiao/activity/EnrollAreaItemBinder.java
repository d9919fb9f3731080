package cn.callalin.android.jiaxiao.activity;

import android.view.View;
import android.widget.CheckBox;

import cn.callalin.android.jiaxiao.adapter.ViewBinder;
import cn.callalin.android.jiaxiao.entity.AreaEntity;

/**
 * Shows one teaching area of the school in its grid cell.
 */
class EnrollAreaItemBinder implements ViewBinder<AreaEntity> {
    final SchoolDetailsActivity activity;

    EnrollAreaItemBinder(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(View view, AreaEntity item, int position) {
        ((CheckBox) view).setText(item.getDescription());
    }
}
