package dispatchers

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the coroutine dispatchers the app runs its work on. io(), main() and default() are the
 * three that matter; a test subclass overrides them. The callers read them under several names
 * (properties, getters, io/background/dispatcher...), all answered from those three.
 */
@Singleton
open class DispatcherProvider @Inject constructor() {

    open fun io(): CoroutineDispatcher = Dispatchers.IO

    open fun main(): CoroutineDispatcher = Dispatchers.Main

    open fun default(): CoroutineDispatcher = Dispatchers.Default

    @get:JvmName("ioValue")
    val io: CoroutineDispatcher get() = io()

    @get:JvmName("mainValue")
    val main: CoroutineDispatcher get() = main()

    @get:JvmName("defaultValue")
    val default: CoroutineDispatcher get() = default()

    fun getIo(): CoroutineDispatcher = io()

    fun getMain(): CoroutineDispatcher = main()

    fun getDefault(): CoroutineDispatcher = default()

    val ioDispatcher: CoroutineDispatcher get() = io()

    val mainDispatcher: CoroutineDispatcher get() = main()

    val defaultDispatcher: CoroutineDispatcher get() = default()

    fun ioDispatcher(): CoroutineDispatcher = io()

    fun mainDispatcher(): CoroutineDispatcher = main()

    /** Work kept off the main thread. */
    fun background(): CoroutineDispatcher = io()

    fun dispatcher(): CoroutineDispatcher = io()

    fun getDispatcher(): CoroutineDispatcher = io()

    fun coroutineDispatcher(): CoroutineDispatcher = io()
}
