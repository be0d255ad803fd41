/*
 * Entry point that HiltJioService calls to have its service instance injected.
 */
package com.mirodor.app.backservices;

public interface JioServiceInjector {

    void injectService(JioService service);
}
