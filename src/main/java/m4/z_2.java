package m4;

public final class z_2 {

    public static final int a;

    static {
        a = 0;
        j4.J_2.l("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
