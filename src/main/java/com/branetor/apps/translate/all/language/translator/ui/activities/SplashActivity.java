/*
 * Sets up Firebase Remote Config during the splash screen. Default key and value pairs are read
 * from an XML resource into a map and stored as defaults. The minimum fetch interval is set to
 * zero, and a fetch-and-activate then reports completion to an ActivityTaskListener bound to this
 * activity. The three Remote Config calls are issued one after another without waiting for earlier
 * ones to finish.
 */
package com.branetor.apps.translate.all.language.translator.ui.activities;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.branetor.apps.translate.all.language.translator.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;



import java.io.IOException;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


import ui.binding.ActivitySplashBinding;



import tasklisteners.ActivityTaskListener;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the Remote Config singleton; it is set at the start of setupRemoteConfig, and the
     * later settings and fetch calls go through it.
     */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void setupRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        this.remoteConfig = config;

        // Loads the in-app default values from res/xml/remote_config_default
        // Stays empty when resources are missing, and an empty defaults snapshot is still stored.
        HashMap<String, Object> map = new HashMap<>();
        try {
            Resources resources = getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_default);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Walks the parser events. START_TAG records the current tag, TEXT under key or
                // value fills that slot, and the END_TAG of entry stores the pair and resets it.
                // tag is cleared on every END_TAG, so text between elements is ignored. For
                // example, an entry with key a and value b puts a mapped to b.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry without both a key and a value is skipped with a warning,
                            // and a repeated key overwrites the earlier value in the map.
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        config.setDefaultsAsync(map);

        // Fetches without a minimum interval
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // An interval of zero means a fetch never answers from cached values but always asks the
        // server.
        builder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = builder.build();
        remoteConfig.setConfigSettingsAsync(settings);

        // fetchAndActivate activates only what a fetch brought. The complete listener
        // runs either way, so the activity always hears back.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new ActivityTaskListener(this));
    }

}
