/*
 * Callable that loads the Payload stored for a ConfigStorage: it opens the app-private file named
 * by the storage's namespace, decodes it as UTF-8 and parses it as JSON; ConfigCacheClient runs it
 * on its executor.
 */
package config.storage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFileReader implements Callable {
    public final ConfigStorage storage;

    public ConfigFileReader(ConfigStorage storage) {
        this.storage = storage;
    }

    // Reads the stored config file; a missing file or bad JSON yields null.
    @Override
    public final Object call() throws IOException {
        ConfigStorage storage = this.storage;
        // Locks on the storage object, so this read cannot interleave with other code that
        // synchronizes on the same instance.
        synchronized (storage) {
            FileInputStream stream = null;
            try {
                stream = storage.context.openFileInput(storage.namespace);
                int available = stream.available();
                // The buffer is sized from available(), which for a local file stream opened at
                // the start gives the file's remaining length.
                byte[] bytes = new byte[available];
                stream.read(bytes, 0, available);
                String json = new String(bytes, "UTF-8");
                return Payload.fromJson(new JSONObject(json));
            } catch (JSONException | FileNotFoundException e) {
                return null;
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
    }
}
