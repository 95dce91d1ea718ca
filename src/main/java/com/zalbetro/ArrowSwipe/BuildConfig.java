package com.zalbetro.ArrowSwipe;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean(null);
}
