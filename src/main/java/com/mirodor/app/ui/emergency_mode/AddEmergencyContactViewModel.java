/*
 * ViewModel that holds the state for adding emergency contacts. It keeps a care-team repository, a
 * device API client, a dispatcher provider and an outside coroutine scope. Each mutable stream is
 * paired with a read-only view of it: contacts, loading, success and message are LiveData, while
 * submission is a StateFlow that starts at false. It also keeps a set of added numbers, which
 * starts empty.
 */
package com.mirodor.app.ui.emergency_mode;

import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth2.DeviceApi;
import app.repository.CareTeamRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import dispatchers.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;

public final class AddEmergencyContactViewModel extends ViewModel {
    private final DispatcherProvider dispatcherProvider;
    private final CoroutineScope externalScope;
    private final DeviceApi jioApiService;
    private final CareTeamRepository careTeamRepository;
    /**
     * Each mutable field and its read-only twin refer to the same object, so observers of the twin
     * see every value set on the mutable one.
     */
    private final MutableLiveData<List<Object>> contactsData;
    private final LiveData<List<Object>> contacts;
    private final MutableLiveData<Boolean> loadingData;
    private final LiveData<Boolean> loading;
    /**
     * Unlike the LiveData fields, this flow starts with a value of false, so collectors receive a
     * value at once.
     */
    private final MutableStateFlow<Boolean> submitting;
    private final StateFlow<Boolean> isSubmitting;
    private final MutableLiveData<Boolean> successData;
    private final LiveData<Boolean> success;
    private final MutableLiveData<String> messageData;
    private final LiveData<String> message;
    /**
     * Because it is a HashSet, a number added twice is held only once.
     */
    private final HashSet<String> addedNumbers;

    /**
     * Kotlin's null-parameter check rejects null for all four dependencies before any field is
     * set.
     */
    public AddEmergencyContactViewModel(CareTeamRepository careTeamRepository, DeviceApi jioApiService,
            DispatcherProvider dispatcherProvider, CoroutineScope externalScope) {
        super();
        Intrinsics.checkNotNullParameter(careTeamRepository, "careTeamRepository");
        Intrinsics.checkNotNullParameter(jioApiService, "jioApiService");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");
        this.careTeamRepository = careTeamRepository;
        this.jioApiService = jioApiService;
        this.dispatcherProvider = dispatcherProvider;
        this.externalScope = externalScope;
        contactsData = new MutableLiveData<>();
        contacts = contactsData;
        loadingData = new MutableLiveData<>();
        loading = loadingData;
        submitting = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        isSubmitting = FlowKt.asStateFlow(submitting);
        successData = new MutableLiveData<>();
        success = successData;
        messageData = new MutableLiveData<>();
        message = messageData;
        addedNumbers = new HashSet<>();
    }
}
