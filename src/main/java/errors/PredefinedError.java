package errors;

/**
 * The web bridge's fixed errors, by code: 253 the location request timed out, 254 location services are off or
 * their permission was refused.
 */
public final class PredefinedError extends ApiError {
    public static final int LOCATION_TIMEOUT = 253;
    public static final int LOCATION_UNAVAILABLE = 254;

    public PredefinedError(int code, String title, String message) {
        super(code, title, message);
    }

    public static PredefinedError of(int code) {
        switch (code) {
            case LOCATION_TIMEOUT:
                return new PredefinedError(code, "Location Timeout", "Your location could not be determined in time.");
            case LOCATION_UNAVAILABLE:
                return new PredefinedError(code, "Location Unavailable", "Location services are turned off or permission to use them was not given.");
            default:
                return new PredefinedError(code, "Error", null);
        }
    }
}
