package com.tools.prank.batterychargersolar.real;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
