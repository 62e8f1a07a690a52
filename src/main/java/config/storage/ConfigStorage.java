/*
 * Holds the Context and namespace that identify one stored config file; ConfigFileReader opens the
 * file named by namespace and locks on this object while reading.
 */
package config.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigStorage {

    public static final Map<String, ConfigStorage> instances = new HashMap();
    public final Context context;
    public final String namespace;

    public ConfigStorage(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}
