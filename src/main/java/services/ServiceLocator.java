package services;

/** The app's service registry. */
public final class ServiceLocator implements ServiceRegistry {
}
