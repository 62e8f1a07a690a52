/*
 * Forwards the context-available callback to the activity's inject method, which itself decides
 * whether injection has already run.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityContextListener implements OnContextAvailableListener {
    public final HiltMainActivityBase activity;

    public MainActivityContextListener(HiltMainActivityBase activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
