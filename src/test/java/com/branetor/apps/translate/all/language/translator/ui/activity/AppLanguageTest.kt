package com.branetor.apps.translate.all.language.translator.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.fragments.ChangeLanguageFragment
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Gen A's app language screen from the main screen's drawer: a pick asks to restart; restart stores it, cancel undoes it. */
@RunWith(RobolectricTestRunner::class)
class AppLanguageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("sharePreference", 0)
    private lateinit var main: MainActivity

    @Before
    fun openFromTheDrawer() {
        LocalServer.start()
        AppState.countryList.forEach { it.isSelected = false } // the process's list outlives a test's app
        prefs.edit().putInt("AppLanguage", 1).commit()
        main = mainFromSplash(app).get()
        tap(main.view(R.id.tvChangeLanguage))
        idleUntil { main.findViewById<View?>(R.id.recyclerLanguageChange) != null }
    }

    @After
    fun stop() = LocalServer.stop()

    /** Taps the selector of the fifth language and returns the dialog it opens. */
    private fun pickFifth(): AlertDialog {
        val list = main.view<RecyclerView>(R.id.recyclerLanguageChange)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(AppState.countryList[4].name, list.getChildAt(4).findViewById<TextView>(R.id.tvLanguage)!!.text.toString())
        tap(list.getChildAt(4).findViewById<View>(R.id.ivLanguageSelector)!!)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(main.getString(R.string.change_language), shadowOf(dialog).title)
        return dialog
    }

    @Test
    fun restartStoresTheLanguageAndStartsMainAnew() {
        tap(pickFifth().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(4, prefs.getInt("AppLanguage", -1))
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }

    @Test
    fun cancelKeepsTheStoredLanguageSelected() {
        tap(pickFifth().getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(1, prefs.getInt("AppLanguage", -1))
        assertNull(shadowOf(main).nextStartedActivity)
        val screen = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<ChangeLanguageFragment>().single()
        assertEquals(listOf(1), screen.adapter.items.indices.filter { screen.adapter.items[it].isSelected })
    }
}
