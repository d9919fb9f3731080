/*
 * Two integer codes that tell a province-level area type apart from a city-level one.
 */
package com.miravex.choosecar.lib.ui.more;

public class MoreConstants {

	public static final int PROVINCETYPE = 1;//省类型
	public static final int CITYTYPE = 2;//城市类型

}
