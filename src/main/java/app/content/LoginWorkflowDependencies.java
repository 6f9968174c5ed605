/*
 * A value holder that bundles what the login workflow is handed: a state flow of LoginState, a
 * cancellation flow, and helper objects of the imported dependency types, the logging environment
 * among them. Beyond storing them it only defines equality, hashing and a string form built from
 * these fields, plus the shared LoginResponseHandler instance, which is part of none of its
 * fields.
 */
package app.content;

import app.dependencies.BiometricKeyGenerator;
import app.dependencies.KeyguardLoginCheck;
import app.dependencies.ParsedValueMapper;
import app.dependencies.LoginLambdas;
import app.dependencies.ValueGetterRef;
import app.login.LoginNavigationBuilder;
import app.login.LoginResponseHandler;
import app.login.LoginState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import app.environment.AppEnvironment;

public final class LoginWorkflowDependencies {
    /**
     * Declared as Flow, but the only constructor takes a StateFlow, so the value held here is
     * always a StateFlow.
     */
    public final Flow<LoginState> loginRequestState;
    public final Flow cancellations;
    public final ValueGetterRef currentHello;
    public final LoginNavigationBuilder loginReferrerRepository;
    public final BiometricKeyGenerator generateNewBiometricKey;
    public final KeyguardLoginCheck loginTokenHandler;
    public final LoginLambdas deviceInformation;
    public final AppEnvironment logger;
    public final ParsedValueMapper createRenviTro;

    /**
     * Arguments are stored exactly as passed, with no copying or wrapping.
     */
    public LoginWorkflowDependencies(StateFlow loginRequestState, Flow cancellations, ValueGetterRef currentHello, LoginNavigationBuilder loginReferrerRepository, BiometricKeyGenerator generateNewBiometricKey, KeyguardLoginCheck loginTokenHandler, LoginLambdas deviceInformation, AppEnvironment logger, ParsedValueMapper createRenviTro) {
        // Only loginRequestState, loginReferrerRepository and logger are null-checked; the other
        // six arguments are stored unchecked.
        Intrinsics.checkNotNullParameter(loginRequestState, "loginRequestState");
        Intrinsics.checkNotNullParameter(loginReferrerRepository, "loginReferrerRepository");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.loginRequestState = loginRequestState;
        this.cancellations = cancellations;
        this.currentHello = currentHello;
        this.loginReferrerRepository = loginReferrerRepository;
        this.generateNewBiometricKey = generateNewBiometricKey;
        this.loginTokenHandler = loginTokenHandler;
        this.deviceInformation = deviceInformation;
        this.logger = logger;
        this.createRenviTro = createRenviTro;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; otherwise the other object must be of this class and
        // every field must match, with areEqual for the three null-checked fields and plain equals
        // for the rest.
        if (this != other) {
            if (other instanceof LoginWorkflowDependencies) {
                LoginWorkflowDependencies that = (LoginWorkflowDependencies) other;
                if (Intrinsics.areEqual(this.loginRequestState, that.loginRequestState) && this.cancellations.equals(that.cancellations) && this.currentHello.equals(that.currentHello) && Intrinsics.areEqual(this.loginReferrerRepository, that.loginReferrerRepository) && LoginResponseHandler.instance.equals(LoginResponseHandler.instance) && this.generateNewBiometricKey.equals(that.generateNewBiometricKey) && this.loginTokenHandler.equals(that.loginTokenHandler) && this.deviceInformation.equals(that.deviceInformation) && Intrinsics.areEqual(this.logger, that.logger) && this.createRenviTro.equals(that.createRenviTro)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order by multiplying the running value by 31 and adding
        // the next hash, with LoginResponseHandler.instance placed between loginReferrerRepository
        // and generateNewBiometricKey; e.g. hashes 1 then 2 give 1*31+2 = 33 before the next step,
        // and int overflow just wraps.
        return this.createRenviTro.hashCode() + ((this.logger.hashCode() + ((this.deviceInformation.hashCode() + ((this.loginTokenHandler.hashCode() + ((this.generateNewBiometricKey.hashCode() + ((LoginResponseHandler.instance.hashCode() + ((this.loginReferrerRepository.hashCode() + ((this.currentHello.hashCode() + ((this.cancellations.hashCode() + (this.loginRequestState.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // LoginResponseHandler.instance is printed under the label loginResultDataPersistor, which
        // matches no field of this class.
        return "LoginWorkflowDependencies(loginRequestState=" + this.loginRequestState + ", cancellations=" + this.cancellations + ", currentHello=" + this.currentHello + ", loginReferrerRepository=" + this.loginReferrerRepository + ", loginResultDataPersistor=" + LoginResponseHandler.instance + ", generateNewBiometricKey=" + this.generateNewBiometricKey + ", loginTokenHandler=" + this.loginTokenHandler + ", deviceInformation=" + this.deviceInformation + ", logger=" + this.logger + ", createRenviTro=" + this.createRenviTro + ")";
    }
}
