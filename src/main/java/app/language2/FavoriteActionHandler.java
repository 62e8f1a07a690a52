/*
 * Callback that the favourites list adapter calls with an item and an action type. For the type
 * "FAVORITE" it hands the item to updateFavorite on the activity-scoped HistoryViewModel; any
 * other type is ignored, and it returns Unit either way.
 */
package app.language2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import translation.ConversationItem;
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel;

public final class FavoriteActionHandler extends Lambda implements Function2 {
    public final FavoriteFragment fragment;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ConversationItem historyModel = (ConversationItem) obj;
        String type = (String) obj2;
        Intrinsics.checkNotNullParameter(historyModel, "history");
        Intrinsics.checkNotNullParameter(type, "type");
        // Exact, case-sensitive match; a null item or type has already been rejected above.
        if (Intrinsics.areEqual(type, "FAVORITE")) {
            // getValue creates the view model on first use.
            HistoryViewModel historyViewModel = (HistoryViewModel) fragment.historyViewModel.getValue();
            historyViewModel.updateFavorite(historyModel);
        }
        return Unit.INSTANCE;
    }

    public FavoriteActionHandler(FavoriteFragment favoriteFragment) {
        super(2);
        this.fragment = favoriteFragment;
    }
}
