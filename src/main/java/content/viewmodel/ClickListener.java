package content.viewmodel;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public final class ClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    public ClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.which) {
            case 0:
                {
                    ((BrowserViewModel) this.target).actions.send(BrowserViewModel.Action.OPEN_IN_EXTERNAL_BROWSER);
                    return;
                }
            default:
                {
                    // Toggles password visibility while keeping the cursor position
                    g3.v_2 delegate = (g3.v_2) this.target;
                    TextView editText = delegate.f;
                    if (editText != null) {
                        int selectionEnd = editText.getSelectionEnd();
                        TextView currentText = delegate.f;
                        if (currentText != null && currentText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.f.setTransformationMethod(null);
                        } else {
                            delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd);
                        }
                        delegate.q();
                    }
                    return;
                }
        }
    }
}
