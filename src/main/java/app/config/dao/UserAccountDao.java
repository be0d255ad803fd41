/*
 * Declares the account and subscription operations. Each table has its own insert and its own
 * clear, and accounts are read back as UserAccountModel, either as a list or as a Flow.
 */
package app.config.dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.config.model.SubscriptionEntity;
import app.config.model.UserAccountEntity;
import galrivik.model.UserAccountModel;

/**
 * The signed-in user's account row and its subscriptions, read back together.
 */
public interface UserAccountDao {
    long insertAccount(UserAccountEntity account);

    long insertSubscription(SubscriptionEntity subscription);

    void clearAccounts();

    void clearSubscriptions();

    List<UserAccountModel> getAllAccounts();

    Flow<List<UserAccountModel>> observeAllAccounts();
}
