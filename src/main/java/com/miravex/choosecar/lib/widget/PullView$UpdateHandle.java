/*
 * Callback that PullView fires when a released full pull enters the updating state.
 */
package com.miravex.choosecar.lib.widget;

public abstract interface PullView$UpdateHandle
{
	public abstract void onUpdate();
}
