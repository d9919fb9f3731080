/*
 * Handles taps on the strengthen list, and does nothing unless the settings report
 * always-available. At step 1, a tap may show a toast for its position, then opens another list
 * screen at step 2 with the tapped row's node list. At later steps, the row's question ids become
 * a question list for the practice screen, which is opened for a result. The practice screen
 * starts from the index the synchronization manager holds for the node's tag. The controller's
 * step and nodeData pick the branch and the tag.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.synchronization.SynchronizationManager;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.adapter.CommonListAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class StrengthenItemClickListener implements AdapterView.OnItemClickListener {
    final StrengthenListController owner;

    StrengthenItemClickListener(StrengthenListController controller) {
        owner = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserSettings settings = MyApplication.getInstance().getSettings();
        // When this flag is false every tap is ignored; in that same state the controller adds the
        // share panel over the list.
        if (settings.isAlwaysAvailable()) {
            ListItemData item = (ListItemData) parent.getItemAtPosition(position);
            if (owner.step == 1) {
                // Positions 0 to 4 each get their own toast; any other position gets no toast but
                // still opens the next list.
                switch (position) {
                    case 0: {
                        AppUtils.showToast(owner.list, "科目一强化练习列表页未做题");
                        break;
                    }
                    case 1: {
                        AppUtils.showToast(owner.list, "科目一强化练习列表页按内容类型");
                        break;
                    }
                    case 2: {
                        AppUtils.showToast(owner.list, "科目一强化练习列表页按答案类型");
                        break;
                    }
                    case 3: {
                        AppUtils.showToast(owner.list, "科目一强化练习列表页按试题类型");
                        break;
                    }
                    case 4: {
                        AppUtils.showToast(owner.list, "科目一强化练习列表页按知识点类型");
                        break;
                    }
                }
                ArrayList<CommonListAdapter.QiangHuaNodeData> data = (ArrayList<CommonListAdapter.QiangHuaNodeData>) item.extras.get("data");
                Intent intent = new Intent(owner.list, CommonList.class);
                // 1988 is the type ListControllerFactory maps to StrengthenListController, so the
                // next screen is this same controller at qiang_hua_step 2, whose loadData reads
                // qiang_hua_node_list.
                intent.putExtra("__list_type__", 1988);
                intent.putExtra("qiang_hua_step", 2);
                intent.putExtra("qiang_hua_node_list", data);
                intent.putExtra("change_title_", false);
                intent.putExtra("__title__", item.title);
                owner.list.startActivity(intent);
            } else {
                AppUtils.showToast(owner.list, "科目一强化练习" + item.title);
                // Position must index nodeData and the adapter rows alike, because the tag comes
                // from nodeData while the ids come from the tapped row.
                int tagId = owner.nodeData.get(position).tagId;
                List<Integer> ids = (List<Integer>) item.extras.get("ids");
                List<Question> list = new LinkedList<>();
                // Each id becomes one Question in order; an empty id list gives an empty
                // QuestionDataList rather than an error.
                for (Integer id2 : ids) {
                    list.add(new Question(id2));
                }
                QuestionDataList dataList = new QuestionDataList(list);
                Intent intent = new Intent(owner.list, Practice.class);
                intent.putExtra("__pratice_mode__", 8);
                intent.putExtra("__qiang_hua_data_list__", dataList);
                intent.putExtra("__intent_title__", item.title);
                // The start index is looked up under the tag id as a string, for KEMU_1 when the
                // question style is normal and KEMU_4 otherwise, always with XIAO_CHE.
                intent.putExtra("__from_index__", SynchronizationManager.getInstance().getQiangHuaIndex("" + tagId,
                        MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4, CarStyle.XIAO_CHE));
                intent.putExtra("__tag_id__", tagId);
                // Request code 2002 is the value StrengthenListController.onActivityResult tests
                // for.
                owner.list.startActivityForResult(intent, 2002);
            }
        }
    }
}
