package com.branetor.apps;

public final class BuildConfig {
}
