/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing them
 * from the bottom navigation. currentFragment and currentFragmentId are shared by onCreated, the
 * selection listener and onSaveInstanceState, so the shown tab survives recreation. onCreated also
 * starts remote config, billing queries and interstitial and native ad loads. It may create an
 * app-open ad manager and begin a flexible in-app update check. The update manager and its install
 * listener are set up in checkInAppUpdate and torn down in onDestroy; a finished download leads to
 * a restart dialog.
 */
package com.branetor.apps.ui.activities.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import ads.AppOpenManager
import ads.InterstitialAds
import ads.NativeAds
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.utills.AppHelpers
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.branetor.apps.R
import com.branetor.apps.core.base.BaseFragment
import com.branetor.apps.core.enums.Event
import com.branetor.apps.databinding.ActivityHomeBinding
import com.branetor.apps.ui.fragments.home.InterpreterFragment
import com.branetor.apps.ui.fragments.home.MoreFragment
import com.branetor.apps.ui.fragments.home.TranslatorFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import repository.AdRepository
import com.branetor.apps.core.preferences.PreferenceRepository
import utils.StatusBarUtils
import com.branetor.apps.ui.viewModels.HomeViewModel

@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity(
	ActivityHomeBinding::inflate
) {

	override fun onDestroy() {
		super.onDestroy()
		// Both managers are nullable, so nothing happens here for an ad manager or update manager
		// that was never created.
		appOpenManager?.release()
		appUpdateManager?.unregisterListener(appUpdateListener)
		// Only a real exit ends the task; a configuration change recreates this screen.
		if (isFinishing) finishAffinity()
	}

	override fun onResume() {
		super.onResume()
		try {
			if (isFinishing || isDestroyed) return

			// Ads in both fragments are refreshed on every resume, only when the stored flag is
			// true; reading it throws if the preference holds a non-Boolean.
			if (viewModel.preferenceRepository.get(false, "isBillingRequire")) {
				translatorFragment.clearAdsIfBillingRequired()
				moreFragment.hideAds()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The shown tab, which onCreated reads back when the screen is recreated.
		outState.putInt("current_fragment", currentFragmentId)
	}

	var currentFragment: BaseFragment<*>? = null
	var startTime = 0L
	/**
	 * Starts on the translator tab and is overwritten from the saved bundle in onCreated.
	 */
	var currentFragmentId = R.id.translatorFragment

	@Inject
	lateinit var preferenceRepository: PreferenceRepository

	@Inject
	lateinit var adRepository: AdRepository

	@Inject
	lateinit var remoteConfig: FirebaseRemoteConfig

	@Inject
	lateinit var billingManager: BillingManager

	val viewModel: HomeViewModel by viewModels()

	/**
	 * Each fragment is looked up by the tag it was added under. After recreation, the instance the
	 * fragment manager restored is reused instead of a second copy being built. The lookup runs on
	 * first access.
	 */
	private val translatorFragment by lazy { supportFragmentManager.findFragmentByTag("translater") as? TranslatorFragment ?: TranslatorFragment() }
	private val interpreterFragment by lazy { supportFragmentManager.findFragmentByTag("interpreter") as? InterpreterFragment ?: InterpreterFragment() }
	private val moreFragment by lazy { supportFragmentManager.findFragmentByTag("more") as? MoreFragment ?: MoreFragment() }

	var appOpenManager: AppOpenManager? = null

	/**
	 * The result is not acted on. The launcher is registered during construction, as the activity
	 * result API requires before the activity starts.
	 */
	private val permissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) {
	}

	override fun ActivityHomeBinding.bindListeners() {
		// Back press returns to the translator tab first, then leaves the app
		AppHelpers.addBackPressedCallback(this@HomeActivity) {
			if (bottomNavigation.selectedItemId != R.id.translatorFragment) {
				// Setting selectedItemId fires the item-selected listener, which does the actual
				// fragment switch.
				bottomNavigation.selectedItemId = R.id.translatorFragment
			} else {
				finishAffinity()
			}
		}
	}

	@SuppressLint("ObsoleteSdkInt")
	override fun onCreated(savedInstanceState: Bundle?) {

		StatusBarUtils.setup(this)
		AppHelpers.logEvent(this, Event.HOME_SCREEN)
		// On a new instance the field is still null at this point, so this release does nothing.
		appOpenManager?.release()
		// POST_NOTIFICATIONS is a runtime permission only from API 33 on, so older devices skip
		// the request.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			val permission = Manifest.permission.POST_NOTIFICATIONS
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				permissionLauncher.launch(permission)
			} else {
				System.out.println("Permission already granted")
			}
		}

		viewModel.preferenceRepository.put(true, "showFirstScreen")
		try {
			if (!isFinishing && !isDestroyed) {
				// Only a recreated screen has a bundle. For example, rotating while on the more
				// tab reads back R.id.moreFragment here.
				savedInstanceState?.getInt("current_fragment", R.id.translatorFragment)?.let {
					currentFragmentId = it
				}
				when (currentFragmentId) {
					R.id.translatorFragment -> currentFragment = translatorFragment
					R.id.interpreterFragment -> currentFragment = interpreterFragment
					R.id.moreFragment -> currentFragment = moreFragment
				}
				// Fragments are added only on a first creation. After recreation the fragment
				// manager restores them with their shown or hidden states, and the lazy lookups
				// find them by tag.
				if (savedInstanceState == null) {
					supportFragmentManager.beginTransaction().apply {

						add(R.id.fragmentContainerView, translatorFragment, "translater")
						show(translatorFragment)

						add(R.id.fragmentContainerView, interpreterFragment, "interpreter")
						hide(interpreterFragment)

						add(R.id.fragmentContainerView, moreFragment, "more")
						hide(moreFragment)

						// Shown last so the restored tab is visible; the double-bang throws if
						// currentFragmentId matched none of the three tabs.
						show(currentFragment!!)
					}.commit()
				}


				try {
					binding.bottomNavigation.setOnItemSelectedListener { item ->
						val id = item.itemId
						// Returning false keeps a tap on the current tab from being treated as a
						// new selection. If currentFragment is null, the selection is accepted
						// without any switch.
						if (currentFragment != null && id == currentFragmentId) {
							return@setOnItemSelectedListener false
						}
						currentFragment?.let { current ->
							when (id) {
								// Each tab has a branch; any other id is accepted
								// without changing the shown fragment or currentFragmentId.
								R.id.translatorFragment -> {
									// Hides whichever fragment is shown, then shows the target.
									// commit() applies the change asynchronously.
									supportFragmentManager.beginTransaction().apply {
										hide(current)
										show(translatorFragment)
									}.commit()
									currentFragment = translatorFragment
									currentFragmentId = id
								}

								R.id.interpreterFragment -> {
									supportFragmentManager.beginTransaction().apply {
										hide(current)
										show(interpreterFragment)
									}.commit()
									currentFragment = interpreterFragment
									currentFragmentId = id
								}

								R.id.moreFragment -> {
									supportFragmentManager.beginTransaction().apply {
										hide(current)
										show(moreFragment)
									}.commit()
									currentFragment = moreFragment
									currentFragmentId = id
								}
							}
						}
						true
					}

					// With this empty handler set, tapping the already selected tab calls it
					// instead of the selection listener, so nothing happens.
					binding.bottomNavigation.setOnItemReselectedListener { }

				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		viewModel.getRemoteConfig {}
		billingManager.setCheckForSubscription(true)
		// The app's own package name is passed as the product id to query.
		billingManager.queryProducts(listOf(packageName)) {}


		viewModel.getSplashInterstitialAd().let { splashAd ->
			println("AdmobAds ->-> ${splashAd == null}")
			println("AdmobAds ->-> splashAd $splashAd")
			// A home interstitial load starts only when no splash interstitial is held.
			if (splashAd == null) {
				// first and second feed only the log line. The load call reads the unit id from
				// the Home_Click_Int_H preference and re-reads both values itself.
				Pair(
					viewModel.adRepository.remoteConfig.Home_Click_Int_H.show,
					viewModel.preferenceRepository.get(false, "isBillingRequire")
				).apply {
					println("AdmobAds ->-> splashAd if block $first and $second ${AppHelpers.isNetworkAvailable(this@HomeActivity)}")

					InterstitialAds.load(
						this@HomeActivity,
						viewModel.preferenceRepository.get("", "Home_Click_Int_H"),
						viewModel.adRepository.remoteConfig.Home_Click_Int_H.show,
						"home",
						viewModel.preferenceRepository.get(
							false,
							"isBillingRequire"
						),
						{
						},
						null,
					)
				}
			}
		}


		// Loads the exit native ad with the unit id stored under exit_native and the remote show
		// flag.
		Pair(
			viewModel.preferenceRepository.get("", "exit_native"),
			viewModel.adRepository.remoteConfig.exit_native.show
		).apply {
			NativeAds.load(
				this@HomeActivity,
				first,
				"exit",
				second,
				viewModel.preferenceRepository.get(
					false,
					"isBillingRequire"
				),
				{
				}
			)
		}




		// The app-open manager exists only when the remote flag allows it; onDestroy releases it.
		if (viewModel.adRepository.remoteConfig.app_open.show) {
			appOpenManager = AppOpenManager(application, preferenceRepository, adRepository)
		}

		// InAppUpdate checks
		if(!viewModel.adRepository.remoteConfig.inAppUpdate.show){
			val vrsn = viewModel.adRepository.remoteConfig.inAppUpdate.appVersion
			// With the show flag off, the check runs only when some appVersion entry gives 200
			// from toInt(). For example, ["150","200"] triggers it and ["150"] does not.
			if(vrsn.isNotEmpty()) vrsn.firstOrNull{ it.toInt() == 200 }?.let {
				println("inAppUpdate ->checkInAppUpdate")

				checkInAppUpdate()
			} ?: run {
				println("inAppUpdate -> else checkInAppUpdate")

			}
		} else {
			// With the show flag on, the check runs whatever appVersion holds.
			println("inAppUpdate ->all version")
			checkInAppUpdate()
		}

	}
	/**
	 * Null until checkInAppUpdate runs, so the restart dialog and onDestroy act on nothing before
	 * that.
	 */
	private var appUpdateManager: AppUpdateManager? = null

	private val appUpdateListener = InstallStateUpdatedListener { state ->
		// Ask the user to restart once the downloaded update is ready
		when {
			state.installStatus() == InstallStatus.DOWNLOADED -> {
				showUpdateDialog()
			}
		}
	}


	/**
	 * Creates the manager and asks for update info asynchronously. A flexible update that is
	 * available starts the flow with request code 999. The listener is registered right away, so a
	 * completed download triggers the dialog.
	 */
	fun checkInAppUpdate() {
		appUpdateManager = AppUpdateManagerFactory.create(this)
		appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
				try {
					// A SendIntentException is swallowed, so a flow that cannot start leaves the
					// app without an update.
					appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 999)
				} catch (e: IntentSender.SendIntentException) {
				}
			}
		}
		appUpdateManager?.registerListener(appUpdateListener)
	}

	/**
	 * Restart calls completeUpdate to install the downloaded update, and No just dismisses the
	 * dialog. An exception while building or showing the dialog also calls completeUpdate. The
	 * isFinishing check avoids showing a dialog on a closing screen.
	 */
	private fun showUpdateDialog() {
		try{
			if(!isFinishing){
				val builder: AlertDialog.Builder = AlertDialog.Builder(this)
				builder.setMessage("The update has been successfully completed.")
				builder.setCancelable(false)
				builder.setPositiveButton("Restart") { _, _ ->
					appUpdateManager?.completeUpdate()
				}
				builder.setNegativeButton("No") { dialog, _ -> dialog.cancel() }
				val alertDialog: AlertDialog = builder.create()
				alertDialog.show()
			}
		}catch (e: Exception) { appUpdateManager?.completeUpdate() }
	}



}
