package app.language2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.e_2
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.activity.OcrActivity
import java.io.File

/**
 * Both outcomes do nothing once the fragment has lost its activity or is no longer added.
 */
class PhotoCaptureCallback(
    val fragment: ActivityResultHandler,
    val file: File
) : z.j0_2.l_2 {
    /**
     * On failure the progress dialog is closed, the user is told and the host activity is
     * finished.
     */
    override fun a(exc: z.m0) {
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

    override fun b(output: z.j0_2.n_2) {
        if (fragment.getActivity() != null && fragment.isAdded) {
            // The saved file's URI becomes the OCR source until a successful crop replaces it.
            val savedUri = Uri.fromFile(file)
            OcrActivity.J = savedUri

            // The dialog is not dismissed while the activity is finishing.
            if (!(fragment.getActivity() as MainActivity).isFinishing()) {
                fragment.takingPhotoDialog?.dismiss()
            }
            b0.d_2(x1.a_2(file.toString())).b()

            // start cropping activity for pre-acquired image saved on the device
            val options0 = e_2()
            options0.k = 0.0f
            options0.O = false
            options0.O = false
            options0.c()
            options0.c()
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
            // Request code 203 matches the crop branch in ActivityResultHandler.onActivityResult.
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            (fragment.getActivity() as MainActivity).startActivityForResult(
                intent, 203
            )
        }
    }
}
