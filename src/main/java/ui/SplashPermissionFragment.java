package ui;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.ads.SplashInterstitialAd;

import app.base.BindingFragment;

import ui.binding.SplashBaseBinding;

public final class SplashPermissionFragment extends BindingFragment<SplashBaseBinding> {

    public SplashPermissionFragment() {
        super(com.branetor.apps.translate.all.language.translator.R.layout.fragment_splash_permission);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void setupViews() {
        SplashBaseBinding splashBaseBinding = binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(splashBaseBinding);
        // "EEE dd" gives a weekday and day, e.g. "Mon 05". "kk" counts hours 1–24, so midnight
        // shows as "24:00".
        splashBaseBinding.dateText.setText(formatTime("EEE dd"));
        SplashBaseBinding splashBaseBinding2 = binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(splashBaseBinding2);
        splashBaseBinding2.timeText.setText(formatTime("kk:mm"));
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onFirstViewCreated() {
    }

    @SuppressLint({"SimpleDateFormat"})
    public final String formatTime(String format) {
        String strFormat;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date time = Calendar.getInstance().getTime();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
            strFormat = simpleDateFormat.format(time);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strFormat, "{\n            val dateFo\u2026t.format(today)\n        }");
        } catch (Exception e) {
            strFormat = "00:00";
        }
        return strFormat;
    }

    @Override
    public void onDestroy() {
        // Clears the shared interstitial, so any later check of
        // SplashInterstitialAd.interstitialAd sees null.
        super.onDestroy();
        Activity mActivity = getHostActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        AdRequest adRequest = new AdRequest.Builder().build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        SplashInterstitialAd.interstitialAd = null;
    }
}
