package app.repository

import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import com.mirodor.app.backend.servermodels.UserAccount
import io.reactivex.Single
import server.rxAnswer

/**
 * The account calls of [UserAccountRepository] as Rx singles, for the profile setup screens
 * written against Rx: each request runs on an io thread when subscribed and its answer comes back
 * on the main thread; a failed request ends the single with its error.
 */
class RxUserAccountRepository(private val repository: UserAccountRepository) {

    fun getUserAccount(): Single<UserAccount> = rxAnswer { repository.getUserAccount() }

    fun uploadUserPicture(imagePath: String): Single<UploadUserPictureResponse> =
        rxAnswer { repository.uploadUserPicture(imagePath) }
}
