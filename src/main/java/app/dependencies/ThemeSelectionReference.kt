package app.dependencies

import api.sequencer.MenuLink
import app.usermenu.UserMenuLinkResolver
import kotlin.jvm.internal.FunctionReferenceImpl

class ThemeSelectionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (MenuLink) -> Any? {
    override fun invoke(menuLink: MenuLink): Any? {
        (receiver as UserMenuLinkResolver).onClickMenuLink(menuLink)
        return Unit
    }
}
