package eldevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConnectorTest {

    @Test
    void featuresKeepTheirDocumentedOrdinals() {
        assertEquals(0, Connector.Feature.GET.ordinal());
        assertEquals(10, Connector.Feature.PERMISSIONS.ordinal());
        assertEquals(11, Connector.Feature.values().length);
    }
}
