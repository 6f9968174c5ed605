package sheet.behavior;

/**
 * Base class for sheet callbacks.
 */
public abstract class BaseSheetCallback implements SheetCallback {}
