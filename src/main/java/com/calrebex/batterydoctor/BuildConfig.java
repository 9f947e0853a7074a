package com.calrebex.batterydoctor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
