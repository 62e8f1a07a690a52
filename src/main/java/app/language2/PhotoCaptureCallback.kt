/*
 * Receives CameraX's result for the photo that OcrFragment's capture button writes to file. On
 * failure it dismisses the capture dialog, shows a toast, logs the error and finishes
 * MainActivity. On success it stores the file's URI in OcrActivity.imageUri and starts the crop
 * activity with the same extras as the gallery path. Both outcomes act only while the fragment
 * still has an activity and is added, because the capture finishes asynchronously and the user may
 * have left the screen in the meantime.
 */
package app.language2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import java.io.File

class PhotoCaptureCallback(
    val fragment: OcrFragment,
    val file: File
) : androidx.camera.core.ImageCapture.OnImageSavedCallback {
    /**
     * A failed capture finishes the whole host activity, not just this screen.
     */
    override fun onError(exc: androidx.camera.core.ImageCaptureException) {
        if (fragment.getActivity() != null && fragment.isAdded) {
            fragment.takingPhotoDialog?.dismiss()
            Toast.makeText(
                fragment.requireContext(),
                fragment.getResources().getString(R.string.fail_photo),
                Toast.LENGTH_SHORT
            ).show()
            Log.e("camera_tag", "Photo capture failed: ${exc.message}", exc)
            (fragment.getActivity() as MainActivity).finish()
        }
    }

    override fun onImageSaved(output: androidx.camera.core.ImageCapture.OutputFileResults) {
        if (fragment.getActivity() != null && fragment.isAdded) {
            // Built from the same file that was given to the output options, so it names the JPEG
            // just written.
            val savedUri = Uri.fromFile(file)
            OcrActivity.imageUri = savedUri

            // The dialog is dismissed only while the activity is not finishing.
            if (!(fragment.getActivity() as MainActivity).isFinishing()) {
                fragment.takingPhotoDialog?.dismiss()
            }
            androidx.exifinterface.media.ExifInterface(file.toString()).rotationDegrees

            // start cropping activity for pre-acquired image saved on the device
            val options0 = CropImageOptions()
            options0.initialCropWindowPaddingRatio = 0.0f
            options0.allowRotation = false
            options0.allowRotation = false
            val intent = Intent()
            intent.setClass(
                (fragment.getActivity() as MainActivity),
                CropImageActivity::class.java
            )
            val bundle = Bundle()
            bundle.putParcelable(
                "CROP_IMAGE_EXTRA_SOURCE",
                savedUri
            )
            bundle.putParcelable(
                "CROP_IMAGE_EXTRA_OPTIONS",
                options0
            )
            // Request code 203 matches the crop branch in OcrFragment.onActivityResult.
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            (fragment.getActivity() as MainActivity).startActivityForResult(
                intent, 203
            )
        }
    }
}
