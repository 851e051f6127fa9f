package com.solrefen.android.theme.tmekingkeyboard;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solrefen.android.theme.tmekingkeyboard";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tme_keyboard";
  public static final int VERSION_CODE = 70;
  public static final String VERSION_NAME = "1.220.1.70";
}
