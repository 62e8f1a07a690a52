package app.language2;

import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment;

public interface MainFragmentInjector {
    /**
     * Called once per fragment by BaseMainFragment.injectFragment through d().
     */
    void injectMainFragment(MainFragment mainFragment);
}
