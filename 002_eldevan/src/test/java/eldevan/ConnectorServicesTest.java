package eldevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConnectorServicesTest {

    /** Services that override none of the default methods. */
    final ConnectorServices services = (ConnectorServices) Proxy.newProxyInstance(
            ConnectorServices.class.getClassLoader(), new Class<?>[] { ConnectorServices.class },
            InvocationHandler::invokeDefault);

    @Test
    void defaultMethodsThrowInsteadOfReturningTheDefaultValue() {
        assertEquals("getAttributes() method is not implemented", assertThrows(UnsupportedOperationException.class,
                () -> services.getAttributes(Object.class, Map.of(), List.of())).getMessage());
        assertEquals("getFeatureFlagValue() method is not implemented", assertThrows(
                UnsupportedOperationException.class, () -> services.getFeatureFlagValue("flag", true)).getMessage());
        assertEquals("getProductFlagValue() method is not implemented", assertThrows(
                UnsupportedOperationException.class, () -> services.getProductFlagValue("flag", false)).getMessage());
        assertEquals("retrieveCredentials() method is not implemented.", assertThrows(
                UnsupportedOperationException.class, () -> services.syncCredentialsInApplication(Map.of())).getMessage());
    }
}
