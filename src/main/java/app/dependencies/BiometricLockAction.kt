package app.dependencies

import biometric.BiometricGate

class BiometricLockAction(private val gate: BiometricGate) : () -> Unit {
    override operator fun invoke() {
        gate.setLocked(true)
    }
}
