package com.belvivia.www.belvivia;

import com.belvivia.stub.server.BackendServer;

/**
 * The app as the tests and the start command run it: the backend stand-in is started first,
 * so that Constant's base URL points at it when the HTTP layer is built.
 */
public class TestApp extends MyApplication {

    @Override
    public void onCreate() {
        BackendServer.start();
        super.onCreate();
    }
}
