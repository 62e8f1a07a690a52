package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.consent.PrivacyFragment
import services.AppServices

/**
 * The old build's privacy screen: accept (0) and decline (1) keep the answer ("privacyAccepted") and go
 * back; the policy (2) opens in the browser.
 */
class PrivacyClickListener(private val fragment: PrivacyFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Viewing the policy returns before any answer is written, so it neither accepts nor
        // declines.
        if (kind == 2) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.old_privacy_policy_url))))
            return
        }
        // Only kind 0 stores true, so any kind other than 0 and 2 is saved as a decline.
        AppServices.getInstance(fragment.requireContext()).preferences.sharedPreferences.edit()
            .putBoolean("privacyAccepted", kind == 0).apply()
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
