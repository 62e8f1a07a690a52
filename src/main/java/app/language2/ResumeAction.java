/*
 * Zero-argument Kotlin callback that sets the history fragment's pending flag and then calls
 * loadHistory, so the load already sees the flag set; it returns Unit as Function0 requires.
 */
package app.language2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Flags the history fragment as pending and reloads its list.
public final class ResumeAction extends Lambda implements Function0 {
    public final HistoryFragment fragment;

    public ResumeAction(HistoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        HistoryFragment self = fragment;
        self.pending = true;
        self.loadHistory();
        return Unit.INSTANCE;
    }
}
