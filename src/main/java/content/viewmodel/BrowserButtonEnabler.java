package content.viewmodel;

import android.widget.ImageButton;

@S3.e_2(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserButtonEnabler extends S3.g_2 implements Z3.p_2 {
    public Object L$0;
    public final ImageButton $button;

    public BrowserButtonEnabler(ImageButton imageButton, Q3.e_2<? super BrowserButtonEnabler> continuation) {
        super(2, (Q3.e_2) continuation);
        this.$button = imageButton;
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        BrowserButtonEnabler enabler = new BrowserButtonEnabler(this.$button, (Q3.e_2) continuation);
        enabler.L$0 = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) enabler;
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        return ((BrowserButtonEnabler) (Object) create((Boolean) obj, (Q3.e_2) continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        this.$button.setEnabled(((Boolean) this.L$0).booleanValue());
        return M3.m_2.a;
    }
}
