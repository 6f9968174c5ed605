package content.viewmodel;

@S3.e_2(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserRefreshCollector extends S3.g_2 implements Z3.p_2 {
    public final InternalBrowserControlViewModel $viewModel;

    public BrowserRefreshCollector(InternalBrowserControlViewModel internalBrowserControlViewModel, Q3.e_2<? super BrowserRefreshCollector> continuation) {
        super(2, (Q3.e_2) continuation);
        this.$viewModel = internalBrowserControlViewModel;
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        return (Q3.e_2<M3.m_2>) (Q3.e_2) new BrowserRefreshCollector(this.$viewModel, (Q3.e_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((BrowserRefreshCollector) (Object) create((M3.m_2) obj, (Q3.e_2) continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        this.$viewModel.actions.h(InternalBrowserControlViewModel.Action.REFRESH);
        return M3.m_2.a;
    }
}
