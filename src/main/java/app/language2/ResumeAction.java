package app.language2;

// Flags the history fragment as pending and reloads its list.
public final class ResumeAction extends gb.h_2 implements fb.a_2 {
    public final HistoryFragment fragment;

    public ResumeAction(HistoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Runs with no arguments; the pending flag is set before the reload so the reload sees it.
     */
    @Override
    public Object a() {
        HistoryFragment self = fragment;
        self.pending = true;
        self.loadHistory();
        return xa.i_2.a;
    }
}
