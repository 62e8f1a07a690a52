package app.language;

import android.os.SystemClock;
import android.view.View;

// Ignores clicks that follow the previous accepted click within 500 ms
public abstract class DebouncedClickListener implements View.OnClickListener  {
    /**
     * Runs only for clicks that pass the 500 ms gap check in onClick.
     */
    public abstract void onSafeClick(View view) ;
    /**
     * Static, so one timestamp is shared by every instance. A click on one view also suppresses
     * clicks on any other view for 500 ms.
     */
    public static long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
        // window.
        long now = SystemClock.elapsedRealtime();
        // The comparison is strict, so a click exactly 500 ms after the last accepted one is still
        // ignored. Since lastClickTime starts at 0, the first click passes once the device has
        // been up more than 500 ms.
        if(now-lastClickTime > 500) {
            // Only accepted clicks move the window forward, so rapid tapping cannot keep extending
            // the block.
            lastClickTime = now;
            onSafeClick(v);
        }
    }
}
