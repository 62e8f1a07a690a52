/*
 * Multi-purpose holder whose single backing field takes its type from the constructor used, and
 * each method casts it to the type it needs. The Application form serves preference reads and
 * writes on the "Language Translator" file and is the form the dependency graph creates. The int
 * form builds a set, list or deque: a set serves getEntries and a list of trim paths serves
 * applyPathMeasure. Calling a method on the wrong form throws ClassCastException.
 */
package app.versioning;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;

public class LanguageStore {
    public static volatile LanguageStore instance;
    // Set, list, deque, application or preferences, depending on the constructor used.
    public Object backing;

    /**
     * n equal to 1 gives an ArrayDeque, 3 an ArrayList and 4 leaves backing null; any other value,
     * such as 0 or 2, gives a HashSet.
     */
    public LanguageStore(int n) {
        switch (n) {
            case 4: {
                break;
            }
            case 3: {
                this.backing = new ArrayList();
                break;
            }
            case 1: {
                this.backing = new ArrayDeque();
                break;
            }
            default: {
                this.backing = new HashSet();
            }
        }
    }

    public LanguageStore(Application application) {
        this.backing = application;
    }

    /**
     * Walks the trim paths from last to first, skipping null or hidden ones; start and end are
     * divided by 100 (50 becomes 0.5) and the offset by 360 (180 becomes 0.5).
     */
    public void applyPathMeasure(Path path) {
        for (int i = ((List)this.backing).size() - 1; i >= 0; --i) {
            TrimPathContent trimPath = (TrimPathContent)((List)this.backing).get(i);
            if (trimPath == null || trimPath.isHidden()) continue;
            float start = ((FloatKeyframeAnimation)trimPath.getStart()).getFloatValue() / 100.0f;
            float end = ((FloatKeyframeAnimation)trimPath.getEnd()).getFloatValue() / 100.0f;
            Utils.applyTrimPathIfNeeded(path, start, end, ((FloatKeyframeAnimation)trimPath.getOffset()).getFloatValue() / 360.0f);
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString2(String key) {
        return this.getPreferences().getString(key, null);
    }

    /**
     * Locks on the set while wrapping it; the result is a read-only view, so later additions to
     * the set still show through it.
     */
    public Set getEntries() {
        synchronized ((Set)this.backing) {
            return Collections.unmodifiableSet((Set)this.backing);
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; each call looks the file up again instead of caching it.
     */
    public SharedPreferences getPreferences() {
        SharedPreferences preferences = ((Application)this.backing).getSharedPreferences("Language Translator", 0);
        return preferences;
    }

    /**
     * apply() writes to disk asynchronously, so a read right after it sees the new value in memory
     * while the disk write may still be pending.
     */
    public void putString2(String key, String value) {
        this.getPreferences().edit().putString(key, value).apply();
    }

    // The names gen A's screens call these by
    public SharedPreferences getPrefs() {
        return getPreferences();
    }

    public SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public SharedPreferences getSharedPrefs() {
        return getPreferences();
    }

    public void put(String key, String value) {
        putString2(key, value);
    }

    public void setString(String key, String value) {
        putString2(key, value);
    }

    public void putString(String key, String value) {
        putString2(key, value);
    }

    public void saveString(String key, String value) {
        putString2(key, value);
    }
}
