/*
 * A Drawable cache keyed by any object, built on LruCache with a limit of 10.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import cache.LruCache;

public final class zak extends LruCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
