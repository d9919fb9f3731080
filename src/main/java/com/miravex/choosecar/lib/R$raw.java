package com.miravex.choosecar.lib;

/**
 * Holds the single raw resource id, opened as a stream through the resources API.
 */
public final class R$raw {
	public static final int capture = 2131034112;
}
