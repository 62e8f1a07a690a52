/*
 * Loads the image named by the static imageUri, turns it upright from its EXIF orientation, and
 * runs ML Kit Latin text recognition on it while a loading dialog that cannot be cancelled is
 * shown. Results go to listener objects built around this activity. The OcrScreen accessors expose
 * the binding, the dialog, the paints, the canvas, the bitmaps and the text to those handler
 * classes. The text fields and the input URI are static, so they carry values into and out of this
 * screen across instances. onCreate builds the binding and shows the dialog before recognition
 * starts, and onDestroy recycles both bitmaps and dismisses the dialog.
 */
package com.branetor.apps.translate.all.language.translator.ui.activities;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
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

import base.BaseAppActivity;

import com.branetor.apps.databinding.ActivityOcrBinding;

import app.ui.handlers.OcrBackPressedCallback;
import app.ui.handlers.OcrScreen;

import androidx.viewbinding.ViewBindings;
import androidx.core.util.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.TextRecognizer;
import com.branetor.apps.translate.all.language.translator.R;

import com.google.mlkit.vision.text.TextRecognition;

import android.media.ExifInterface;

import com.google.mlkit.vision.common.InputImage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import lambdas.ActivityLambda;

import listeners.SuccessForwarder;

import app.ui.handlers.OcrTouchListener;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import state.OcrState;

import tasklisteners.ActivityTaskListener;

import viewhandlers.IndexedClickListener;

public final class OcrActivity extends BaseAppActivity implements OcrScreen {
    /**
     * Must be set before this activity starts; onCreate reads it once, and when it is null the
     * activity shows a toast and finishes without recognizing anything.
     */
    public static Uri imageUri = null;
    public static String ocrText = "";
    public static String translatedText = "";
    /**
     * Cleared only in onBackPressed here; onCreate clears the two text fields but leaves this flag
     * as it was.
     */
    public static boolean resultReady = false;
    /** Set as the translate button opens the translated-text screen of the earlier version. */
    public static boolean fromOcr = false;
    /**
     * Assigned in onCreate before setContentView, so every later use of getBinding sees the
     * inflated views.
     */
    public ActivityOcrBinding binding;
    /**
     * Replaced through setWorkBitmap by the handlers; whatever it holds when the activity is
     * destroyed gets recycled.
     */
    public Bitmap workBitmap;
    public Canvas canvas;
    public Paint paint;
    public final Paint overlayPaint = new Paint();
    public AlertDialog loadingDialog;
    /**
     * Built with this activity at field initialization and attached to the overlay view in
     * onCreate.
     */
    public final OcrTouchListener touchHelper = new OcrTouchListener(this);
    /**
     * Holds the upright bitmap that recognition ran on; the activity owns it and recycles it in
     * onDestroy.
     */
    public Bitmap ocrBitmap;
    public TextPaint textPaint;

    // What the OCR handlers read and write (OcrScreen), shared with the old build's twin.
    @Override public ActivityOcrBinding getBinding() { return binding; }
    @Override public AlertDialog getLoadingDialog() { return loadingDialog; }
    @Override public Paint getOverlayPaint() { return overlayPaint; }
    @Override public Canvas getCanvas() { return canvas; }
    @Override public void setCanvas(Canvas canvas) { this.canvas = canvas; }
    @Override public Paint getPaint() { return paint; }
    @Override public void setPaint(Paint paint) { this.paint = paint; }
    @Override public TextPaint getTextPaint() { return textPaint; }
    @Override public void setTextPaint(TextPaint textPaint) { this.textPaint = textPaint; }
    @Override public Bitmap getOcrBitmap() { return ocrBitmap; }
    @Override public Bitmap getWorkBitmap() { return workBitmap; }
    @Override public void setWorkBitmap(Bitmap bitmap) { workBitmap = bitmap; }
    /**
     * These four accessors read and write the static fields, so every instance of this activity
     * shares the same text.
     */
    @Override public String getOcrText() { return ocrText; }
    @Override public void setOcrText(String text) { ocrText = text; }
    @Override public String getTranslatedText() { return translatedText; }
    @Override public void setTranslatedText(String text) { translatedText = text; }

    /**
     * super runs first so that a base context exists; applyOverrideConfiguration must come before
     * the resources are first used. The configuration is copied with fontScale forced to 1.0, so
     * the system font size does not resize text on this screen.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfig = new Configuration(newBase != null && newBase.getResources() != null ? newBase.getResources().getConfiguration() : null);
        overrideConfig.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfig);
    }

    @Override
    public final void onBackPressed() {
        // super handles the back press first, then the static text and the ready flag are reset so
        // the next OCR screen starts empty.
        super.onBackPressed();
        ocrText = "";

        translatedText = "";
        resultReady = false;
        // Prints the shared OcrState output to standard output for inspection.
        String msg = "output data OCR: " + OcrState.outputData;
        System.out.println(msg);


    }

    /**
     * Binds views by hand: missingId is set to each ID just before that view is looked up, so the
     * exception at the end names the first absent view. For example, if backBtn is found but
     * header_view is not, the message ends with header_view's resource name.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeId;
        View view = getLayoutInflater().inflate(R.layout.activity_ocr, null, false);
        int missingId = R.id.backBtn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.backBtn);
        if (backBtn != null) {
            missingId = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(view, R.id.header_view);
            if (headerView != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    missingId = R.id.overlay;
                    ImageView overlay = (ImageView) ViewBindings.findChildViewById(view, R.id.overlay);
                    if (overlay != null) {
                        missingId = R.id.translate;
                        TextView translate = (TextView) ViewBindings.findChildViewById(view, R.id.translate);
                        if (translate != null) {
                            missingId = R.id.viewToCapture;
                            ConstraintLayout viewToCapture = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewToCapture);
                            if (viewToCapture != null) {
                                ActivityOcrBinding binding = new ActivityOcrBinding((ConstraintLayout) view, backBtn,
                                        headerView, image, overlay, translate, viewToCapture);
                                this.binding = binding;
                                ConstraintLayout root = binding.root;
                                setContentView(root);

                                // Clears text left over from an earlier run before a new
                                // recognition starts.
                                ocrText = "";
                                translatedText = "";
                                // The dialog theme follows the DarkModeOn preference, which
                                // defaults to false, giving the day theme.
                                if (this.preferences().get(false, "DarkModeOn")) {
                                    themeId = R.style.alertDialogNight;
                                } else {
                                    themeId = R.style.alertDialogDay;
                                }
                                // Not cancellable, so the user cannot dismiss it while recognition
                                // runs; it is shown before recognizeText is called.
                                AlertDialog dialog = (new AlertDialog.Builder(this, themeId))
                                        .setTitle(getString(R.string.detecting))
                                        .setMessage(getString(R.string.translating_desc))
                                        .setCancelable(false)
                                        .create();
                                this.loadingDialog = dialog;
                                dialog.show();
                                // recognizeText throws only while loading or decoding the image; a
                                // recognition failure arrives later through the task's failure
                                // listener. Any exception here, including a null check failing,
                                // leads to a toast and finish.
                                if (imageUri != null) {
                                    try {
                                        this.recognizeText(imageUri);
                                    } catch (Exception e) {

                                        Toast.makeText(this, getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show();
                                        this.finish();
                                    }
                                } else {
                                    Toast.makeText(this, getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show();
                                    this.finish();
                                }

                                // Task listeners run on the main thread by default, so they cannot
                                // fire before onCreate returns, and these handlers are attached by
                                // then.
                                binding.overlay.setOnTouchListener(touchHelper);

                                binding.backBtn.setOnClickListener(new OcrBackPressedCallback(this));

                                ((TextView) binding.translate).setOnClickListener(new IndexedClickListener(this, 7));
                                // Opened from the earlier version's camera tab, translate goes on to that version's
                                // translated-text screen.
                                if (getIntent().getBooleanExtra("toTranslatedText", false)) {
                                    // setOnClickListener replaces the IndexedClickListener set
                                    // just above, so only one translate handler stays active.
                                    binding.translate.setOnClickListener(new app.ui.handlers.ActionClickListener(this, 1));
                                }
                                // Returning here skips the missing-view exception below, which is
                                // reached only when a lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Recycling frees the bitmaps' pixel memory; after this neither bitmap may be drawn. The
     * dialog is dismissed so its window is not left attached to a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        Bitmap bitmap = ocrBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap1 = workBitmap;
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
        Log.i("testing1234", "onDestroy: OCR activity");
        loadingDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Decodes the URI, corrects its orientation, stores the result in ocrBitmap and starts
     * recognition asynchronously. A FileNotFoundException is logged and rethrown, and a null
     * decode becomes an IOException. A failed EXIF read is only logged and leaves the image
     * unrotated.
     */
    public final void recognizeText(Uri imageUri1) throws IOException {

        Preconditions.checkNotNull(this, "Please provide a valid Context");
        Preconditions.checkNotNull(imageUri1, "Please provide a valid imageUri");
        ContentResolver contentResolver = this.getContentResolver();
        Bitmap bitmap;
        // 0 matches no case in the switch below, so an image without EXIF data gets no transform;
        // the EXIF default of 1 also falls through to the default case.
        int orientation = 0;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri1);
            if (bitmap == null) {
                throw new IOException("The image Uri could not be resolved.");
            }
            // Rotation metadata is only read for content and file URIs
            if ("content".equals(imageUri1.getScheme()) || "file".equals(imageUri1.getScheme())) {
                ExifInterface exif = null;
                // A second stream is opened because getBitmap used and closed its own;
                // try-with-resources closes this one even if ExifInterface throws.
                try (InputStream stream = contentResolver.openInputStream(imageUri1)) {
                    if (stream != null) {
                        exif = new ExifInterface(stream);
                    }
                } catch (IOException e) {
                    Log.e("MLKitImageUtils",
                            "failed to open file to read rotation meta data: ".concat(String.valueOf(imageUri1)), e);
                }
                if (exif != null) {
                    orientation = exif.getAttributeInt("Orientation", 1);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("MLKitImageUtils", "Could not open file: ".concat(String.valueOf(imageUri1)), e);
            throw e;
        }

        // Turns the EXIF orientation into the matching rotation or mirroring
        Matrix matrix = new Matrix();
        // Each case builds the transform for one EXIF value, and postScale applies after
        // postRotate. For example, value 6 rotates 90 degrees, so a 4000x3000 image comes out
        // 3000x4000, while 5 and 7 rotate and then mirror horizontally.
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        switch (orientation) {
            case 2:
                matrix = new Matrix();
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 3:
                matrix.postRotate(180.0F);
                break;
            case 4:
                matrix.postScale(1.0F, -1.0F);
                break;
            case 5:
                matrix.postRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 6:
                matrix.postRotate(90.0F);
                break;
            case 7:
                matrix.postRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 8:
                matrix.postRotate(-90.0F);
                break;
            default:
                matrix = null;
                break;
        }
        Bitmap rotated;
        if (matrix != null) {
            // With filtering on, createBitmap returns a new bitmap unless it can reuse the source.
            // The source is recycled only when a new object came back, so the result is never
            // recycled.
            rotated = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            if (bitmap != rotated) {
                bitmap.recycle();
            } else {
                rotated = bitmap;
            }
        } else {
            rotated = bitmap;
        }

        // Rotation 0 is passed because the pixels are already upright, so the boxes ML Kit reports
        // refer to this bitmap's coordinates.
        InputImage image = InputImage.fromBitmap(rotated, 0);
        ocrBitmap = rotated;
        TextRecognizerOptions options = TextRecognizerOptions.DEFAULT_OPTIONS;
        // A new recognizer client is obtained on every call.
        TextRecognizer recognizer = TextRecognition.getClient(options);


        Task task;

        synchronized (recognizer) {

            Preconditions.checkNotNull(image, "InputImage can not be null");
            task = recognizer.process(image);
        }

        ActivityLambda u = new ActivityLambda(3, this, imageUri1);

        // A Task still delivers its result to listeners added after it completes, so adding them
        // after process returns loses no result.
        task.addOnSuccessListener(new SuccessForwarder(1, u)).addOnFailureListener(new ActivityTaskListener(this));


    }


}
