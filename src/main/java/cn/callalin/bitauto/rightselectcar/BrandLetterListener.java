/*
 * Scrolls the brand list to the group for a letter touched on the index bar.
 */
package cn.callalin.bitauto.rightselectcar;

import cn.callalin.bitauto.rightselectcar.view.OnLetterChangedListener;

class BrandLetterListener implements OnLetterChangedListener {

    final BrandListFragment brandFragment;

    BrandLetterListener(BrandListFragment fragment) {
        this.brandFragment = fragment;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character is used, so an empty string would throw here. A result of -1
        // means the adapter has no group for that letter, and the list stays where it is.
        int position = brandFragment.adapter.getCachedChildrenCount(letter.charAt(0));
        if (position != -1)
            brandFragment.listView.setSelection(brandFragment.adapter.getFlatPosition(position));
    }
}
