package com.mirodor.app.config.relation

/**
 * A stored account with its subscriptions, as the account DAO hands it back. It is the same
 * relation as galrivik.model.UserAccountModel (the account entity plus its subscription rows).
 */
typealias UserAccountWithSubscriptions = galrivik.model.UserAccountModel
