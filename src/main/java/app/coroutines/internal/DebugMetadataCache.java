/*
 * Groups three reflected Method references in one MethodRefs record, with a mutable static cache
 * slot and a shared EMPTY record whose three references are all null.
 */
package app.coroutines.internal;

import java.lang.reflect.Method;

public final class DebugMetadataCache {
    public static MethodRefs cache;
    public static final MethodRefs EMPTY = new MethodRefs(null, null, null);

    public static final class MethodRefs {
        public final Method createMethod;
        public final Method getLabelMethod;
        public final Method invokeMethod;

        /**
         * The arguments come in the order create, invoke, getLabel, which differs from the field
         * declaration order, so callers must pass them positionally in exactly this order.
         */
        public MethodRefs(Method createMethod, Method invokeMethod, Method getLabelMethod) {
            this.createMethod = createMethod;
            this.invokeMethod = invokeMethod;
            this.getLabelMethod = getLabelMethod;
        }
    }
}
