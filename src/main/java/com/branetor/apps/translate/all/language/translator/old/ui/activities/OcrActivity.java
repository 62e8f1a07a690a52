package com.branetor.apps.translate.all.language.translator.old.ui.activities;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.q_2;

import ads.ActivityHelper;

import base.BaseActivity;

import bindings.ActivityOcrBinding;

import callbacks.IndexedCallback;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzro;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.branetor.apps.translate.all.language.translator.R;

import components.ActivityClickListener;

import consent.GoogleMobileAdsConsentManager;

import detection.DetectCallable;

import errors.DetectionException;

import exif.ExifReader;

import handlers.SuccessHandler;

import imaging.ImageLoader;

import input.VisionImage;

import interactions.ViewClickListener;
import interactions.ViewTouchListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import listeners.TaskListener;

import options.RecognizerOptions;

import state.AppState;

import strings.StringConcat;

import support.ViewFinder;

import textrecognition.RecognizerFactory;
import textrecognition.RecognizerTask;

import vision.ComponentRegistry;
import vision.ExecutorSelector;

/**
 * Runs text recognition on the image at imageUri. Results and input live in static fields so they
 * outlive this instance; onCreate and onBackPressed reset the text fields.
 */
public final class OcrActivity extends BaseActivity {
    public static String extractedText = "";
    public static String translatedText = "";
    /**
     * Must be set before this activity starts; when it is null, onCreate shows the failure toast
     * and finishes.
     */
    public static Uri imageUri = null;
    public static boolean ocrRunning = false;
    public ActivityOcrBinding binding;
    public GoogleMobileAdsConsentManager consentManager;
    public Canvas canvas;
    public TextPaint textPaint;
    public Paint bitmapPaint;
    public final Paint overlayPaint = new Paint();
    public Bitmap resultBitmap, sourceBitmap;
    public AlertDialog loadingDialog;
    public final ActivityHelper activityHelper = new ActivityHelper(this);

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Pins fontScale at 1.0 so the system font-size setting does not scale text on this
        // screen.
        Configuration configuration = new Configuration(newBase != null && newBase.getResources() != null ? newBase.getResources().getConfiguration() : null);
        float override_font_size_multi = 1.0f;
        configuration.fontScale = (float) override_font_size_multi;
        applyOverrideConfiguration(configuration);
    }

    @Override
    public final void onBackPressed() {
        // The statics are cleared after the back navigation so a later OCR screen starts with
        // empty text and no running flag.
        super.onBackPressed();
        translatedText = "";
        extractedText = "";
        ocrRunning = false;
        System.out.println(StringConcat.concat("output data OCR: ", AppState.ocrOutput));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_ocr, null, false);
        ActivityOcrBinding inflated = null;
        // Tracks the view that is looked up, for the error message when it is missing.
        int missingId = R.id.backBtn;
        ImageView backBtn = (ImageView) ViewFinder.find(R.id.backBtn, rootView);
        if (backBtn != null) {
            missingId = R.id.header_view;
            View headerView = ViewFinder.find(R.id.header_view, rootView);
            if (headerView != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewFinder.find(R.id.image, rootView);
                if (image != null) {
                    missingId = R.id.overlay;
                    ImageView overlay = (ImageView) ViewFinder.find(R.id.overlay, rootView);
                    if (overlay != null) {
                        missingId = R.id.translate;
                        TextView translate = (TextView) ViewFinder.find(R.id.translate, rootView);
                        if (translate != null) {
                            missingId = R.id.viewToCapture;
                            ConstraintLayout viewToCapture = (ConstraintLayout) ViewFinder.find(R.id.viewToCapture, rootView);
                            if (viewToCapture != null) {
                                inflated = new ActivityOcrBinding((ConstraintLayout) rootView, backBtn, headerView,
                                        image, overlay, translate, viewToCapture);
                            }
                        }
                    }
                }
            }
        }
        // inflated stays null if any lookup fails, and missingId then names the first view that
        // was not found.
        if (inflated == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView((ConstraintLayout) binding.root);
        consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
        extractedText = "";
        translatedText = "";
        // The dialog theme follows the "DarkModeOn" preference and defaults to the day style when
        // it is unset.
        boolean BUCKET_IS_DARK = ((SharedPreferences) getPreferenceStore().preferences).getBoolean("DarkModeOn", false);
        int style = BUCKET_IS_DARK ? R.style.alertDialogNight : R.style.alertDialogDay;
        // Not cancelable, so the user cannot dismiss it while detection runs; onDestroy dismisses
        // it.
        loadingDialog = new AlertDialog.Builder(this, style)
                .setTitle(getString(R.string.detecting))
                .setMessage(getString(R.string.translating_desc))
                .setCancelable(false)
                .create();
        loadingDialog.show();
        Log.i("AdsInformation", "loadInterstitialAds: OCR");
        AppState.adsLoading = true;
        adManager.getInterstitialLoader().load(this, getString(R.string.admob_home_menu_inter),
                AppState.adInterval,
                consentManager.canRequestAds(),
                adManager.getPurchaseState().isPurchased(),
                adManager.getRemoteSettings().getAdsEnabled(),
                new q_2(3));
        // Any exception from recognizeText, such as an unreadable Uri, ends the screen with a
        // toast instead of crashing. finish() does not return early, so the listeners below are
        // still attached.
        if (imageUri != null) {
            try {
                recognizeText(imageUri);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show();
            finish();
        }
        ((ImageView) binding.overlay).setOnTouchListener(new ViewTouchListener(this, 1));
        ((ImageView) binding.backBtn).setOnClickListener(new ActivityClickListener(this, 0));
        ((TextView) binding.translate).setOnClickListener(new ViewClickListener(this, 8));
    }

    /**
     * Decodes the Uri, turns the bitmap upright from its EXIF orientation, then starts recognition
     * asynchronously. Success goes to IndexedCallback and failure to TaskListener. Throws
     * IOException when the Uri cannot be decoded; FileNotFoundException is logged and rethrown.
     */
    public final void recognizeText(Uri uri) throws IOException {
        VisionImage image;
        Context context = this;
        Uri imageUri = uri;
        long startMs = SystemClock.elapsedRealtime();
        Preconditions.checkNotNull(context, "Please provide a valid Context");
        Preconditions.checkNotNull(imageUri, "Please provide a valid imageUri");
        String str2 = "MLKitImageUtils";
        int rotation;
        ExifReader exif;
        Matrix rotationMatrix;
        Bitmap bitmap;

        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            if (bitmap == null) {
                throw new IOException("The image Uri could not be resolved.");
            }
            // EXIF is read only for content and file Uris; any other scheme is treated as needing
            // no rotation.
            if ("content".equals(imageUri.getScheme()) || "file".equals(imageUri.getScheme())) {
                exif = null;
                // The EXIF orientation tells how the bitmap has to be turned upright.
                ContentResolver resolver = context.getContentResolver();
                try (InputStream inputStream = resolver.openInputStream(imageUri)) {
                    if (inputStream != null) {
                        exif = new ExifReader(inputStream);
                    }
                } catch (IOException e) {
                    ImageLoader.LOGGER.e(str2, "failed to open file to read rotation meta data: " + imageUri, e);
                }

                if (exif == null) {
                    rotation = 0;
                } else {
                    rotation = exif.getAttributeInt(1, "Orientation");
                }
            } else {
                rotation = 0;
            }
            rotationMatrix = null;
            // Only orientation values 2 to 8 produce a transform; any other value leaves the
            // bitmap unchanged. In 5 and 7 the rotation is applied before the mirror, and swapping
            // the two calls would give a different result.
            switch (rotation) {
                case 2:
                    rotationMatrix = new Matrix();
                    rotationMatrix.postScale(-1.0f, 1.0f);
                    break;
                case 3:
                    rotationMatrix = new Matrix();
                    rotationMatrix.postRotate(180);
                    break;
                case 4:
                    rotationMatrix = new Matrix();
                    rotationMatrix.postScale(1.0f, -1.0f);
                    break;
                case 5:
                    rotationMatrix = new Matrix();
                    rotationMatrix.postRotate(90);
                    rotationMatrix.postScale(-1.0f, 1.0f);
                    break;
                case 6:
                    rotationMatrix = new Matrix();
                    rotationMatrix.postRotate(90);
                    break;
                case 7:
                    rotationMatrix = new Matrix();
                    rotationMatrix.postRotate(-90);
                    rotationMatrix.postScale(-1.0f, 1.0f);
                    break;
                case 8:
                    rotationMatrix = new Matrix();
                    rotationMatrix.postRotate(-90);
                    break;
                default:
                    break;
            }
            if (rotationMatrix != null) {
                Bitmap oldBitmap = bitmap;
                // createBitmap can return the same object when no new bitmap is needed. The old
                // one is recycled only when a different bitmap came back, otherwise the result
                // itself would be recycled.
                Bitmap bmAdjusted = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), rotationMatrix, true);
                if (oldBitmap != bmAdjusted) {
                    oldBitmap.recycle();
                }
                bitmap = bmAdjusted;
            }
            image = new VisionImage(bitmap);
        } catch (FileNotFoundException e) {
            ImageLoader.LOGGER.e(str2, "Could not open file: " + imageUri, e);
            throw e;
        }
        int height = bitmap.getHeight();
        int widthScan = bitmap.getWidth();
        int sizeBits = bitmap.getAllocationByteCount();
        zzmu.zza(zzms.zzb("vision-common"), -1, 4, startMs, height, widthScan, sizeBits, 0);
        RecognizerOptions options = RecognizerOptions.DEFAULT;
        RecognizerFactory factory = (RecognizerFactory) ComponentRegistry.getInstance().get(RecognizerFactory.class);
        RecognizerTask recognizerTask = (RecognizerTask) factory.recognizers.get(options);
        Executor executor = options.executor;
        ExecutorSelector executorSelector = factory.executorSelector;
        // With no executor in the options, the factory's provider supplies one.
        if (executor == null) {
            executor = (Executor) executorSelector.executorProvider.get();
        }
        zzrd loggingClient = zzro.zzb(options.getLoggingName());
        TextRecognizerImpl recognizer = new TextRecognizerImpl(recognizerTask, executor, loggingClient, options);
        Task detectInImage;
        // Holding the recognizer lock keeps the closed check and the submission together.
        // Rejections are returned as failed Tasks rather than thrown, so they reach the failure
        // listener and not the catch in onCreate.
        synchronized (recognizer) {
            Preconditions.checkNotNull(image, "InputImage can not be null");
            if (recognizer.a.get()) {
                detectInImage = Tasks.forException(new DetectionException("This detector is already closed!", 14));
            } else if (image.width >= 32 && image.height >= 32) {
                detectInImage = recognizer.b.d(recognizer.d, new DetectCallable(recognizer, image), recognizer.c.getToken());
            } else {
                detectInImage = Tasks.forException(new DetectionException("InputImage width and height should be at least 32!", 3));
            }
        }
        // Listeners added without an executor run on the main thread, so the callbacks may touch
        // views.
        detectInImage.addOnSuccessListener(new SuccessHandler(1, new IndexedCallback(6, this, uri))).addOnFailureListener(new TaskListener(this));
        return;
    }

    /**
     * finish() takes this screen off the back stack, so back from the result screen does not
     * return here.
     */
    public final void openTranslatedText() {
        Intent intent = new Intent(this, ActivityTranslatedText.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public final void onDestroy() {
        // Bitmaps drawn by this screen are recycled here and cannot be drawn afterwards.
        Bitmap bitmap = this.resultBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }

        bitmap = this.sourceBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }

        Log.i("testing1234", "onDestroy: OCR activity");
        AlertDialog dialog = this.loadingDialog;
        // loadingDialog is assigned in onCreate before either finish path, so it is set whenever
        // onCreate got past view binding.
        dialog.dismiss();
        super.onDestroy();
    }
}
