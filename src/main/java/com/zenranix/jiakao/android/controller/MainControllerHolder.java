/*
 * Holds one static MainController; create replaces it with a new instance.
 */
package com.zenranix.jiakao.android.controller;

public class MainControllerHolder {
    public static MainController mainController;

    public static void create() {
        mainController = new MainController();
    }
}
