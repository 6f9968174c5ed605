package content.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ContentViewModel extends ViewModel {
    public final androidx.lifecycle.W_2<ViewModel> updates = new androidx.lifecycle.W_2<>();
}
