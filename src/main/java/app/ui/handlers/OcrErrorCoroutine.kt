package app.ui.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.Toast
import com.branetor.apps.translate.all.language.translator.R
import android.app.Activity

internal fun <A> showOcrError(exception: Exception, activity: A) where A : Activity, A : OcrScreen {

    // A failed host lookup, in any case; an exception with no message goes on to the network check.
    if (exception.message?.contains("unable to resolve host", ignoreCase = true) == true) {

        Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT)
            .show()
    } else {

        // Connected only if the active network uses Wi-Fi, cellular or ethernet
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork

        val capabilities =
            if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null

        // Only Wi-Fi, cellular or ethernet count as connected; other transports get the
        // connect-internet toast.
        val connected = capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        if (!connected) {

            Toast.makeText(activity, activity.getString(R.string.connect_internet), Toast.LENGTH_SHORT)
                .show()
        } else {

            Toast.makeText(activity, activity.getString(R.string.error_translating), Toast.LENGTH_SHORT)
                .show()

            Log.i("translate_tag", exception.message.toString())
        }

    }

    // The dialog is dismissed only while the activity is not finishing yet, so it is never touched
    // after teardown starts.
    if (!activity.isFinishing) if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()


    // Close the screen after any translation error
    activity.finish()

}
