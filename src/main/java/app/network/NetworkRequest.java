/*
 * Base type for requests that keeps the NetworkManager and RequestConfig supplied at construction
 * in final fields, exposed through two getters.
 */
package app.network;

import com.instabug.library.networkv2.NetworkManager;
import app.requests.Request.RequestConfig;

public abstract class NetworkRequest {

    private final RequestConfig config;
    private final NetworkManager networkManager;

    protected NetworkRequest(NetworkManager networkManager, RequestCallback callback, RequestConfig config) {
        this.networkManager = networkManager;
        this.config = config;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

}
