package app.language2;

import app.model.ConversationItem;
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel;

/**
 * Callback that the favorites list adapter calls with an item and an action type.
 */
public final class FavoriteActionHandler extends gb.h_2 implements fb.p_2 {
    public final FavoriteFragment fragment;

    @Override
    public Object m(Object obj, Object obj2) {
        // Only the "FAVORITE" type changes anything. Every other type is ignored and returns the
        // same value.
        ConversationItem historyModel = (ConversationItem) obj;
        String type = (String) obj2;
        z.d_2.g(historyModel, "history");
        z.d_2.g(type, "type");
        if (z.d_2.c(type, "FAVORITE")) {
            HistoryViewModel historyViewModel = (HistoryViewModel) fragment.historyViewModel.getValue();
            historyViewModel.updateFavorite(historyModel);
        }
        return xa.i_2.a;
    }

    public FavoriteActionHandler(FavoriteFragment favoriteFragment) {
        super(2);
        this.fragment = favoriteFragment;
    }
}
