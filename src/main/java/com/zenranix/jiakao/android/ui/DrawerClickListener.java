/*
 * Click handler that toggles a MultiDirectionSlidingDrawer, animated or immediate depending on its
 * animateOnClick flag.
 */
package com.zenranix.jiakao.android.ui;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final MultiDirectionSlidingDrawer drawer;

    DrawerClickListener(MultiDirectionSlidingDrawer drawer) {
        this.drawer = drawer;
    }

    public void onClick(View view) {

        // While the drawer is locked, clicks are ignored entirely.
        if (!this.drawer.locked) {


            if (this.drawer.animateOnClick) {
                this.drawer.animateToggle();
            } else {
                this.drawer.toggle();
            }

        }
    }

}
