// Stand-in for androidx.work.RxWorker (androidx.work:work-rxjava2, not served for WorkManager 2.9):
// a worker whose work is the Single that createWork() returns. The Single runs on the worker's
// background thread, its value or error completes the work, and a stopped worker disposes it.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private volatile Disposable work;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    @Override
    public final ListenableFuture<Result> startWork() {
        SettableFuture<Result> result = SettableFuture.create();
        work = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(result::set, result::setException);
        return result;
    }

    @Override
    public void onStopped() {
        Disposable running = work;
        if (running != null) {
            running.dispose();
        }
    }
}
