/*
 * Base type for the root component; AppComponent gets the app-initializer and entry-point
 * contracts through it.
 */
package app.di;

import fragmentfix.FragmentContextFix;
import generated.GeneratedComponent;

public abstract  class ActivityComponentBase implements AppInitializer, FragmentContextFix.EntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {
}
