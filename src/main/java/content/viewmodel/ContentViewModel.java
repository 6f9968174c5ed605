package content.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ContentViewModel extends ViewModel {
    public final MutableLiveData<ViewModel> updates = new MutableLiveData<>();
}
