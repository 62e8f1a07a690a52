/*
 * Maps this module's eight layout resources to their binding classes for the data binding library.
 * Two static tables drive it: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small case
 * number for the switch in getDataBinder, and InnerLayoutIdLookup.sKeys turns a root view tag
 * string back into an R.layout id for getLayoutId. getDataBinder checks that the root view's tag
 * matches the expected layout tag before it builds the binding. collectDependencies adds the base
 * adapters mapper to the mappers the library consults.
 */
package com.branetor.apps.translate.all.language.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.binding.ActivitySplashBinding;
import ui.binding.AnimationBinding;
import ui.binding.CameraBinding;
import ui.binding.LanguageSetupBinding;
import ui.binding.LoadingAdBannerBinding;
import ui.binding.RecyclerNativeHolderBinding;
import ui.binding.SplashBinding;
import ui.binding.WelcomeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers run from 1 to 8 and none is 0, because SparseIntArray.get returns 0 for a
     * missing key and getDataBinder treats 0 as "not one of ours".
     */
    private static final int LAYOUT_ACTIVITYSPLASH = 1;

    private static final int LAYOUT_FRAGMENTLANGUAGESELECTOR = 2;

    private static final int LAYOUT_FRAGMENTOCR = 3;

    private static final int LAYOUT_FRAGMENTSPLASH = 4;

    private static final int LAYOUT_FRAGMENTSPLASHPERMISSION = 5;

    private static final int LAYOUT_FRAGMENTSTART = 6;

    private static final int LAYOUT_LOADINGADBANNER = 7;

    private static final int LAYOUT_REYCLERNATIVEHOLDER = 8;

    /**
     * Keyed by R.layout id and valued by the case numbers above, with an initial capacity for the
     * eight entries put in the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selector, LAYOUT_FRAGMENTLANGUAGESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr, LAYOUT_FRAGMENTOCR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_permission, LAYOUT_FRAGMENTSPLASHPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_ad_banner, LAYOUT_LOADINGADBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reycler_native_holder, LAYOUT_REYCLERNATIVEHOLDER);
    }

    /**
     * The returned list holds a single base adapters mapper, which the data binding library
     * consults alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Unknown layout ids give 0 from the lookup and fall through to null. For example,
     * R.layout.fragment_ocr maps to case 3, and a view tagged "layout/fragment_ocr_0" yields a
     * CameraBinding, while any other tag throws IllegalArgumentException. Binding class names do
     * not follow layout names: fragment_splash gives AnimationBinding, fragment_splash_permission
     * gives SplashBinding and fragment_start gives WelcomeBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag check happens only after the layout is known, so a known layout whose root
            // has no tag fails with RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLANGUAGESELECTOR: {
                    if("layout/fragment_language_selector_0".equals(tag)) {
                        return new LanguageSetupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOCR: {
                    if("layout/fragment_ocr_0".equals(tag)) {
                        return new CameraBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ocr is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if("layout/fragment_splash_0".equals(tag)) {
                        return new AnimationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASHPERMISSION: {
                    if("layout/fragment_splash_permission_0".equals(tag)) {
                        return new SplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTART: {
                    if("layout/fragment_start_0".equals(tag)) {
                        return new WelcomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADINGADBANNER: {
                    if("layout/loading_ad_banner_0".equals(tag)) {
                        return new LoadingAdBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_ad_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_REYCLERNATIVEHOLDER: {
                    if("layout/reycler_native_holder_0".equals(tag)) {
                        return new RecyclerNativeHolderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reycler_native_holder is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * A null or empty array gives null, and only the first view's tag is checked. The switch has
     * no cases, so every layout id, known or not, ends with null once the tag check passes.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * This is the reverse of the tag check. A null tag or an unlisted tag gives 0, and
     * "layout/fragment_start_0" gives R.layout.fragment_start.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keys must be spelled exactly like the tag strings compared in getDataBinder; otherwise
     * getLayoutId and getDataBinder disagree about a layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/fragment_language_selector_0", R.layout.fragment_language_selector);
            sKeys.put("layout/fragment_ocr_0", R.layout.fragment_ocr);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_splash_permission_0", R.layout.fragment_splash_permission);
            sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
            sKeys.put("layout/loading_ad_banner_0", R.layout.loading_ad_banner);
            sKeys.put("layout/reycler_native_holder_0", R.layout.reycler_native_holder);
        }
    }
}
