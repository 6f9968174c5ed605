/*
 * Copies the configuration fields a, b, c and d in that order into a new OpenHelper on every call;
 * nothing is cached, so each call yields a separate helper.
 */
package app.db;

/**
 * Default {@link u0.b_2.c_2} that creates an {@link OpenHelper} from the given configuration.
 */
public final class OpenHelperFactory implements u0.b_2.c_2 {

    @Override
    public u0.b_2 a(u0.b_2.b_3 configuration) {
        return new OpenHelper(
                configuration.a,
                configuration.b,
                configuration.c,
                configuration.d);
    }
}
