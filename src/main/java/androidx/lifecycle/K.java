/*
 * Empty marker interface that J_2 extends, giving observers a common type.
 */
package androidx.lifecycle;

public interface K {
}
