// Starts the backend stand-in (stubs/.../BackendServer) for the test run: surefire registers this
// listener (pom.xml), so the server is up, with JSSE warmed up, before any Robolectric sandbox exists. Surefire
// tells it of a run per test class: the server stays up for the whole test JVM (its threads are daemons), so
// every class talks to the one address the hosts file names.
package ru.calvotor.darkstore.stub.backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class BackendStubListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        BackendServer.startFromProperties();
    }
}
