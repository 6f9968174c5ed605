package content.viewmodel;

import renvitro.MutableUrlConfig;

@S3.e_2(c = "welbemex.kurogo.content.viewmodel.NavigationMenuLinkViewModelBinder$bind$1", f = "NavigationMenuLinkViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuLinkClickCollector extends S3.g_2 implements Z3.p_2 {
    public final NavigationMenuLinkViewModel $link;

    public NavigationMenuLinkClickCollector(NavigationMenuLinkViewModel navigationMenuLinkViewModel, Q3.e_2<? super NavigationMenuLinkClickCollector> continuation) {
        super(2, (Q3.e_2) continuation);
        this.$link = navigationMenuLinkViewModel;
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        return (Q3.e_2<M3.m_2>) (Q3.e_2) new NavigationMenuLinkClickCollector(this.$link, (Q3.e_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((NavigationMenuLinkClickCollector) (Object) create((M3.m_2) obj, (Q3.e_2) continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        MutableUrlConfig mutableUrlConfig = (MutableUrlConfig) this.$link.selectedItem.a();
        if (mutableUrlConfig != null) {
            this.$link.onClick.invoke(mutableUrlConfig);
        }
        return M3.m_2.a;
    }
}
