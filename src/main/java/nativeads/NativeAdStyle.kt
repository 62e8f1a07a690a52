package nativeads

import com.branetor.apps.translate.all.language.translator.R

/** The look of an old-build native ad: the layout it is shown in. */
enum class NativeAdStyle(val layout: Int) {
    /**
     * The only style; its layout is the one NativeAdLoader inflates.
     */
    DEFAULT(R.layout.admob_native_medium),
}
