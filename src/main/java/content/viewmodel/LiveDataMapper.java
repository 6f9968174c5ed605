/*
 * Maps each PageState to the value that androidx.lifecycle u_2.b returns for its pageUpdates
 * field.
 */
package content.viewmodel;

import app.functions.Handler2;
import accessibility.PageState;

public final class LiveDataMapper implements Handler2 {
    @Override
    public final Object invoke(Object obj) {
        return androidx.lifecycle.u_2.b(((PageState) obj).pageUpdates);
    }
}
