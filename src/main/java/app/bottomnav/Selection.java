/*
 * Either no selection, the single shared NoneSelection, or an ItemSelection holding an index.
 */
package app.bottomnav;

public abstract class Selection {

    public final static class NoneSelection extends Selection {
        public static final NoneSelection INSTANCE = new NoneSelection();
    }

    public final static class ItemSelection extends Selection {
        public final int index;
        public ItemSelection(int index) {
            this.index = index;
        }
    }
}
