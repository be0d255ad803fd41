// Stand-in for androidx.hilt.work.HiltWorkerFactory (androidx.hilt:hilt-work, not served): the
// WorkerFactory that creates each worker through the factory the component maps to its class name;
// for a class with no entry it returns null, so WorkManager falls back to its default factory.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories;

    HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<WorkerAssistedFactory<? extends ListenableWorker>> factory = workerFactories.get(workerClassName);
        if (factory == null) {
            return null;
        }
        return factory.get().create(appContext, workerParameters);
    }
}
