/*
 * Shows the image whose Uri was placed in the static imageUri, turns it upright from its EXIF
 * orientation, and runs ML Kit Latin text recognition on it. Recognition is asynchronous: a
 * success listener built with this activity and the Uri, or a failure listener, takes over once it
 * ends. The OCR handlers reach the bitmaps, paints, canvas and texts through the OcrScreen getters
 * and setters, so this activity and those handlers share that state. The static text fields
 * outlive the activity and are cleared on create and on back. imageUri must be set before launch,
 * or the screen shows a toast and closes.
 */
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
import adcallbacks.InterstitialLoadFinished;

import app.ui.handlers.OcrTouchListener;

import base.BaseActivity;

import com.branetor.apps.databinding.ActivityOcrBinding;

import lambdas.ActivityLambda;

import androidx.core.util.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText;

import app.ui.handlers.OcrBackPressedCallback;

import ads.ConsentManager;

import android.media.ExifInterface;

import listeners.SuccessForwarder;

import com.google.mlkit.vision.common.InputImage;

import viewhandlers.IndexedClickListener;
import app.ui.handlers.OcrScreen;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import tasklisteners.ActivityTaskListener;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import state.AppState;
import state.OcrState;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;


public final class OcrActivity extends BaseActivity implements OcrScreen {
    /**
     * Static, so the recognized and translated text are shared across the process and survive the
     * activity; onCreate and onBackPressed reset both to empty.
     */
    public static String extractedText = "";
    public static String translatedText = "";
    /**
     * Must be set by the caller before this activity starts; when it is null, onCreate shows a
     * failure toast and finishes.
     */
    public static Uri imageUri = null;
    /**
     * Only cleared here, in onBackPressed; nothing shown in this class sets it to true.
     */
    public static boolean ocrRunning = false;
    public ActivityOcrBinding binding;
    public ConsentManager consentManager;
    public Canvas canvas;
    public TextPaint textPaint;
    public Paint bitmapPaint;
    public final Paint overlayPaint = new Paint();
    /**
     * sourceBitmap is the upright decoded image set in recognizeText; resultBitmap is whatever a
     * handler stores through setWorkBitmap. onDestroy recycles both.
     */
    public Bitmap resultBitmap, sourceBitmap;
    public AlertDialog loadingDialog;
    public final OcrTouchListener overlayTouchListener = new OcrTouchListener(this);

    // What the OCR handlers read and write (OcrScreen), as the program's twin names them.
    @Override public ActivityOcrBinding getBinding() { return binding; }
    @Override public AlertDialog getLoadingDialog() { return loadingDialog; }
    @Override public Paint getOverlayPaint() { return overlayPaint; }
    @Override public Canvas getCanvas() { return canvas; }
    @Override public void setCanvas(Canvas canvas) { this.canvas = canvas; }
    @Override public Paint getPaint() { return bitmapPaint; }
    @Override public void setPaint(Paint paint) { bitmapPaint = paint; }
    @Override public TextPaint getTextPaint() { return textPaint; }
    @Override public void setTextPaint(TextPaint textPaint) { this.textPaint = textPaint; }
    @Override public Bitmap getOcrBitmap() { return sourceBitmap; }
    @Override public Bitmap getWorkBitmap() { return resultBitmap; }
    @Override public void setWorkBitmap(Bitmap bitmap) { resultBitmap = bitmap; }
    @Override public String getOcrText() { return extractedText; }
    @Override public void setOcrText(String text) { extractedText = text; }
    @Override public String getTranslatedText() { return translatedText; }
    @Override public void setTranslatedText(String text) { translatedText = text; }

    /**
     * Pins fontScale to 1.0, so the user's system font size setting does not enlarge the text
     * drawn on this screen.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration configuration = new Configuration(newBase != null && newBase.getResources() != null ? newBase.getResources().getConfiguration() : null);
        float override_font_size_multi = 1.0f;
        configuration.fontScale = override_font_size_multi;
        applyOverrideConfiguration(configuration);
    }

    /**
     * The static texts are cleared after the default back handling, so the next OCR screen starts
     * with empty text.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        translatedText = "";
        extractedText = "";
        ocrRunning = false;
        System.out.println(Intrinsics.stringPlus("output data OCR: ", OcrState.outputData));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and each required child is then looked up in
        // turn. The first lookup that fails leaves its id in missingId for the exception message.
        View rootView = getLayoutInflater().inflate(R.layout.activity_ocr, null, false);
        ActivityOcrBinding inflated = null;
        // Tracks the view that is looked up, for the error message when it is missing.
        int missingId = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
        if (backBtn != null) {
            missingId = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, R.id.header_view);
            if (headerView != null) {
                missingId = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                if (image != null) {
                    missingId = R.id.overlay;
                    ImageView overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
                    if (overlay != null) {
                        missingId = R.id.translate;
                        TextView translate = ViewBindings.findChildViewById(rootView, R.id.translate);
                        if (translate != null) {
                            missingId = R.id.viewToCapture;
                            ConstraintLayout viewToCapture = ViewBindings.findChildViewById(rootView, R.id.viewToCapture);
                            if (viewToCapture != null) {
                                inflated = new ActivityOcrBinding((ConstraintLayout) rootView, backBtn, headerView,
                                        image, overlay, translate, viewToCapture);
                            }
                        }
                    }
                }
            }
        }
        // A null binding means one of the six views is absent from the layout, which is a fatal
        // error rather than something to recover from.
        if (inflated == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView(binding.root);
        consentManager = ConsentManager.Companion.getInstance(this);
        extractedText = "";
        translatedText = "";
        // The DarkModeOn preference picks the night or day dialog style and defaults to day.
        boolean darkMode = preferences().get(false, "DarkModeOn");
        int style = darkMode ? R.style.alertDialogNight : R.style.alertDialogDay;
        // The dialog is not cancelable, so the user cannot dismiss it while detection runs;
        // onDestroy dismisses it.
        loadingDialog = new AlertDialog.Builder(this, style)
                .setTitle(getString(R.string.detecting))
                .setMessage(getString(R.string.translating_desc))
                .setCancelable(false)
                .create();
        loadingDialog.show();
        Log.i("AdsInformation", "loadInterstitialAds: OCR");
        // The interstitial load starts in parallel with recognition and is gated by ad consent,
        // purchase state and the remote adsEnabled setting.
        AppState.adsLoading = true;
        adManager.getInterstitialLoader().load(this, getString(R.string.admob_home_menu_inter),
                AppState.adInterval,
                consentManager.canRequestAds(),
                adManager.getPurchaseState().isPurchased(),
                adManager.getRemoteSettings().getAdsEnabled(),
                new InterstitialLoadFinished(3));
        // Any exception from recognizeText, including the IOException from an unresolvable Uri,
        // ends the screen with a failure toast.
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
        // The listeners are attached even after finish() has been called, because finish only
        // schedules the activity's teardown.
        binding.overlay.setOnTouchListener(overlayTouchListener);
        binding.backBtn.setOnClickListener(new OcrBackPressedCallback(this));
        binding.translate.setOnClickListener(new IndexedClickListener(this, 8));
    }

    /**
     * Decodes the Uri into a bitmap and applies the EXIF orientation so the image is upright. The
     * result is stored as sourceBitmap and handed to ML Kit with rotation 0, so the text boxes ML
     * Kit reports match sourceBitmap's coordinates.
     */
    public final void recognizeText(Uri uri) throws IOException {
        InputImage image;
        Context context = this;
        Uri imageUri = uri;
        long startMs = SystemClock.elapsedRealtime();
        Preconditions.checkNotNull(context, "Please provide a valid Context");
        Preconditions.checkNotNull(imageUri, "Please provide a valid imageUri");
        String tag = "MLKitImageUtils";
        int rotation;
        ExifInterface exif;
        Matrix rotationMatrix;
        Bitmap bitmap;

        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            // A decoder that yields no bitmap is turned into an IOException, which onCreate
            // reports as a recognition failure.
            if (bitmap == null) {
                throw new IOException("The image Uri could not be resolved.");
            }
            // EXIF is read only for content and file Uris. Other schemes, or a stream that cannot
            // be opened, count as orientation 0, which applies no transform.
            if ("content".equals(imageUri.getScheme()) || "file".equals(imageUri.getScheme())) {
                exif = null;
                // The EXIF orientation tells how the bitmap has to be turned upright.
                ContentResolver resolver = context.getContentResolver();
                try (InputStream inputStream = resolver.openInputStream(imageUri)) {
                    if (inputStream != null) {
                        exif = new ExifInterface(inputStream);
                    }
                } catch (IOException e) {
                    Log.e(tag, "failed to open file to read rotation meta data: " + imageUri, e);
                }

                if (exif == null) {
                    rotation = 0;
                } else {
                    // A missing Orientation tag defaults to 1 (normal), which falls to the default
                    // branch and leaves the bitmap unchanged.
                    rotation = exif.getAttributeInt("Orientation", 1);
                }
            } else {
                rotation = 0;
            }
            rotationMatrix = null;
            // These are the standard EXIF orientation values; 2, 4, 5 and 7 also mirror the image.
            // For example, 6 rotates 90° clockwise, so a 4000×3000 landscape bitmap becomes
            // 3000×4000.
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
                // Filtering is on so the rotated pixels are smoothed.
                Bitmap bmAdjusted = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), rotationMatrix, true);
                // createBitmap can return the same instance when the matrix changes nothing, so
                // the old bitmap is recycled only when it is a different object.
                if (oldBitmap != bmAdjusted) {
                    oldBitmap.recycle();
                }
                bitmap = bmAdjusted;
            }
            sourceBitmap = bitmap;
            image = InputImage.fromBitmap(bitmap, 0);
        } catch (FileNotFoundException e) {
            Log.e(tag, "Could not open file: " + imageUri, e);
            throw e;
        }
        int height = bitmap.getHeight();
        int widthScan = bitmap.getWidth();
        int sizeBits = bitmap.getAllocationByteCount();
        TextRecognizerOptions options = TextRecognizerOptions.DEFAULT_OPTIONS;
        // The recognizer is obtained on each call with the default Latin-script options.
        TextRecognizer recognizer = TextRecognition.getClient(options);
        Task detectInImage;
        synchronized (recognizer) {
            Preconditions.checkNotNull(image, "InputImage can not be null");
            detectInImage = recognizer.process(image);
        }
        // Results arrive asynchronously, so the loading dialog stays up until a listener acts. The
        // success path receives this activity and the original Uri.
        detectInImage.addOnSuccessListener(new SuccessForwarder(1, new ActivityLambda(6, this, uri))).addOnFailureListener(new ActivityTaskListener(this));
        return;
    }

    /**
     * Finishing here removes the OCR screen from the back stack, so back from the translated text
     * does not return to it.
     */
    public final void openTranslatedText() {
        Intent intent = new Intent(this, ActivityTranslatedText.class);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Both bitmaps are recycled to release their pixel memory, and the dialog is dismissed before
     * super.onDestroy so the window does not outlive the activity.
     */
    @Override
    public final void onDestroy() {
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
        dialog.dismiss();
        super.onDestroy();
    }
}
