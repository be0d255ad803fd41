/*
 * Data holder pairing a trusted place with its associated devices through public fields; toString
 * prints both under the label GalriVikWithAssociationsModel.
 */
package galrivik.model;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;

import app.config.model.AssociatedDeviceEntity;

import java.util.List;

public class TrustedPlaceWithDevicesModel  {

    public TrustedPlaceEntity trustedPlace;
    public List<AssociatedDeviceEntity> associatedDevices;

    @Override
    public String toString() {
        return "GalriVikWithAssociationsModel{" +
                "trustedPlace=" + trustedPlace +
                ", associatedDevices=" + associatedDevices +
                "}";
    }
}
