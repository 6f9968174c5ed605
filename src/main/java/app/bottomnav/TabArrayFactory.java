/*
 * Function that allocates an empty Selection array sized to the number of held flows.
 */
package app.bottomnav;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

public final class TabArrayFactory extends Lambda<Selection[]> implements Function0<Selection[]> {
    public final Flow[] factories;

    public TabArrayFactory(Flow[] factories) {
        super(0);
        this.factories = factories;
    }

    @Override
    public final Selection[] invoke() {
        // Each call returns a new array with every slot null, so callers never share storage.
        return new Selection[factories.length];
    }
}
