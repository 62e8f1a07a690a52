/*
 * Each grid button, picked by [kind], logs its click event and opens its screen through
 * AppHelpers, all inside safeWithActivity. The camera button (14) is the exception: it shows
 * CameraDialog, and the dialog's callback runs takePhoto. takePhoto has the system camera write
 * into a cache file and opens OcrActivity only when a photo was taken. Any other kind matches no
 * branch and does nothing.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.branetor.apps.core.enums.Event
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import com.branetor.apps.ui.activities.conversation.ConversationActivity
import com.branetor.apps.ui.activities.dictionary.DictionaryActivity
import com.branetor.apps.ui.activities.interpreter.InterpreterActivity
import com.branetor.apps.ui.activities.premium.PremiumActivity
import com.branetor.apps.ui.activities.spell.SpellCheckerActivity
import com.branetor.apps.ui.activities.text.TextActivity
import com.branetor.apps.ui.dialog.CameraDialog
import com.branetor.apps.ui.fragments.home.TranslatorFragment
import com.branetor.apps.core.utills.AppHelpers
import java.io.File

/**
 * The translator grid's buttons; [kind] is the button. Each logs its click and opens its screen
 * over the home screen: 0 translate (text), 3 text check (spell checker), 12 tv (AI dictionary),
 * 13 audio (interpreter), 14 camera (OCR), 15 conversation, 16 phrases (premium, hidden for
 * paying users).
 */
class TranslatorClickListener(private val fragment: TranslatorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // A kind with no branch below (for example 1 or 2) falls through the when, since it has no
        // else, and nothing is logged or opened.
        fragment.safeWithActivity { activity ->
            when (kind) {
                0 -> open(activity, Event.TEXT_CLICK, TextActivity::class.java)
                3 -> open(activity, Event.SPELL_CHECK_CLICK, SpellCheckerActivity::class.java)
                12 -> open(activity, Event.AI_DICTIONARY_CLICK, DictionaryActivity::class.java)
                13 -> open(activity, Event.VOICE_CLICK, InterpreterActivity::class.java)
                14 -> {
                    AppHelpers.logEvent(activity, Event.OCR_CLICK)
                    // The callback is a static field on CameraDialog, so it is set just before the
                    // dialog is shown and captures this activity for takePhoto.
                    CameraDialog.callback = { takePhoto(activity) }
                    CameraDialog().show(fragment.childFragmentManager, "CameraDialog")
                }
                15 -> open(activity, Event.CONVERSATION_CLICK, ConversationActivity::class.java)
                16 -> open(activity, Event.TRANSLATOR_PRO_CLICK, PremiumActivity::class.java)
            }
        }
    }

    private fun open(activity: Activity, event: Event, target: Class<*>) {
        AppHelpers.logEvent(activity, event)
        AppHelpers.openActivity(activity, target)
    }

    /** The system camera writes a photo into the app's cache; a photo taken opens on the OCR screen. */
    private fun takePhoto(activity: ComponentActivity) {
        // Every photo goes to the same cacheDir/ocr/photo.jpg, and a new one overwrites the last;
        // mkdirs creates the ocr folder first so the camera has a place to write.
        val photo = File(activity.cacheDir, "ocr/photo.jpg").apply { parentFile?.mkdirs() }
        // The authority must match a FileProvider declared as packageName + ".fileprovider", or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", photo)
        // lateinit lets the result callback refer to its own launcher, which exists only after
        // register returns.
        lateinit var camera: ActivityResultLauncher<Uri>
        // The launcher is unregistered after its one result, so each tap registers afresh under
        // the fixed key "ocr_photo".
        camera = activity.activityResultRegistry.register("ocr_photo", ActivityResultContracts.TakePicture()) { taken ->
            camera.unregister()
            if (taken) {
                // OcrActivity takes its image from this static field, not from the Intent, so it
                // is set before the screen starts.
                OcrActivity.imageUri = uri
                activity.startActivity(Intent(activity, OcrActivity::class.java))
            }
        }
        camera.launch(uri)
    }
}
