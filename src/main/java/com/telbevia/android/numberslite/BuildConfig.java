package com.telbevia.android.numberslite;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
