/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.zenranix.jiakao.android;

public final class PlaceholderHolder {

}
