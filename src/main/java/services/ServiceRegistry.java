package services;

/** Where the app's services are found. */
public interface ServiceRegistry {
}
