/*
 * Dialog button handler that clears the chosen driving school, assigns a random head image, saves
 * the settings and opens city selection from Main.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenranix.jiakao.android.data.MyApplication;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Random;

class MainCityDialogClickListener implements DialogInterface.OnClickListener {

    final Main mainActivity;

    MainCityDialogClickListener(Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores 3 in the new_questions_first_login preference under the key given here.
        StringUtils.putIntPref("new_questions_first_login", "20130125", 3);
        MyApplication.getInstance().getSettings().setSchoolPlace("");
        // nextInt(15) returns 0 to 14, so the head image id ends up between 1 and 15.
        int rand = new Random().nextInt(15) + 1;
        MyApplication.getInstance().getSettings().setHeadImageId(rand);
        MyApplication.getInstance().getSettings().saveAll();
        Intent intent = new Intent(AppConfig.getApplication(), SelectCity.class);
        intent.putExtra("__city_data_type__", 2);
        this.mainActivity.startActivity(intent);
    }
}
