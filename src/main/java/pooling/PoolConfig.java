/*
 * Settings of the application's event pool: how many published events it buffers for slow
 * subscribers before publishing drops them.
 */
package pooling;

public final class PoolConfig {
    public final int bufferCapacity;

    public PoolConfig(int bufferCapacity) {
        this.bufferCapacity = bufferCapacity;
    }
}
