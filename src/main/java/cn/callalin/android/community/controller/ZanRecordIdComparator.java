/*
 * Orders zan records by ascending record id for ZanListPresenter.sortRecords, putting the smallest
 * id first.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.entity.ZanRecordEntity;

import java.util.Comparator;

class ZanRecordIdComparator implements Comparator {
    final ZanListPresenter presenter;

    ZanRecordIdComparator(ZanListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Comparing with < and > avoids subtracting two long ids, which could overflow when narrowed
     * to an int; equal ids return 0.
     */
    public int compareRecordId(ZanRecordEntity left, ZanRecordEntity right) {
        if (left.getRecordId() < right.getRecordId()) {
            return -1;
        }
        if (left.getRecordId() > right.getRecordId()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareRecordId((ZanRecordEntity) lhs, (ZanRecordEntity) rhs);
    }
}
