package com.branetor.apps.translate.all.language.translator.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import appcore.AppRegistry;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.branetor.apps.translate.all.language.translator.R;

import configsettings.ConfigSettings;

import configstore.ConfigSnapshot;
import configstore.FetchHandler;
import configstore.FetchMetadata;

import continuations.FetchContinuation;

import java.io.IOException;
import java.util.HashMap;

import listeners.SplashConfigListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;

import screens.ActivitySplashBinding;

import settingtasks.ConfigCallable;

import tasklambdas.TaskStep;

import tasklisteners.ActivityTaskListener;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    public static final int DEFAULT_FLAG = 0;
    public RemoteConfig remoteConfig;
    public final SplashConfigListener defaultsListener = new SplashConfigListener(this);

    @Override
    public final void setupRemoteConfig() {
        Object object = AppRegistry.getInstance().get(RemoteConfigProvider.class);
        RemoteConfig config = ((RemoteConfigProvider) object).getDefault();
        this.remoteConfig = config;

        // Loads the in-app default values from res/xml/remote_config_default
        Context context = config.context;
        // Stays empty when resources are missing, and an empty defaults snapshot is still stored.
        HashMap<String, String> map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_default);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Each entry element is expected to carry key and value child tags.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                // A repeated key replaces the earlier value.
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are reset at the end of every entry so that a half-filled entry
                            // cannot lend its key or value to the next one.
                            key = null;
                            value = null;
                        }
                        // The tag is cleared at every closing tag so that whitespace text between
                        // elements is not read as a key or value.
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
            // Entries parsed before the error stay in the map and still go into the snapshot.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigSnapshot snapshot = null;
        try {
            JSONArray array = new JSONArray();
            JSONObject metadata = new JSONObject();
            JSONObject defaults = new JSONObject(map);
            snapshot = new ConfigSnapshot(defaults, ConfigSnapshot.DEFAULT_FETCH_TIME, array, metadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (snapshot != null) {
            config.defaultsClient.put(snapshot).onSuccessTask(new TaskStep(10));
        }

        // Fetches without a minimum interval
        ConfigSettings builder = new ConfigSettings();
        // A zero interval lets every fetch reach the server without throttling.
        builder.minimumFetchInterval = 0L;
        ConfigSettings settings = new ConfigSettings(builder, 0);
        Tasks.call(remoteConfig.executor, new ConfigCallable(3, remoteConfig, settings));

        RemoteConfig current = this.remoteConfig;
        FetchHandler handler = current.fetchHandler;
        FetchMetadata fetchMetadata = handler.metadata;
        // This reads the stored interval and uses the library default when none has been saved
        // yet.
        long interval = fetchMetadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
        Task cached = handler.fetchedClient.load();
        Task fetched = cached.continueWithTask(handler.executor, new FetchContinuation(handler, interval, 3))
                .onSuccessTask(new TaskStep(11));
        // onSuccessTask skips activation when loading or fetching fails. The complete listener
        // runs either way, so the activity always hears back.
        fetched.onSuccessTask(current.executor, new ActivateContinuation(current))
                .addOnCompleteListener(new ActivityTaskListener(this));
    }

}
