/*
 * Wraps a ParameterMap as a log message, building the text "| >> parameters " followed by the
 * map's string form each time getMessage is called.
 */
package app.debug;

import app.collections.Base;

import parameters.ParameterMap;

import functions.Provider;

public final class ParametersLog extends Base implements Provider
{
    public final ParameterMap parameters;

    public ParametersLog(final ParameterMap parameters)
    {
        super(0);
        this.parameters = parameters;
    }

    @Override
    public Object getMessage()
    {
        return "| >> parameters " + this.parameters + " ";
    }
}
