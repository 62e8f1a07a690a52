/*
 * A no-argument Kotlin function object bound to one HistoryFragment. Each invoke calls its
 * deleteSelected and returns Unit, so it can go wherever a () -> Unit is expected.
 */
package app.language2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// The delete-all dialog's confirm: deletes what prepareDeleteDialog selected.
public final class HistoryConfirmAction extends Lambda implements Function0 {
    public final HistoryFragment fragment;

    public HistoryConfirmAction(HistoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.deleteSelected();
        return Unit.INSTANCE;
    }
}
