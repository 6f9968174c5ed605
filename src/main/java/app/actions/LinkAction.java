package app.actions;

import api.sequencer.MenuLink;

import app.usermenu.UserMenuSectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a menu link: hands the link to its owner's link callback (kind 2: a user menu section, whose
 * callback opens the link).
 */
public final class LinkAction implements Function0<Unit> {
    public final int kind;
    public final Object owner;
    public final MenuLink link;

    public LinkAction(int kind, Object owner, MenuLink link) {
        this.kind = kind;
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            default:
                ((UserMenuSectionViewModel) this.owner).settings.invoke(this.link);
                return Unit.INSTANCE;
        }
    }
}
