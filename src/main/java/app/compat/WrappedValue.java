package app.compat;

/**
 * Interface for a value that is wrapped by a compat library type.
 */
public interface WrappedValue {
  /**
   * Returns the unwrapped value.
   */
  Object get();
}
