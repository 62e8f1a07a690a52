package com.branetor.apps.translate.all.language.translator.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import history.HistoryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import translation.ConversationItem

/** Gen A's history and favourites tabs as its MainActivity shows them, on the app's database. */
@RunWith(RobolectricTestRunner::class)
class HistoryTabsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository by lazy { HistoryRepository(app) }

    @Before
    fun online() {
        goOnline(app)
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun save(favourite: Boolean) = runBlocking {
        repository.insert(ConversationItem(0, "English", "Spanish", "water", "agua", false, favourite))
        repository.insert(ConversationItem(0, "English", "French", "good night", "bonne nuit", false, favourite))
    }

    /** Gen A's main screen turned to [page]; its list once it shows [rows] rows. */
    private fun open(page: Int, list: Int, rows: Int): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(page, false)
        idleUntil { main.findViewById<RecyclerView?>(list)?.adapter?.itemCount == rows }
        return main to main.findViewById<RecyclerView>(list)!!
    }

    private fun RecyclerView.row(position: Int): View {
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.output(position: Int) = row(position).findViewById<TextView>(R.id.tvOutputText)!!.text.toString()

    private fun answerDialog(button: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(button)!!)

    @Test
    fun historyIsListedCopiedSharedFavouredAndDeleted() {
        save(favourite = false)
        val (main, list) = open(3, R.id.rvHistory, 3)
        // newest first; row 1 is the ad slot, which the ad stand-in leaves empty
        assertEquals("bonne nuit" to "agua", list.output(0) to list.output(2))
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.adLayout)!!.visibility)

        tap(list.row(0).findViewById<View>(R.id.imgCopy)!!)
        assertEquals("bonne nuit", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())
        tap(list.row(0).findViewById<View>(R.id.imgShareTranslation)!!)
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("bonne nuit", shared.getStringExtra(Intent.EXTRA_TEXT))

        tap(list.row(2).findViewById<View>(R.id.iv_favorite)!!)
        idleUntil { runBlocking { repository.favorites.first() }.map { it.outputText } == listOf("agua") }

        tap(list.row(0).findViewById<View>(R.id.imgDelete)!!)
        answerDialog(R.id.tvClear)
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("agua", list.output(0))

        tap(main.findViewById<View>(R.id.ivDeleteAll)!!)
        answerDialog(R.id.tvClear)
        idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivNoHistory)!!.visibility)
    }

    @Test
    fun deleteAllCalledOffKeepsEveryRow() {
        save(favourite = false)
        val (main, list) = open(3, R.id.rvHistory, 3)
        tap(main.findViewById<View>(R.id.ivDeleteAll)!!)
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.laSelectedOverlay)!!.visibility)
        answerDialog(R.id.tvCancel)
        idleUntil { list.row(0).findViewById<View>(R.id.laSelectedOverlay)!!.visibility == View.GONE }
        idleFor(500)
        assertEquals("bonne nuit" to "agua", list.output(0) to list.output(2))
    }

    @Test
    fun favouritesAreListedUnmarkedAndThenEmpty() {
        save(favourite = true)
        val (main, list) = open(4, R.id.rv_favorite_list, 3)
        assertEquals("agua" to "bonne nuit", list.output(0) to list.output(2))
        tap(list.row(0).findViewById<View>(R.id.iv_favorite)!!)
        idleUntil { list.adapter!!.itemCount == 2 && list.output(0) == "bonne nuit" }
        tap(list.row(0).findViewById<View>(R.id.iv_favorite)!!)
        idleUntil { main.findViewById<View>(R.id.tv_no_favorite)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }
}
