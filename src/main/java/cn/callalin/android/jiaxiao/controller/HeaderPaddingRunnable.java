/*
 * Hides the owner's header view by setting its top padding to minus headerHeight while keeping the
 * other three paddings; for a headerHeight of 120 the top padding becomes -120, so the header sits
 * entirely above its slot.
 */
package cn.callalin.android.jiaxiao.controller;

class HeaderPaddingRunnable implements Runnable {
    final SchoolListController owner;

    HeaderPaddingRunnable(SchoolListController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.headerView.setPadding(owner.headerView.getPaddingLeft(), -owner.headerHeight,
                owner.headerView.getPaddingRight(), owner.headerView.getPaddingBottom());
    }
}
