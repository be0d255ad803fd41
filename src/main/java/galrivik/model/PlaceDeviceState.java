/*
 * Mutable holder pairing one care team entity, the primary, with a list of care team device
 * entries; both are null until set, and the setters store the given references.
 */
package galrivik.model;

import app.config.model.CareTeamDeviceEntity;
import app.config.model.CareTeamEntity;

import java.util.List;

public final class PlaceDeviceState {

    private CareTeamEntity primary;
    private List<CareTeamDeviceEntity> entries;

    public final CareTeamEntity getPrimary() {
        return primary;
    }

    public final List<CareTeamDeviceEntity> getEntries() {
        return entries;
    }

    public final void setPrimary(CareTeamEntity primary) {
        this.primary = primary;
    }

    public final void setEntries(List<CareTeamDeviceEntity> entries) {
        this.entries = entries;
    }
}
