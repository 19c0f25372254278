package eldevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ConnectorServicesTest {

    /** Services that override none of the default methods. */
    final ConnectorServices services = (ConnectorServices) Proxy.newProxyInstance(
            ConnectorServices.class.getClassLoader(), new Class<?>[] { ConnectorServices.class },
            InvocationHandler::invokeDefault);

    @Test
    void defaultMethodsThrowInsteadOfReturningTheDefaultValue() {
        assertNotImplemented("getAttributes() method is not implemented",
                () -> services.getAttributes(Object.class, Map.of(), List.of()));
        assertNotImplemented("getFeatureFlagValue() method is not implemented",
                () -> services.getFeatureFlagValue("flag", true));
        assertNotImplemented("getProductFlagValue() method is not implemented",
                () -> services.getProductFlagValue("flag", false));
        assertNotImplemented("retrieveCredentials() method is not implemented.",
                () -> services.syncCredentialsInApplication(Map.of()));
    }

    private static void assertNotImplemented(String message, Executable call) {
        assertEquals(message, assertThrows(UnsupportedOperationException.class, call).getMessage());
    }
}
