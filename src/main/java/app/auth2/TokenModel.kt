package app.auth2

/** The signed-in user's id and Firebase ID token, shared by the interceptors of one client. */
class TokenModel {
    @Volatile
    var userId: String? = null

    @Volatile
    var token: String? = null
}
