/*
 * Declares inserting and updating location history entities, and observing one entity by id as a
 * Flow.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;

import app.config.model.LocationHistoryEntity;

public interface TrackingDao {

  long insert(LocationHistoryEntity trackingHistoryEntity);

  int update(LocationHistoryEntity trackingHistoryEntity);

  Flow<LocationHistoryEntity> observeById(String id);

}
