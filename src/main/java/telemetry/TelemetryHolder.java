/*
 * Holds the telemetry sink the application installs at start.
 */
package telemetry;

public final class TelemetryHolder {
    public static Object telemetrySink;
}
