package sheet.behavior;

/**
 * Callback notified of sheet events.
 */
public interface SheetCallback {
    void onSheetSettled();

    void onSheetDragged();
}
