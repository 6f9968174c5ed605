package content.viewmodel;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

@S3.e_2(c = "welbemex.kurogo.content.viewmodel.MenuFooterViewModelBinder$bind$1$1", f = "MenuFooterViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuFooterClickCollector extends S3.g_2 implements Z3.p_2 {
    public final MenuFooterViewModel $viewModel;

    public MenuFooterClickCollector(MenuFooterViewModel menuFooterViewModel, Q3.e_2<? super MenuFooterClickCollector> continuation) {
        super(2, (Q3.e_2) continuation);
        this.$viewModel = menuFooterViewModel;
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        return (Q3.e_2<M3.m_2>) (Q3.e_2) new MenuFooterClickCollector(this.$viewModel, (Q3.e_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((MenuFooterClickCollector) (Object) create((M3.m_2) obj, (Q3.e_2) continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        String str = this.$viewModel.menuFooter.siteUrl;
        if (str != null) {
            RenviTroCreator.INSTANCE.getClass();
            RenviTro renviTro = RenviTroCreator.parse(str);
            if (renviTro != null) {
                this.$viewModel.onItemClick.invoke(renviTro);
            }
        }
        return M3.m_2.a;
    }
}
