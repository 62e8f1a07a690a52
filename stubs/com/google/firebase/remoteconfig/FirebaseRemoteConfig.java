// Stand-in for Firebase Remote Config: serves the app's XML defaults, and over them the values that this
// machine's config server gives (the `remoteconfig` path of the `translator.server` setting; unset, there is none).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** The config of the default app; it needs FirebaseApp.initializeApp first. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    /**
     * Here the settings are ignored, so neither a minimum fetch interval nor a fetch timeout takes
     * effect; Firebase applies both to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: {@code <defaultsMap><entry><key/><value/></entry>...}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Could not read the defaults XML.", e);
            return Tasks.forException(e);
        }
        synchronized (values) {
            // Defaults and fetched values share this one map, so defaults set after a fetch
            // overwrite fetched values; Firebase keeps defaults apart and lets activated values
            // win whatever the order.
            values.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /** Takes [defaults] (their string forms) as the default values. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the server's values (a JSON object of strings) and activates them over the defaults; true when
     * values came. With no server, or one that does not answer, the task fails and the active values stay.
     */
    public Task<Boolean> fetchAndActivate() {
        String server = System.getProperty("translator.server");
        if (server == null) return Tasks.forException(new IllegalStateException("No config server on this machine."));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "remoteconfig").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            Map<String, String> fetched;
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                fetched = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            } finally {
                connection.disconnect();
            }
            synchronized (values) {
                // Fetched keys are merged in and none are removed, and every call fetches anew;
                // Firebase replaces the whole active config on activation and throttles fetches by
                // the minimum interval.
                values.putAll(fetched);
            }
            return Tasks.forResult(!fetched.isEmpty());
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "Fetch failed: " + e);
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        // Only "true" and "1" count as true here; Firebase also takes forms such as "yes" or "on".
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (values) {
            for (String key : values.keySet()) {
                all.put(key, new FirebaseRemoteConfigValue() {
                    @Override
                    public String asString() {
                        return getString(key);
                    }

                    @Override
                    public boolean asBoolean() {
                        return getBoolean(key);
                    }

                    @Override
                    public long asLong() {
                        return getLong(key);
                    }
                });
            }
        }
        return all;
    }
}
