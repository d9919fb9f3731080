/*
 * Empty package-private class with no fields or methods.
 */
package com.zenranix.jiakao.android.ui;

class Placeholder {
}
