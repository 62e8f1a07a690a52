/*
 * Abstract base for the camera screen binding. The constructor passes the component, root and
 * field count to ViewDataBinding. It then stores the capture, flash and gallery buttons, the
 * language label, two container views and the CameraX PreviewView as final public fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraBaseBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below rather than at the declaration.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView captureButton;
    public final ImageView flashButton;
    public final ImageView galleryButton;
    public final TextView languageText;
    public final View viewControls;
    public final PreviewView viewFinder;
    public final View viewLang;

    static {
        DEFAULT_VALUE = 0;
    }

    public CameraBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      ImageView captureButton, ImageView dropDown, ImageView flashButton,
                      ImageView galleryButton, ImageView image, TextView languageText,
                      View viewControls, PreviewView viewFinder, View viewLang) {
        // super() has to run first; the view fields are assigned afterwards and, being final,
        // never change for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.languageText = languageText;
        this.viewControls = viewControls;
        this.viewFinder = viewFinder;
        this.viewLang = viewLang;
    }
}
