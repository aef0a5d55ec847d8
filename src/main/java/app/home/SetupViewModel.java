package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.UUID;

/**
 * trendsFlow is public and mutable; it is null until assigned.
 */
public final class SetupViewModel extends ViewModel {

    public kotlinx.coroutines.flow.MutableStateFlow trendsFlow;

    /** Id of the last setup or update work queued by the home screen. */
    public final MutableLiveData<UUID> workId = new MutableLiveData<>();

    public void updateWorkIdSetup(UUID id) {
        workId.setValue(id);
    }

    public void updateWorkId(UUID id) {
        workId.setValue(id);
    }
}
