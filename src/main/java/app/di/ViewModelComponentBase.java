/*
 * Base type for the view-model component's map entry point.
 */
package app.di;

import generated.GeneratedComponent;
import viewmodels.ViewModelMaps;

public abstract  class ViewModelComponentBase implements ViewModelMaps.MapEntryPoint, GeneratedComponent {
}
