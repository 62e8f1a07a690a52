/*
 * Runs the first screen: it goes full screen, sets the theme, shows the splash navigation graph,
 * and creates the app-open ad manager once per process. It then loads Firebase Remote Config
 * defaults from an XML resource and starts a fetch-and-activate with no minimum interval. The
 * complete listener receives this activity and ends the flow through finishSplash, which applies
 * the remote adsEnabled value and moves on to MainActivity.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;



import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.branetor.apps.translate.all.language.translator.R;

import components.BindingInflater;



import handlers.FetchCompleteHandler;

import initializers.AdManagerProvider;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.TaskListener;

import managers.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import adcache.OpenAppAdCache;
import com.branetor.apps.translate.all.language.translator.old.helper.adsconfig.AdmobOpenApp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * The AdManager is resolved lazily on first use, which finishSplash triggers when it writes
     * adsEnabled.
     */
    public final Lazy adManager = LazyKt.lazy(AdManagerProvider.INSTANCE);
    /**
     * The binding is inflated lazily from activity_splash when setContentView first asks for its
     * root.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingInflater(R.layout.activity_splash, 0, this));
    public final FetchCompleteHandler fetchListener = new FetchCompleteHandler(this);
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Called from onCreate in place of the usual body. The theme is set before super.onCreate and
     * before the content view is inflated, so the splash views use Theme_LanguageTranslator.
     */
    public final void initializeApp(Bundle savedInstanceState) {
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setTheme(R.style.Theme_LanguageTranslator);
        super.onCreate(savedInstanceState);
        this.setContentView(((androidx.databinding.ViewDataBinding) this.bindingLazy.getValue()).getRoot());
        ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().setGraph(R.navigation.nav_graph_splash_old);
        // The old build's app-open ad, once per process, from its first screen.
        if (OpenAppAdCache.manager == null) {
            OpenAppAdCache.manager = new AdmobOpenApp(getApplication());
        }
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        this.remoteConfig = instance;
        Context context = this;
        HashMap defaultsMap = new HashMap<>();

        // Read the key/value entries of the defaults XML resource.
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Builds the defaults map from entry elements that each hold a key child and a
                // value child.
                XmlPullParser parser = resources.getXml(R.xml.remote_config_default);
                int eventType = parser.getEventType();
                String curTag = null;
                String key = null;
                String value = null;

                // These are the XmlPullParser event codes: 1 ends the document, 2 starts a tag, 3
                // ends a tag and 4 is text.
                while (eventType != 1) {
                    switch (eventType) {
                        case 2:
                            curTag = parser.getName();
                            break;
                        case 3:
                            // An entry is kept only if it held both a key and a value, and both
                            // are reset afterwards so a half-filled entry does not leak into the
                            // next one. A duplicate key overwrites the earlier value in the map.
                            if (parser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaultsMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }

                                key = null;
                                value = null;
                            }

                            // Clearing the tag on every end tag means text outside a key or value
                            // element, such as whitespace between entries, is never stored.
                            curTag = null;
                            break;
                        case 4:
                            if (curTag != null) {
                                byte tagIndex = -1;
                                // The hash cases only pre-select a tag; the equals check decides,
                                // so any other tag leaves the index at -1 and is logged.
                                switch (curTag.hashCode()) {
                                    case 106079:
                                        if (curTag.equals("key")) {
                                            tagIndex = 0;
                                        }
                                        break;
                                    case 111972721:
                                        if (curTag.equals("value")) {
                                            tagIndex = 1;
                                        }
                                }

                                switch (tagIndex) {
                                    case 0:
                                        key = parser.getText();
                                        break;
                                    case 1:
                                        value = parser.getText();
                                        break;
                                    default:
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                    }

                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException e) {
            // A parse error stops the loop, but the entries collected before it stay in
            // defaultsMap and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } catch (IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }


        try {
            JSONObject firebaseDefaultMapJSON = new JSONObject();
            Map defaultConfigs = Collections.unmodifiableMap(defaultsMap);
            Iterator keys = defaultConfigs.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                firebaseDefaultMapJSON.put(key, defaultConfigs.get(key));
            }

            Date DEFAULTS_FETCH_TIME = new Date(0L);
            JSONArray perAppFirstOpenTime = new JSONArray();
            JSONObject extraMetadata = new JSONObject();
            JSONObject firstOpenTime = firebaseDefaultMapJSON;
            JSONObject customVariables = extraMetadata;
            JSONArray experimentDescriptions = perAppFirstOpenTime;
            Date lastSetDefaultsTime = DEFAULTS_FETCH_TIME;
            // The defaults cover every key that an activated fetch does not supply, including when
            // the fetch fails.
            instance.setDefaultsAsync(defaultConfigs);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // A zero interval makes every fetch go to the server instead of reusing a cached result.
        builder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = builder.build();
        this.remoteConfig.setConfigSettingsAsync(settings);
        //fetchAndActivate
        // The complete listener fires on success and on failure.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new TaskListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initializeApp(savedInstanceState);
    }

    /**
     * A null argument leaves the stored adsEnabled flag as it was. Finishing removes the splash
     * screen from the back stack, so back from MainActivity does not return here.
     */
    public final void finishSplash(Boolean adsEnabled) {
        if (adsEnabled != null) {
            ((AdManager) this.adManager.getValue()).getRemoteSettings().adsEnabled = adsEnabled;
        }

        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }
}
