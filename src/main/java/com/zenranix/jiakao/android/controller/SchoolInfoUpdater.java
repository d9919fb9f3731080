/*
 * Runnable that fills the side menu's school card from a SchoolIntroEntity. It makes the my-school
 * entry clickable with the controller as listener and shows the logo, or the name when there is no
 * logo. It also sets the name, student count, score and star images.
 */
package com.zenranix.jiakao.android.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.storage.DataHelper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xue.xi.jkbt.R;

class SchoolInfoUpdater implements Runnable {

    final MainController controller;
    final SchoolIntroEntity entity;

    SchoolInfoUpdater(MainController controller, SchoolIntroEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public void run() {
        controller.schoolSwitcher.setDisplayedChild(0);
        controller.menuView.findViewById(R.id.main_user_center_my_school).setClickable(true);
        controller.menuView.findViewById(R.id.main_user_center_my_school).setOnClickListener(controller);

        // With no logo URL the name is shown in a text view instead; otherwise the logo loads
        // asynchronously through ImageLoader.
        if (StringUtils.isBlank(entity.getLogo())) {
            TextView tv = (TextView) controller.menuView.findViewById(R.id.school_fuck_name);
            tv.setVisibility(View.VISIBLE);
            tv.setText(entity.getName());
        } else {
            ImageLoader.getInstance().displayImage(entity.getLogo(), controller.schoolLogoView, new SchoolLogoLoadingListener(this));
        }

        controller.schoolNameText.setText(entity.getName());
        String result;
        // Counts above 10000 are shown in units of ten thousand, rounded down: 25000 gives "2万+",
        // while exactly 10000 stays "10000".
        if (entity.getStudentCount() > 10000) {
            result = (entity.getStudentCount() / 10000) + "万+";
        } else {
            result = "" + entity.getStudentCount();
        }
        controller.schoolStudentCountText.setText(result);
        float score = entity.getScore();

        controller.schoolScoreText.setText(DataHelper.floorToOneDecimal("" + score) + "分");
        int count = controller.schoolStarLayout.getChildCount();
        // 设置星星
        int scoreInt = (int) score;
        // Stars from index scoreInt + 1 onward get the empty image; with a score of 3.7 and five
        // stars, only child 4 is emptied. A score of 5 or more changes none of them.
        if (scoreInt < 5) {
            for (int i = scoreInt + 1; i < count; i++) {
                ImageView starImg = (ImageView) controller.schoolStarLayout.getChildAt(i);
                starImg.setImageResource(R.drawable.star_school_empty);
            }
        }
    }
}
