/*
 * Dialog button handler that opens the SelectCity activity and passes the saved province and city,
 * so the picker can preselect them.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class CitySelectListener implements DialogInterface.OnClickListener {

    final Exam1 exam;

    CitySelectListener(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(exam, SelectCity.class);
        String code = MyApplication.getInstance().getSettings().getProvince();
        String city = MyApplication.getInstance().getSettings().getCity();
        // Province and city are joined only when they differ. For example, province "X" and city
        // "Y" give "XY", while equal values give just "X".
        String pc = JiaKaoMiscUtils.isNotEqual(city, code) ? (code + city) : code;
        intent.putExtra("__city_data_type__", 2);
        intent.putExtra("__selected_province_city__", pc);
        intent.putExtra("_mainPanel_", 2);
        exam.startActivity(intent);
    }

}
