/*
 * Wraps a ParametersHolder as a log message, building the text "| >> parameters " followed by the
 * holder's string form each time invoke is called.
 */
package app.debug;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

public final class ParametersLog extends Lambda implements Function0
{
    public final ParametersHolder parameters;

    public ParametersLog(final ParametersHolder parameters)
    {
        super(0);
        this.parameters = parameters;
    }

    @Override
    public Object invoke()
    {
        return "| >> parameters " + this.parameters + " ";
    }
}
