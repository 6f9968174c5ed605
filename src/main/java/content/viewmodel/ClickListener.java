package content.viewmodel;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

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
                    ((InternalBrowserControlViewModel) this.target).dispatcher.dispatch(InternalBrowserControlViewModel.Action.OPEN_IN_EXTERNAL_BROWSER);
                    return;
                }
            default:
                {
                    // Toggles password visibility while keeping the cursor position
                    TextInputLayout layout = (TextInputLayout) this.target;
                    EditText editText = layout.getEditText();
                    if (editText != null) {
                        int selectionEnd = editText.getSelectionEnd();
                        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            editText.setSelection(selectionEnd);
                        }
                        layout.refreshEndIconDrawableState();
                    }
                    return;
                }
        }
    }
}
