package com.branetor.apps.translate.all.language.translator.old.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.branetor.apps.translate.all.language.translator.R

/** The old build's settings screen, opened from its dashboard's icon: the app's version. */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare TextView built in code, with no layout file. The 48 is in pixels, not dp, so the
        // padding's apparent size varies with screen density.
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = getString(R.string.old_version)
        })
    }
}
