package com.example.widgetexample;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
