/*
 * Function object that takes a URL, two single-argument callbacks and a continuation. It forwards
 * them to createBiometricAuthenticationChallengeUi, with the inherited d field cast to
 * RenviTroContentRequestHandlerDefaultFactory.
 */
package velriren;

import app.kotlin.Unit;

import app.login.LoginFlow;

public final class RenviTroLoader extends a4.j_2 implements Z3.r_2<String, Z3.l_2<? super String, ? extends Unit>, Z3.l_2<? super String, ? extends Unit>, Q3.e_2<? super LoginFlow>, Object> {
    public RenviTroLoader(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object i(Object p0, Object p1, Object p2, S3.g_2 continuation) {
        String url = (String) p0;
        Z3.l_2 callback = (Z3.l_2) p1;
        Z3.l_2 errorHandler = (Z3.l_2) p2;
        // A d field of any other type fails this cast. The factory's return value is passed
        // through unchanged.
        return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi((RenviTroContentRequestHandlerDefaultFactory) this.d, url, callback, errorHandler, continuation);
    }
}
