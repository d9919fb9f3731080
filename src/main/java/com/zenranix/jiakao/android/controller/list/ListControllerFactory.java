/*
 * Maps a list type number to the controller for the CommonList screen, passing each constructor
 * the same activity and intent. Types 1983 to 1989, 2039 and 2059 each have a controller; any
 * other value yields null, so callers must check the result before use.
 */
package com.zenranix.jiakao.android.controller.list;

import android.content.Intent;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.controller.list.actions.ExamRecordController;
import com.zenranix.jiakao.android.controller.favorites.actions.ChapterListController;
import com.zenranix.jiakao.android.controller.list.actions.WrongQuestionController;
import com.zenranix.jiakao.android.controller.list.actions.TrafficMarkController;
import com.zenranix.jiakao.android.controller.list.actions.LawController;
import com.zenranix.jiakao.android.controller.list.actions.FavoriteController;
import com.zenranix.jiakao.android.controller.favorites.actions.SectionListController;
import com.zenranix.jiakao.android.controller.list.actions.MustReadController;
import com.zenranix.jiakao.android.controller.favorites.actions.StrengthenListController;

public class ListControllerFactory {
    /**
     * For example, StrengthenItemClickListener sends 1988 with qiang_hua_step 2, which arrives
     * here and becomes a StrengthenListController at its second step.
     */
    public static BaseListController create(int listType, CommonList list, Intent intent) {
        BaseListController controller;
        switch (listType) {
            case 1983: {
                controller = new FavoriteController(list, intent);
                break;
            }
            case 1984: {
                controller = new WrongQuestionController(list, intent);
                break;
            }
            case 1985: {
                controller = new TrafficMarkController(list, intent);
                break;
            }
            case 1986: {
                controller = new ChapterListController(list, intent);
                break;
            }
            case 1987: {
                controller = new SectionListController(list, intent);
                break;
            }
            case 1988: {
                controller = new StrengthenListController(list, intent);
                break;
            }
            case 1989: {
                controller = new ExamRecordController(list, intent);
                break;
            }
            case 2039: {
                controller = new LawController(list, intent);
                break;
            }
            case 2059: {
                controller = new MustReadController(list, intent);
                break;
            }
            // Unknown types return null instead of throwing.
            default: {
                controller = null;
            }
        }
        return controller;
    }
}
