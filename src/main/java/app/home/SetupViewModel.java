package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.UUID;

/**
 * trendsFlow is public and mutable; it is null until assigned.
 */
public final class SetupViewModel extends ViewModel {

    public kotlinx.coroutines.flow.MutableStateFlow trendsFlow;

    /** The id of the queued setup or update work; set at once so it can be read back straight away. */
    public final MutableLiveData<UUID> workId = new MutableLiveData<>();

    public final void updateWorkIdSetup(UUID id) {
        workId.setValue(id);
    }

    public final void updateWorkId(UUID id) {
        workId.setValue(id);
    }
}
