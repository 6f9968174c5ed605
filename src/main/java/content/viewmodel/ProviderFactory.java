/*
 * Zero-argument factory whose result depends on kind. Kind 0 builds the Koin parameters for the
 * menu's MultiTypeAdapter, and kind 1 returns an ApiSequencer's location source. Any other kind
 * derives a child coroutine scope from a parent scope. The source must have the type its kind
 * expects.
 */
package content.viewmodel;

import api.sequencer.ApiSequencer;
import app.content.list.MultiTypeAdapter;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.koin.core.parameter.ParametersHolderKt;

public final class ProviderFactory implements Function0 {

    public final int kind;
    public final Object source;

    public ProviderFactory(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Each config ties an item view model class to a layout id and its inflater. The
                // ids must stay equal to the ones the matching inflaters inflate, as the link,
                // section header and search inflaters show.
                Object[] parameters = {(CoroutineScope) source, SetsKt.setOf(new MultiTypeAdapter.RecyclerItemConfig[]{
                        new MultiTypeAdapter.RecyclerItemConfig<>(2131492987, SearchViewModel.class, SectionHeadingInflater.INSTANCE),
                        new MultiTypeAdapter.RecyclerItemConfig<>(2131492986, ThemedStringViewModel.class, SectionHeaderInflater.INSTANCE),
                        new MultiTypeAdapter.RecyclerItemConfig<>(2131492985, NavigationMenuLinkViewModel.class, LinkItemInflater.INSTANCE),
                        new MultiTypeAdapter.RecyclerItemConfig<>(2131492984, MenuFooterViewModel.class, FooterInflater.INSTANCE)
                })};
                return ParametersHolderKt.parametersOf(parameters);
            }
            case 1: {
                ApiSequencer sequencer = (ApiSequencer) source;
                // The location source the sequencer's site lookups use
                return sequencer.locationSource;
            }
            default:
                // A child scope of the list's scope, for one item's binding
                CoroutineScope parent = (CoroutineScope) source;
                // The new Job's parent is the parent scope's Job, so cancelling the parent cancels
                // this scope, while cancelling this scope leaves the parent running. If the parent
                // context holds no Job, the new Job has no parent.
                return CoroutineScopeKt.plus(
                        parent,
                        JobKt.Job((Job) parent.getCoroutineContext().get(Job.Key))
                );
        }
    }
}
