// Starts the backend stand-in (stubs/.../BackendServer) for the test run: surefire registers this
// listener (pom.xml), so the server is up, with JSSE warmed up, before any Robolectric sandbox exists.
package ru.calvotor.darkstore.stub.backend;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class BackendStubListener extends RunListener {

    private BackendServer server;

    @Override
    public synchronized void testRunStarted(Description description) throws Exception {
        if (server == null) server = BackendServer.startFromProperties();
    }

    @Override
    public synchronized void testRunFinished(Result result) {
        if (server != null) server.stop();
        server = null;
    }
}
