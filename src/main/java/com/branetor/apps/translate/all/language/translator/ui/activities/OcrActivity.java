package com.branetor.apps.translate.all.language.translator.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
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

import bindings.ActivityOcrBinding;

import clickhandlers.ActivityClickListener;

import com.bumptech.glide.e_2;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzro;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.branetor.apps.translate.all.language.translator.R;

import errors.DetectorException;

import exif.ExifData;

import imageloading.BitmapLoader;

import inputimage.BitmapInputImage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import lambdas.ActivityLambda;

import listeners.SuccessForwarder;

import mlcontext.ExecutorSelector;
import mlcontext.MlContext;

import ocr.OcrHelper;

import recognition.RecognizeCallable;

import recognizer.RecognizerFactory;
import recognizer.RecognizerRegistry;

import recognizeroptions.RecognizerOptions;

import state.OcrState;

import tasklisteners.ActivityTaskListener;

import viewhandlers.IndexedClickListener;
import viewhandlers.IndexedTouchListener;

/**
 * Static fields outlive each instance, so results from one OCR run stay visible to the next launch
 * until they are cleared here or in onCreate.
 */
public final class OcrActivity extends BaseAppActivity {
    public static Uri imageUri = null;
    public static String ocrText = "";
    public static String translatedText = "";
    public static boolean resultReady = false;
    public ActivityOcrBinding binding;
    public Bitmap workBitmap;
    public Canvas canvas;
    public Paint paint;
    public final Paint overlayPaint = new Paint();
    public AlertDialog loadingDialog;
    public final OcrHelper touchHelper = new OcrHelper(this);
    public Bitmap ocrBitmap;
    public TextPaint textPaint;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfig = new Configuration(newBase != null && newBase.getResources() != null ? newBase.getResources().getConfiguration() : null);
        overrideConfig.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfig);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The static results are cleared on back so that a later launch starts without the
        // previous text.
        ocrText = "";

        translatedText = "";
        resultReady = false;
        String msg = "output data OCR: " + OcrState.outputData;
        System.out.println(msg);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeId;
        View view = getLayoutInflater().inflate(R.layout.activity_ocr, null, false);
        // missingId always holds the view checked last, so the exception below names the first
        // required view that is absent.
        int missingId = R.id.backBtn;
        ImageView backBtn = (ImageView) e_2.q(R.id.backBtn, view);
        if (backBtn != null) {
            missingId = R.id.header_view;
            View headerView = e_2.q(R.id.header_view, view);
            if (headerView != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) e_2.q(R.id.image, view);
                if (image != null) {
                    missingId = R.id.overlay;
                    ImageView overlay = (ImageView) e_2.q(R.id.overlay, view);
                    if (overlay != null) {
                        missingId = R.id.translate;
                        TextView translate = (TextView) e_2.q(R.id.translate, view);
                        if (translate != null) {
                            missingId = R.id.viewToCapture;
                            ConstraintLayout viewToCapture = (ConstraintLayout) e_2.q(R.id.viewToCapture, view);
                            if (viewToCapture != null) {
                                ActivityOcrBinding binding = new ActivityOcrBinding((ConstraintLayout) view, backBtn,
                                        headerView, image, overlay, translate, viewToCapture);
                                this.binding = binding;
                                ConstraintLayout root = (ConstraintLayout) binding.root;
                                setContentView(root);

                                ocrText = "";
                                translatedText = "";
                                // Dialog theme follows the "DarkModeOn" preference and falls back
                                // to the day theme when the key is unset.
                                if (((SharedPreferences) this.preferences().sharedPreferences).getBoolean("DarkModeOn", false)) {
                                    themeId = R.style.alertDialogNight;
                                } else {
                                    themeId = R.style.alertDialogDay;
                                }
                                AlertDialog dialog = (new AlertDialog.Builder(this, themeId))
                                        .setTitle(getString(R.string.detecting))
                                        .setMessage(getString(R.string.translating_desc))
                                        .setCancelable(false)
                                        .create();
                                // The dialog is not cancelable, so the back key cannot dismiss it
                                // while detection runs.
                                this.loadingDialog = dialog;
                                dialog.show();
                                if (imageUri != null) {
                                    // Only synchronous failures land here, such as an unreadable
                                    // URI. Detector failures come back through the task's failure
                                    // listener instead.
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

                                ((ImageView) binding.overlay).setOnTouchListener(new IndexedTouchListener(this, 1));

                                ((ImageView) binding.backBtn).setOnClickListener(new ActivityClickListener(this, 0));

                                ((TextView) binding.translate).setOnClickListener(new IndexedClickListener(this, 7));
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

    @Override
    public final void onDestroy() {
        // Recycling frees the pixel memory at once, so neither bitmap may be drawn after this
        // point.
        Bitmap bitmap = ocrBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap1 = workBitmap;
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
        Log.i("testing1234", "onDestroy: OCR activity");
        Dialog dialog = loadingDialog;
        dialog.dismiss();
        super.onDestroy();
    }

    public final void recognizeText(Uri imageUri1) throws IOException {

        Preconditions.checkNotNull(this, "Please provide a valid Context");
        Preconditions.checkNotNull(imageUri1, "Please provide a valid imageUri");
        // Taken before decoding, so the elapsed time passed on below includes loading and
        // rotation.
        long l = SystemClock.elapsedRealtime();
        ContentResolver contentResolver = this.getContentResolver();
        GmsLogger logger = BitmapLoader.LOGGER;
        Bitmap bitmap;
        int orientation = 0;
        try {
            // A FileNotFoundException from here is logged and rethrown to the caller.
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri1);
            if (bitmap == null) {
                throw new IOException("The image Uri could not be resolved.");
            }
            // Rotation metadata is only read for content and file URIs
            if ("content".equals(imageUri1.getScheme()) || "file".equals(imageUri1.getScheme())) {
                ExifData exif = null;
                // Any IOException while reading EXIF, including a missing file, is caught here and
                // only logged. The orientation then stays 0 and the image is used as decoded.
                try (InputStream stream = contentResolver.openInputStream(imageUri1)) {
                    if (stream != null) {
                        exif = new ExifData(stream);
                    }
                } catch (IOException e) {
                    logger.e("MLKitImageUtils",
                            "failed to open file to read rotation meta data: ".concat(String.valueOf(imageUri1)), e);
                }
                if (exif != null) {
                    orientation = exif.getIntAttribute(1, "Orientation");
                }
            }
        } catch (FileNotFoundException e) {
            logger.e("MLKitImageUtils", "Could not open file: ".concat(String.valueOf(imageUri1)), e);
            throw e;
        }

        // Turns the EXIF orientation into the matching rotation or mirroring
        Matrix matrix = new Matrix();
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Orientation values follow the EXIF standard, and only 2 through 8 change the image. For
        // 6, a 4000x3000 stored photo is rotated 90 degrees into a 3000x4000 upright image. Any
        // other value, including 0 when no metadata was read, skips the transform.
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
            // Filtering is on so that rotated pixels are interpolated.
            rotated = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            // The source is recycled only when createBitmap returned a new bitmap. Recycling a
            // returned source would destroy the result.
            if (bitmap != rotated) {
                bitmap.recycle();
            } else {
                rotated = bitmap;
            }
        } else {
            rotated = bitmap;
        }

        BitmapInputImage image = new BitmapInputImage(rotated);
        // Dimensions are read after rotation, so width and height may be swapped relative to the
        // decoded bitmap.
        int height = rotated.getHeight();
        int width = rotated.getWidth();
        int allocationByteCount = rotated.getAllocationByteCount();
        zzmu.zza(zzms.zzb("vision-common"), -1, 4, l, height, width, allocationByteCount, 0);


        RecognizerOptions options = RecognizerOptions.DEFAULT;
        RecognizerRegistry mlKitComponent = (RecognizerRegistry) MlContext.getInstance().get(RecognizerRegistry.class);
        RecognizerFactory detectorFactory = (RecognizerFactory) mlKitComponent.recognizers.get(options);
        Executor executor = options.executor;
        ExecutorSelector executorProvider = mlKitComponent.executorSelector;
        // An executor set in the options wins. Otherwise the registry's default executor is used.
        if (executor == null) {
            executor = (Executor) executorProvider.defaultExecutor.get();
        }

        zzrd textLogger = zzro.zzb(options.getLibraryName());
        TextRecognizerImpl t = new TextRecognizerImpl(detectorFactory, executor, textLogger, options);


        Task task;

        synchronized (t) {

            Preconditions.checkNotNull(image, "InputImage can not be null");
            if (t.a.get()) {
                task = Tasks.forException(new DetectorException("This detector is already closed!", 14));
            } else if (image.width >= 32 && image.height >= 32) {
                task = t.b.d(t.d, new RecognizeCallable(t, image), t.c.getToken());
            } else {
                task = Tasks.forException(new DetectorException("InputImage width and height should be at least 32!", 3));
            }
        }

        ActivityLambda u = new ActivityLambda(3, this, imageUri1);

        // The success result goes to the lambda with the URI. Every failure, including the
        // rejections above, goes to ActivityTaskListener.
        task.addOnSuccessListener(new SuccessForwarder(1, u)).addOnFailureListener(new ActivityTaskListener(this));


    }


}
