/*
 * A button opens the system picker for images; a chosen URI is put in OcrActivity's static
 * imageUri before that screen starts, and a cancelled pick does nothing. While resumed, the
 * fragment is PermissionRequester's active install launcher.
 */
package tabs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.activities.OcrActivity
import permission.PermissionRequester

/** The old build's camera tab: an image picked from the device is read by the OCR screen. */
class OcrFragment : Fragment() {
    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * which registration needs.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            OcrActivity.imageUri = uri
            startActivity(Intent(requireContext(), OcrActivity::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.old_pick_image)
            setOnClickListener { pickImage.launch("image/*") }
        }

    override fun onResume() {
        super.onResume()
        PermissionRequester.activeInstallLauncher = this
    }

    override fun onPause() {
        // Cleared before super.onPause so a paused tab is never left as the active launcher.
        PermissionRequester.activeInstallLauncher = null
        super.onPause()
    }
}
