/*
 * Turns a string into a RenviTro by calling RenviTroCreator.create and returning its result, which
 * can be null.
 */
package app.dependencies

import renvitro.RenviTro
import renvitro.RenviTroCreator

class ParsedValueMapper(private val creator: RenviTroCreator) : (String) -> RenviTro? {
    override operator fun invoke(value: String): RenviTro? {
        return RenviTroCreator.create(value)
    }
}
