package app.versioning;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.onesignal.k0_2;
import com.onesignal.p3_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import content.TrimPath;
import keyframe.KeyframeAnimation;
import locale.LanguageSource;
import pathutils.PathUtils;

/**
 * One holder whose backing object depends on the constructor; each method casts backing to the
 * type it expects and fails if another constructor was used.
 */
public class LanguageStore implements LanguageSource {
    public static volatile LanguageStore instance;
    // Set, list, deque, application or preferences, depending on the constructor used.
    public Object backing;

    /**
     * 4 leaves backing null, 3 gives a list, 1 a deque, and any other value a hash set.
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

    public LanguageStore(k0_2 preferences) {
        this.backing = preferences;
    }

    public LanguageStore(Application application) {
        this.backing = application;
    }

    @Override
    public String getLanguage() {
        return p3_2.f(p3_2.a, "PREFS_OS_LANGUAGE", "en");
    }

    /**
     * Walks the list from last to first, skipping null or hidden entries; start and end are
     * percentages scaled to 0..1, and the offset is degrees scaled to turns.
     */
    public void applyPathMeasure(Path path) {
        for (int i = ((List)this.backing).size() - 1; i >= 0; --i) {
            TrimPath trimPath = (TrimPath)((List)this.backing).get(i);
            ThreadLocal<PathMeasure> threadLocal = PathUtils.pathMeasure;
            if (trimPath == null || trimPath.hidden) continue;
            float start = ((KeyframeAnimation)trimPath.start).floatValue() / 100.0f;
            float end = ((KeyframeAnimation)trimPath.end).floatValue() / 100.0f;
            PathUtils.applyTrimPath(path, start, end, ((KeyframeAnimation)trimPath.offset).floatValue() / 360.0f);
        }
    }

    public String getString2(String key) {
        return this.getPreferences().getString(key, null);
    }

    /**
     * Returns a read-only view of the live set, not a copy, so later changes to the set show
     * through it.
     */
    public Set getEntries() {
        synchronized ((Set)this.backing) {
            return Collections.unmodifiableSet((Set)this.backing);
        }
    }

    /**
     * Needs the Application constructor; uses the "Language Translator" file in private mode (0).
     */
    public SharedPreferences getPreferences() {
        SharedPreferences preferences = ((Application)this.backing).getSharedPreferences("Language Translator", 0);
        return preferences;
    }

    public void putString2(String key, String value) {
        this.getPreferences().edit().putString(key, value).apply();
    }
}
