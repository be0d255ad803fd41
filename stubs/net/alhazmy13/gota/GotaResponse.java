// Stand-in for net.alhazmy13.gota.GotaResponse (Gota permission library, not served by the
// registry): which of the requested permissions the app holds and which it does not.
package net.alhazmy13.gota;

public final class GotaResponse {

    private final String[] grantedPermissions;
    private final String[] deniedPermissions;

    GotaResponse(String[] grantedPermissions, String[] deniedPermissions) {
        this.grantedPermissions = grantedPermissions;
        this.deniedPermissions = deniedPermissions;
    }

    public String[] getGrantedPermissions() {
        return grantedPermissions.clone();
    }

    public String[] getDeniedPermissions() {
        return deniedPermissions.clone();
    }

    public boolean isAllGranted() {
        return deniedPermissions.length == 0;
    }
}
