package com.albelor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
