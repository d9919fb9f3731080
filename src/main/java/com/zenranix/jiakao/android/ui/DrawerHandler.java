/*
 * Handler through which MultiDirectionSlidingDrawer's animation runs: each message is dispatched
 * to the drawer by its what code.
 */
package com.zenranix.jiakao.android.ui;

import android.os.Handler;
import android.os.Message;

class DrawerHandler extends Handler {
    final MultiDirectionSlidingDrawer drawer;

    DrawerHandler(MultiDirectionSlidingDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only code 1000 is handled, and it calls doAnimation; any other code is ignored.
            case 1000:

                drawer.doAnimation();
                break;
        }
    }

}
