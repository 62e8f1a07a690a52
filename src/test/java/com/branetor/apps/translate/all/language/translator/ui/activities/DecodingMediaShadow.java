package com.branetor.apps.translate.all.language.translator.ui.activities;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MediaStore.Images.Media.getBitmap decoding the image behind the Uri, as on a device (Robolectric's
 * own shadow hands back a blank 100x100 bitmap whatever the Uri holds).
 */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // Try-with-resources closes the stream. If the Uri cannot be opened, getBitmap throws, and
        // bytes that cannot be decoded make it return null instead of a bitmap.
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
