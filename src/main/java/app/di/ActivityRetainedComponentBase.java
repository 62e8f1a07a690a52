/*
 * Base type for the retained-activity component, grouping the retained-scope contracts that
 * ActivityRetainedComponent implements.
 */
package app.di;

import generated.GeneratedComponent;
import scopes.RetainedComponent;

public abstract  class ActivityRetainedComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
