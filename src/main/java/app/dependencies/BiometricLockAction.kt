/*
 * Each call locks through the gate by passing true to setLocked and returns nothing.
 */
package app.dependencies

import app.ui.DrawerLockCallback

class BiometricLockAction(private val gate: DrawerLockCallback) : () -> Unit {
    override operator fun invoke() {
        gate.setLocked(true)
    }
}
