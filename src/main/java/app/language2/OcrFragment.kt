/*
 * Shows a live back-camera preview for capturing text and hands a photo, either taken here or
 * picked from the gallery, to a cropping screen and then to OcrActivity. Each resume checks the
 * camera permission and calls startCamera, which binds the preview and an ImageCapture use case
 * once the provider future completes. The capture button writes a timestamped JPEG to
 * outputDirectory, and PhotoCaptureCallback starts the crop activity with request code 203.
 * onActivityResult turns gallery picks (code 1) into the same crop request, and turns crop results
 * into OcrActivity.imageUri before opening OcrActivity. Two layout listeners wait until the view
 * finder has a size, then start centre autofocus and install tap-to-focus.
 */
package app.language2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Rational
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.language.AppState
import app.language.DebouncedClickListener
import app.ui.handlers.FragmentClickListener
import com.canhub.cropper.CropImageActivity
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import ui.binding.CameraBaseBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import prefs.PreferenceStore

/**
 * onCreate calls requirePrefs, which reads the lateinit prefs, so prefs must be assigned before
 * onCreate runs or that read throws.
 */
public class OcrFragment : HiltOcrFragmentBase() {

    /**
     * Created in onViewCreated; shut down in onDestroy and after a gallery pick.
     */
    lateinit var cameraExecutor: ExecutorService

    /**
     * Set only by startCamera's bind step, so it stays null until the provider future completes;
     * every use goes through a safe call.
     */
    var camera: androidx.camera.core.Camera? = null

    lateinit var binding: CameraBaseBinding
    lateinit var prefs: PreferenceStore

    /**
     * Null until the camera is bound; the capture button checks it before showing the dialog and
     * before taking a picture.
     */
    var imageCapture: androidx.camera.core.ImageCapture? = null

    /**
     * Shown by the capture button and dismissed by PhotoCaptureCallback on success or failure.
     */
    var takingPhotoDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Chosen in onViewCreated: a Translator_Android folder in the first external media directory,
     * or filesDir when that folder is unavailable.
     */
    lateinit var outputDirectory: File
    var cameraProvider: androidx.camera.lifecycle.ProcessCameraProvider? = null

    /**
     * Mirrors the torch state for the flash toggle; onPause turns the torch off and clears it, and
     * onResume clears it again.
     */
    var flashEnabled: Boolean = false

    /** Set when the user refuses the camera; a resume then no longer asks (a capture tap still does). */
    var cameraRefused: Boolean = false

    public companion object {
        @JvmField
        var instance: OcrFragment? = null

        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Returns true only if every entry of REQUIRED_PERMISSIONS is granted; with its single CAMERA
     * entry this is one check. The activity is cast to MainActivity, so a call while detached or
     * under another host throws.
     */
    public fun hasCameraPermission(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            if (androidx.core.content.ContextCompat.checkSelfPermission((getActivity() as MainActivity).baseContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Request code 10 must match the check in onRequestPermissionsResult, or a grant never starts
     * the camera.
     */
    public fun requestCameraPermission() {
        androidx.core.app.ActivityCompat.requestPermissions(
            getActivity() as MainActivity,
            arrayOf(Manifest.permission.CAMERA),
            10)
    }

    /**
     * The back callback is tied to this fragment's lifecycle. On the first back press it disables
     * itself before calling the activity's onBackPressed, so the dispatcher passes the press to
     * the next handler instead of re-entering this callback.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requirePrefs()

        (getActivity() as MainActivity).onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                public override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        (getActivity() as MainActivity).onBackPressed()
                    }
                }
            })
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached, so the fragment manager adds the returned
        // root to the container itself.
        binding = DataBindingUtil.inflate<CameraBaseBinding>(
            layoutInflater,
            R.layout.fragment_ocr,
            null,
            false
        )
        // The companion holds the fragment whose view was created most recently, until it is destroyed.
        instance = this
        return binding.getRoot()
    }

    /**
     * Clears the shared reference only if it still points here, so a newer fragment that already
     * replaced it keeps its reference.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
        cameraExecutor.shutdown()
    }

    /**
     * Turns the torch off and restores the plain icon so the torch does not stay lit while the
     * screen is not in front; nothing happens when the torch was already off.
     */
    public override fun onPause() {
        super.onPause()
        if (flashEnabled) {
            camera?.cameraControl?.enableTorch(false)
            binding.flashButton.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_flash
                )
            )
            flashEnabled = false
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Permission is re-read rather than taken from grantResults, so the camera starts only
        // when it is actually granted; a refusal is kept; other request codes are ignored.
        if (requestCode == 10) if (hasCameraPermission()) startCamera() else cameraRefused = true
    }

    public override fun onResume() {
        super.onResume()


        // This is re-checked on every resume because permission can be revoked while the fragment
        // is in the background. Closing the permission dialog resumes the fragment, so after a
        // refusal it does not ask again here.
        if (hasCameraPermission()) startCamera() else if (!cameraRefused) requestCameraPermission()
        // The torch was turned off in onPause, so the flag and the icon below are reset to match.
        // The language label is the name of the AppState.getCountryList entry at the index that
        // requirePrefs().f() returns.
        flashEnabled = false
        binding.languageText.setText(
            AppState.getCountryList.get(requirePrefs().f()).name
        )
        binding.flashButton.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_flash
            )
        )
        // The store's a is cast to SharedPreferences; the saved name falls back to English when
        // the key is absent. selectedLanguageText copies the label just set, so both AppState
        // fields reflect this resume.
        AppState.languageName = (requirePrefs().a as SharedPreferences).getString("LanguageName", "English").toString()
        AppState.selectedLanguageText = binding.languageText.getText().toString()
    }

    /**
     * Returns at once; the actual binding runs later on the main thread when the provider future
     * completes. Each call adds one more listener, and every listener rebinds from scratch.
     */
    fun startCamera() {
        val mainActivity = getActivity() as MainActivity
        val cameraProviderFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(mainActivity)
        // Once the provider is ready, the preview and the capture use case are bound to this fragment.
        val bindCamera = Runnable {
            cameraProvider = cameraProviderFuture.get()
            val preview = androidx.camera.core.Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            imageCapture = androidx.camera.core.ImageCapture.Builder().build()
            // Unbinding first lets repeated calls, from every resume and from a permission grant,
            // replace the use cases instead of adding more of them.
            cameraProvider!!.unbindAll()
            // Bound to this fragment's lifecycle, so the camera stops and restarts with it. The
            // returned camera is what the focus, torch and flash-unit checks use.
            camera = cameraProvider!!.bindToLifecycle(this, androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        }
        cameraProviderFuture.addListener(
            bindCamera,
            androidx.core.content.ContextCompat.getMainExecutor(this.requireContext())
        )
    }

    /**
     * Runs once: after the first layout that gives the view a non-zero size, it removes itself and
     * asks for focus at the centre. If the camera is not yet bound at that moment, the safe call
     * does nothing.
     */
    class FocusOnLayoutListener(
        val view: View,
        val fragment: OcrFragment
    ) : OnGlobalLayoutListener {
        public override fun onGlobalLayout() {
            if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                // Create point based on the center of the view
                val x = 0.5f
                val y = 0.5f

                val f = PointF(x, y)

                // Coordinates are normalized to the 0..1 range, so 0.5, 0.5 is the centre of the
                // frame; the third argument is the size of the metering area.
                val point = androidx.camera.core.MeteringPoint(f.x, f.y, 0.15f, null)

                // Autofocus on the point, cancelled after five seconds
                val builder = androidx.camera.core.FocusMeteringAction.Builder(point, 1)
                builder.setAutoCancelDuration(5L, TimeUnit.SECONDS)
                val action = builder.build()

                fragment.camera?.cameraControl?.startFocusAndMetering(action)
            }
        }
    }

    /**
     * Installs the tap handler only after the view finder has a non-zero size, so the divisions by
     * width and height in ViewFinderTouchListener never divide by zero.
     */
    class ViewFinderLayoutListener(
        val view: View,
        val fragment: OcrFragment
    ) : OnGlobalLayoutListener {
        public override fun onGlobalLayout() {
            if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                fragment.binding.viewFinder.setOnTouchListener(ViewFinderTouchListener(fragment))
            }
        }
    }

    class ViewFinderTouchListener(
        val fragment: OcrFragment
    ) : OnTouchListener {
        /**
         * ACTION_DOWN must be consumed so that the view goes on receiving the gesture and the
         * matching ACTION_UP arrives. The up position is scaled by the view size: a tap at (540,
         * 960) on a 1080 by 1920 view gives (0.5, 0.5). Other actions are not consumed.
         */
        public override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> return true
                MotionEvent.ACTION_UP -> {
                    val width = fragment.binding.viewFinder.getWidth().toFloat()
                    val height = fragment.binding.viewFinder.getHeight().toFloat()

                    // Tap position relative to the view size
                    val tap = PointF(event.getX() / width, event.getY() / height)
                    val point = androidx.camera.core.MeteringPoint(tap.x, tap.y, 0.15f, null)

                    fragment.camera?.cameraControl?.let { cameraControl ->
                        // Autofocus on the tapped point without auto cancel
                        val builder = androidx.camera.core.FocusMeteringAction.Builder(point, 1)
                        // Unlike the centre focus, which cancels after five seconds, a tapped
                        // focus holds until the next focus request.
                        builder.disableAutoCancel()
                        cameraControl.startFocusAndMetering(builder.build())
                    }
                    return true
                }

                else -> return false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.languageText.setText(
            AppState.getCountryList.get(requirePrefs().f()).name
        )
        // Request code 1 is the one that the gallery branch of onActivityResult expects.
        binding.galleryButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSafeClick(v: View) {
                val intent = Intent(
                    Intent.ACTION_GET_CONTENT,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.type = "image/*"
                startActivityForResult(intent, 1)
            }
        })

        // The torch toggles only when a bound camera reports a flash unit. Before binding,
        // cameraInfo is null, so the toast is shown instead.
        binding.flashButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSafeClick(v: View?) {
                val cameraInfo = camera?.cameraInfo
                val hasFlashUnit = cameraInfo != null && cameraInfo.hasFlashUnit()

                if (hasFlashUnit) {
                    if (!flashEnabled) {
                        flashEnabled = true
                        camera?.cameraControl?.enableTorch(true)
                        binding.flashButton.setImageDrawable(
                            androidx.core.content.ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_flash_filled
                            )
                        )
                    } else {
                        flashEnabled = false
                        camera?.cameraControl?.enableTorch(false)
                        binding.flashButton.setImageDrawable(
                            androidx.core.content.ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_flash
                            )
                        )
                    }
                } else {
                    Toast.makeText(
                        getActivity(),
                        getResources().getString(R.string.no_flash),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        binding.viewLang.setOnClickListener(FragmentClickListener(this, 3))

        // Without the permission, a tap asks for it again even after a refusal. With it, the
        // dialog theme follows the DarkModeOn preference, which defaults to false.
        binding.captureButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onSafeClick(v: View?) {
                if (hasCameraPermission()) {
                    val isDarkModeOn = (requirePrefs().a as SharedPreferences).getBoolean("DarkModeOn", false)
                    val dialogWarning = if (isDarkModeOn) {
                        R.style.alertDialogNight
                    } else {
                        R.style.alertDialogDay
                    }

                    val activity = getActivity()
                    // Until the camera is bound there is no capture, so no dialog that only its end
                    // would dismiss.
                    if (imageCapture != null) activity?.let {
                        val builder = androidx.appcompat.app.AlertDialog.Builder(it, dialogWarning)

                        builder.setTitle(getResources().getString(R.string.taking_pic))
                        builder.setMessage(getResources().getString(R.string.do_not_move_camera))
                        builder.setCancelable(false)
                        takingPhotoDialog = builder.create()
                        takingPhotoDialog!!.show()
                    }

                    // Get a stable reference of the
                    // modifiable image capture use case
                    val imageCapture = imageCapture

                    // The pattern goes down to milliseconds, so two captures in the same second
                    // still get different file names.
                    if (imageCapture != null) {
                        // Create time-stamped output file to
                        // hold the image
                        val photoFile = File(
                            outputDirectory,
                            SimpleDateFormat(
                                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
                            ).format(System.currentTimeMillis()) + ".jpg"
                        )

                        // Create output options object for the file
                        val outputOptions = androidx.camera.core.ImageCapture.OutputFileOptions.Builder(photoFile).build()

                        // The saved image is cropped to a width-to-height ratio of 3:4.
                        imageCapture.setCropAspectRatio(Rational(3, 4))

                        // Set up image capture listener,
                        // which is triggered after photo has
                        // been taken
                        imageCapture.takePicture(
                            outputOptions,
                            androidx.core.content.ContextCompat.getMainExecutor(requireContext()),
                            PhotoCaptureCallback(this@OcrFragment, photoFile)
                        )
                    }
                } else {
                    requestCameraPermission()
                }
            }
        })

        // With no external media directory, or when the subfolder cannot be created, mkdirs leaves
        // it missing and the exists check falls back to filesDir.
        val externalMediaDirs = (getActivity() as MainActivity).getExternalMediaDirs()
        val mediaDir = if (externalMediaDirs.isEmpty()) {
            null
        } else {
            externalMediaDirs[0]
        }
        val directory: File? = mediaDir?.let {
            File(it, "Translator_Android").apply { mkdirs() }
        }

        outputDirectory = if (directory == null || !directory.exists()) {
            (getActivity() as MainActivity).filesDir
        } else {
            directory
        }

        // A new executor is created each time the view is created; onDestroy shuts down the one
        // that was created last.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Both listeners watch the same view, and each removes itself after the first layout that
        // has a size.
        binding.viewFinder.getViewTreeObserver().addOnGlobalLayoutListener(
            FocusOnLayoutListener(binding.viewFinder, this)
        )
        binding.viewFinder.getViewTreeObserver().addOnGlobalLayoutListener(
            ViewFinderLayoutListener(
                binding.viewFinder,
                this
            )
        )
    }

    /**
     * Two independent branches: a gallery result (code 1) becomes a crop request with code 203,
     * sent through the activity, and a crop result (code 203) opens OcrActivity. The isAdded
     * checks skip starting activities when the fragment is detached.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (
            requestCode == 1
            && Activity.RESULT_OK == resultCode
            && data != null
        ) {
            val imageUri: Uri? = data.getData()
            if (imageUri != null) {
                OcrActivity.imageUri = imageUri

                if (isAdded) {
                    // start cropping activity for pre-acquired image saved on the device
                    val options = com.canhub.cropper.CropImageOptions()
                    options.initialCropWindowPaddingRatio = 0.0f
                    options.allowRotation = false
                    options.allowRotation = false
                    val mainActivity: ComponentActivity = getActivity() as MainActivity
                    val intent = Intent()
                    intent.setClass(mainActivity, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    mainActivity.startActivityForResult(intent, 203)
                }
                cameraExecutor.shutdown()
            } else {
                Toast.makeText(
                    requireContext(),
                    getResources().getString(R.string.fail_pick_image),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Any exception in the crop branch, such as a missing result extra or a failed cast, is
        // printed and swallowed, so a bad crop result leaves the user on this screen.
        try {
            if (requestCode == 203 && data != null) {
                if (getActivity() != null) {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            val path: com.canhub.cropper.CropImage.ActivityResult
                                = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")!!
                            OcrActivity.imageUri = path.uriContent
                            if (isAdded) {
                                startActivity(
                                    Intent(
                                        getActivity() as MainActivity,
                                        OcrActivity::class.java
                                    ).putExtra("toTranslatedText", true)
                                )
                            }
                        }

                        // A result code of 204 shows the failure toast; any other result that is
                        // not OK, such as a cancel, does nothing.
                        204 -> Toast.makeText(
                            requireContext(),
                            getContext()?.getText(R.string.fail_photo),
                            Toast.LENGTH_SHORT
                        ).show()

                        else -> {}
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the lateinit field directly, so it throws if prefs was never assigned.
     */
    fun requirePrefs() : PreferenceStore {
        return prefs
    }
}
