package providers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The Rx schedulers the view models subscribe and observe on: work goes to [io], results come
 * back on the Android main thread ([androidThread], [ui]).
 */
open class SchedulerProvider @Inject constructor() {

    open fun androidThread(): Scheduler = AndroidSchedulers.mainThread()

    open fun io(): Scheduler = Schedulers.io()

    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
