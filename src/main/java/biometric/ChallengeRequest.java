package biometric;

/**
 * What a biometric challenge shows and allows: the prompt's texts, whether the device credential
 * may stand in for a biometric, and whether the challenge is bound to a keystore cipher.
 */
public final class ChallengeRequest {
    public final String title;
    public final String description;
    public final String negativeButtonText;
    public final boolean allowDeviceCredential;
    public final boolean useCrypto;

    public ChallengeRequest(String title, String description, String negativeButtonText,
            boolean allowDeviceCredential, boolean useCrypto) {
        this.title = title;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
        this.allowDeviceCredential = allowDeviceCredential;
        this.useCrypto = useCrypto;
    }

    @Override
    public String toString() {
        return "ChallengeRequest(title=" + this.title + ", description=" + this.description
                + ", negativeButtonText=" + this.negativeButtonText
                + ", allowDeviceCredential=" + this.allowDeviceCredential
                + ", useCrypto=" + this.useCrypto + ")";
    }
}
