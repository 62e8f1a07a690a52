/*
 * Touch listener for OcrScreen that hides the overlay view on action 0 and shows it again on
 * action 1. Any other action leaves its visibility as it is.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class OcrTouchListener implements View.OnTouchListener {
    public final OcrScreen activity;

    public OcrTouchListener(OcrScreen activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        OcrScreen ocrActivity = this.activity;
        // Hide the image while pressed, show it again on release
        if (motionEvent != null && motionEvent.getAction() == 0) {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout, so nothing
            // shifts while it is hidden.
            ocrActivity.getBinding().overlay.setVisibility(View.INVISIBLE);
        } else if (motionEvent != null && motionEvent.getAction() == 1) {
            ocrActivity.getBinding().overlay.setVisibility(View.VISIBLE);
        }
        // Always returns true, so this listener consumes every event and the view's own click
        // handling does not run.
        return true;
    }
}
