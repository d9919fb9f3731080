package cn.callalin.android.album.library;

/**
 * Empty final class with no members; its only role shown here is to exist in this package.
 */
public final class LibraryStub {}
