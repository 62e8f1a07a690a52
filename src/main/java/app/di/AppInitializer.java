/*
 * Contract that HiltApplication calls on its generated component, passing the App.
 */
package app.di;

import com.branetor.apps.translate.all.language.translator.App;

public interface AppInitializer {
    void initialize(App app);
}
