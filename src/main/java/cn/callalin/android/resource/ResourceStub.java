package cn.callalin.android.resource;

/**
 * Empty final class with no members; its only role shown here is to exist in this package.
 */
public final class ResourceStub {}
