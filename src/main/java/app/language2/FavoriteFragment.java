/*
 * Shows the favourite translations in a list. onCreateView inflates the favourite layout into a
 * binding, and onViewCreated launches a coroutine that, once the fragment is started, builds a
 * HistoryAdapter around FavoriteActionHandler, attaches it to the RecyclerView and observes the
 * history list of a HistoryViewModel scoped to the host activity. The coroutine needs mainActivity
 * and binding set before it runs, and every resume reports the activity to AppResumeTracker.
 */
package app.language2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiCallback;
import app.click.HistoryAdapter;
import app.databinding.FragmentTranslateBinding;
import app.language.AppResumeTracker;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

public final class FavoriteFragment extends HiltFavoriteFragmentBase {
    public static final int INITIAL_STATE = 0;
    public FragmentTranslateBinding binding;
    public HistoryAdapter adapter;
    /**
     * Created on the first getValue from the activity's store, creation extras and factory, so it
     * is the same HistoryViewModel instance that other code requesting that class from the
     * activity's store receives.
     */
    public final Lazy historyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(null, this), new ActivityViewModelFactoryGetter(this));
    public MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and without attaching, so the container argument plays no part
        // in the root's layout parameters.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_favorite, (ViewGroup) null, false);
        // i holds the id of the view being looked up, so the exception below names the first
        // missing one; if the list is found but tv_no_favorite is not, i is tv_no_favorite by
        // then.
        int i = R.id.rv_favorite_list;
        RecyclerView favoriteList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_favorite_list);
        if (favoriteList != null) {
            i = R.id.tv_no_favorite;
            ImageView tvNoFavorite = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_no_favorite);
            if (tvNoFavorite != null) {
                // The root layout fills both of the first two binding slots.
                FragmentTranslateBinding binding2 = new FragmentTranslateBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, favoriteList, tvNoFavorite);
                this.binding = binding2;
                // Asks the host to include this fragment's options menu items.
                setHasOptionsMenu(true);
                FragmentTranslateBinding fragmentTranslateBinding = this.binding;
                if (fragmentTranslateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ConstraintLayout root = (ConstraintLayout) fragmentTranslateBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                return root;
            }
        }
        // Reached only when one of the two required child views is absent from the layout.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppResumeTracker anInstance = AppResumeTracker.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Runs on every resume, not only the first.
        AppResumeTracker.track(requireActivity);
    }

    /**
     * Body of the onViewCreated launch; it wires the adapter and the observer, and each required
     * field that is still unset ends it with UninitializedPropertyAccessException.
     */
    @DebugMetadata(c = "com.branetor.apps.translate.all.language.translator.ui.fragments.FavoriteFragment$onViewCreated$1", f = "FavoriteFragment.kt", l = {}, m = "invokeSuspend")
    public final class FavoriteViewCreatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public FavoriteViewCreatedCoroutine(Continuation<? super FavoriteViewCreatedCoroutine> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FavoriteViewCreatedCoroutine((Continuation) completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // Builds a fresh coroutine for the given completion and runs its body directly with
            // Unit as the result; nothing suspends, so the body finishes before invoke returns.
            FavoriteViewCreatedCoroutine coroutine = new FavoriteViewCreatedCoroutine((Continuation) completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(obj);
            FavoriteFragment favoriteFragment = FavoriteFragment.this;
            MainActivity mainActivity = favoriteFragment.mainActivity;
            // mainActivity must already be set by the time the fragment starts, or the final lines
            // throw.
            if (mainActivity != null) {
                FavoriteActionHandler handler = new FavoriteActionHandler(favoriteFragment);
                HistoryAdapter historyAdapter = new HistoryAdapter(mainActivity, handler);
                FavoriteFragment favoriteFragment2 = favoriteFragment;
                favoriteFragment2.adapter = historyAdapter;
                FragmentTranslateBinding currentBinding = favoriteFragment2.binding;
                // When the binding exists, the list gets a vertical, non-reversed
                // LinearLayoutManager using the fragment's context before the adapter is attached.
                if (currentBinding != null) {
                    ((RecyclerView) currentBinding.favoriteList).setLayoutManager(new LinearLayoutManager(favoriteFragment2.requireContext(), 1, false));
                    FragmentTranslateBinding currentBinding2 = favoriteFragment2.binding;
                    if (currentBinding2 != null) {
                        RecyclerView recyclerView = (RecyclerView) currentBinding2.favoriteList;
                        HistoryAdapter historyAdapte2 = favoriteFragment2.adapter;
                        if (historyAdapte2 != null) {
                            recyclerView.setAdapter(historyAdapte2);
                            // The view model is created here if nothing has asked for it yet.
                            LiveData liveData = ((HistoryViewModel) favoriteFragment2.historyViewModel.getValue()).historyList;
                            if (liveData != null) {
                                // Observed with the view's lifecycle owner, so updates stop when
                                // this view is destroyed, and the next onViewCreated launch
                                // registers a new observer.
                                liveData.observe(favoriteFragment2.getViewLifecycleOwner(), new MultiCallback(favoriteFragment2, 9));
                            }
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Launched on the fragment's lifecycle scope; the body waits until the fragment is at
        // least STARTED, by which point onCreateView has set binding.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new FavoriteViewCreatedCoroutine(null));
    }

    /** The binding as MultiCallback's favourites observer reads it. */
    public FragmentTranslateBinding getMBinding() {
        return binding;
    }
}
