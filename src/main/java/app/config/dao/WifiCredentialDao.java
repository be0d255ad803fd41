/*
 * Declares lookups by tpId or SSID, a delete by tpId and an insert yielding a row id; each takes a
 * Continuation and returns Object, the Java form of a suspend function.
 */
package app.config.dao;

import app.config.model.WifiCredentialEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface WifiCredentialDao {
  Object getAllByTpId(long tpId, Continuation<? super List<WifiCredentialEntity>> continuation);

  Object getBySsid(String ssid, Continuation<? super WifiCredentialEntity> continuation);

  Object getByTpId(long tpId, Continuation<? super WifiCredentialEntity> continuation);

  Object deleteByTpId(long tpId, Continuation<? super Unit> continuation);

  Object insert(WifiCredentialEntity entity, Continuation<? super Long> continuation);
}
