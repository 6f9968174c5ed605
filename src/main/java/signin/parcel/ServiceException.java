/*
 * Subclass of SignInServiceStub that only forwards its descriptor string.
 */
package signin.parcel;

public class ServiceException extends SignInServiceStub {

    public ServiceException(String descriptor) {
        super(descriptor);
    }
}
