package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.branetor.apps.databinding.ActivityOcrBinding;

/**
 * Press-and-hold preview: the image is hidden while the finger is down.
 */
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
            ActivityOcrBinding splashFragmentBinding = ocrActivity.getBinding();
            ((ImageView) splashFragmentBinding.overlay).setVisibility(4);
        } else if (motionEvent != null && motionEvent.getAction() == 1) {
            ActivityOcrBinding splashFragmentBinding2 = ocrActivity.getBinding();
            ((ImageView) splashFragmentBinding2.overlay).setVisibility(0);
        }
        // Consuming the DOWN event is what lets this view receive the matching UP.
        return true;
    }
}
