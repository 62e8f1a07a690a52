/*
 * Decides, on each menu click, whether to navigate straight away or to go through an interstitial
 * ad first. The ad path is taken only when the network is available, the remote menu interstitial
 * status is non-zero and the user is not premium. Clicks share clickCount, adShown and
 * dialogVisibleLiveData: the first eligible click loads an ad and watches dialog visibility, and
 * later clicks count up to Constants.interstitialClickInterval before another ad is requested.
 * Views load a native ad, and teardown clears the dialog flag and dismisses the loading dialog
 * before the base class runs.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.home;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import adapters.NativeCallback;

import adstate.InterstitialAdState;

import base.BaseFragment;
import base.NavigationAction;
import base.NavigationCoroutine;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activities.MainActivity;

import constants.Constants;

import kotlinx.coroutines.BuildersKt;

import databinding.FragmentMenuBinding;

import homemenu.InterstitialLoadCallback;
import homemenu.InterstitialShowCallback;
import homemenu.MenuDelayedAction;
import homemenu.MenuDialogObserver;
import homemenu.MenuFragmentAction;
import homemenu.MenuUiAction;

import androidx.lifecycle.LifecycleOwnerKt;

import observers.LiveDataObserver;

import services.AppServices;

public final class FragmentMenu extends BaseFragment {
    /**
     * Zero serves both as the starting click count and as the integer argument passed to the load
     * callback and the delayed action.
     */
    public static final int INITIAL_STATE = 0;
    public final MutableLiveData<Boolean> dialogVisibleLiveData = new MutableLiveData<>();
    /**
     * Counts eligible clicks for the fragment instance. It is set back to 1, never to 0, after an
     * interval is reached.
     */
    public int clickCount = INITIAL_STATE;
    /**
     * Once set by the interval branch, it stays true until initObservers resets it. While true,
     * later counted clicks skip navigateNext.
     */
    public boolean adShown = false;

    public FragmentMenu() {
        super(R.layout.fragment_menu);
    }

    @Override
    public final void initObservers() {
        ((MainActivity) mainActivity.getValue()).setBottomBarVisible(false);
        // Each time observers are set up, it clears the flag left by a previous interval-triggered
        // ad.
        adShown = false;
        runSafely(new MenuUiAction(this, 4));
    }

    @Override
    public final void initViews() {
        services.getNativeManager().loadNativeAd(
                getHostActivity(),
                ((FragmentMenuBinding) this.binding).adsNativePlaceHolder,
                getString(R.string.admob_menu_native),
                Constants.menuNativeStatus,
                services.getPreferences().isPremium(),
                services.getNetworkHelper().isNetworkAvailable(),
                5,
                new NativeCallback(this, 1));
    }

    @Override
    public final void onDestroyView() {
        // The flag is cleared first so that anything still observing sees the dialog as hidden
        // before the view goes away.
        dialogVisibleLiveData.setValue(false);
        try {
            Dialog dialog = services.getLoadingDialog().dialog;
            boolean isShowing = dialog != null &&
                    dialog.isShowing();

            if (isShowing) {
                try {
                    try {
                        Dialog loadingDialog = services.getLoadingDialog().dialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("DialogCheck", "onDestroyView: Dismiss Dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base teardown runs last, after the dialog has been dismissed.
        super.onDestroyView();
    }

    public final void showInterstitialAd() {
        // The global request flag is raised before the load call. The load outcome reaches this
        // fragment through InterstitialLoadCallback.
        Constants.interstitialRequested = true;
        services.getInterstitialManager().loadInterstitial(
                getHostActivity(),
                getString(R.string.admob_home_menu_inter),
                Constants.homeMenuInterstitialStatus,
                services.getPreferences().isPremium(),
                services.getNetworkHelper().isNetworkAvailable(),
                new InterstitialLoadCallback(this, INITIAL_STATE));

    }

    public final void navigateNext(int position) {
        MenuFragmentAction actionEnum = new MenuFragmentAction(position);
        NavigationAction navigationAction = new NavigationAction(this, actionEnum);

        // Navigation runs as a coroutine in the fragment's lifecycleScope, which cancels it if the
        // lifecycle is destroyed first.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new NavigationCoroutine(this, navigationAction, null)
                );

    }

    public static final void onMenuClicked(FragmentMenu fragmentMenu, int position) {
        final AppServices services = fragmentMenu.services;

        // The ad path needs all three checks to pass. Any failing check falls through to direct
        // navigation at the final else.
        boolean condition = false;
        if (services.getNetworkHelper().isNetworkAvailable()) {
            if (Constants.menuInterstitialStatus != 0) {
                if (!services.getPreferences().isPremium()) {
                    condition = true;
                }
            }
        }

        if (condition) {

            // An interstitial that is already loaded is shown at once, whatever the click count.
            if (InterstitialAdState.loadedAd != null) {
                fragmentMenu.clickCount++;
                fragmentMenu.dismissDialogAndShowAd(position);
                // The ad's close navigates; this click takes no other path.
                return;
            }

            if (fragmentMenu.clickCount == INITIAL_STATE) {

                fragmentMenu.runSafely(new MenuUiAction(fragmentMenu, 0));
                fragmentMenu.showInterstitialAd();

                // This branch does not navigate itself. The position goes to MenuDialogObserver,
                // which is bound to the view lifecycle, so it is removed with the view.
                fragmentMenu.dialogVisibleLiveData.observe(fragmentMenu.getViewLifecycleOwner(), new LiveDataObserver(1, new MenuDialogObserver(fragmentMenu, position, 0)));

                fragmentMenu.clickCount++;

            } else {
                // an interstitial is requested again once the click interval is reached
                if (fragmentMenu.clickCount >= Constants.interstitialClickInterval) {

                    // Resetting to 1 keeps later clicks out of the first-click branch. With an
                    // interval of 3, clicks continue 2, 3, and the next request comes on the
                    // following click.
                    fragmentMenu.clickCount = 1;

                    fragmentMenu.dialogVisibleLiveData.setValue(
                            false);
                    fragmentMenu.runSafely(new MenuUiAction(fragmentMenu, 1));

                    fragmentMenu.adShown = true; // mark that an ad is being shown
                    fragmentMenu.showInterstitialAd();

                    // The position is handed to MenuDelayedAction 1500 ms later. Because adShown
                    // is now true, the check below does not navigate.
                    fragmentMenu.runDelayed(
                            1500L,
                            new MenuDelayedAction(position, INITIAL_STATE, fragmentMenu));

                } else {
                    fragmentMenu.clickCount++;
                }

                // On ordinary counted clicks this navigates immediately, unless an earlier
                // interval request left adShown set.
                if (!fragmentMenu.adShown) {
                    fragmentMenu.navigateNext(position);
                }
            }

        } else {
            fragmentMenu.navigateNext(position);
        }
    }

    /**
     * The loading dialog is dismissed before the ad is shown. InterstitialShowCallback carries the
     * clicked position.
     */
    public final void dismissDialogAndShowAd(int position) {
        try {
            try {
                Dialog dialog = services.getLoadingDialog().dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        services.getInterstitialManager().showInterstitial(
                getHostActivity(),
                new InterstitialShowCallback(this, position));
    }


}
