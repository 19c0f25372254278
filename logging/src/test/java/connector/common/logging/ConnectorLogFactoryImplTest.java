package connector.common.logging;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;

import org.apache.commons.logging.LogFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.spi.LoggerContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sailpoint.connector.ConnectorClassLoader;

/**
 * Installs the factory as a host does: the system property names it and LogFactory loads it
 * through a ConnectorClassLoader that holds the logging library's classes, so those classes are
 * the connector's own.
 */
class ConnectorLogFactoryImplTest
{
    static LoggerContext defaultContext;
    static LoggerContext parentContext;
    static LogFactory factory;
    static ClassLoader previousContextLoader;

    @BeforeAll
    static void installFactory()
    {
        ClassLoader host = ConnectorClassLoader.class.getClassLoader();
        defaultContext = LogManager.getContext(host, false);
        // A loader without a context of its own would share the host's: give the parent one.
        ClassLoader parent = new URLClassLoader(new URL[0], host);
        parentContext = LogManager.getContext(parent, false, URI.create("connector-parent"));
        URL library = ConnectorAdapter.class.getProtectionDomain().getCodeSource().getLocation();

        System.setProperty(LogFactory.FACTORY_PROPERTY, ConnectorLogFactoryImpl.class.getName());
        previousContextLoader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new ConnectorClassLoader(new URL[] { library }, parent));
        factory = LogFactory.getFactory();
    }

    @AfterAll
    static void uninstallFactory()
    {
        Thread.currentThread().setContextClassLoader(previousContextLoader);
        System.clearProperty(LogFactory.FACTORY_PROPERTY);
    }

    @Test
    void classOfTheConnectorLoaderLogsThroughTheParentContext()
    {
        String name = ConnectorAdapter.class.getName();
        factory.getInstance(name);
        assertTrue(parentContext.hasLogger(name));
        assertFalse(defaultContext.hasLogger(name));
    }

    @Test
    void otherClassesAndNamesLogThroughTheDefaultContext()
    {
        for (String name : new String[] { LogFactory.class.getName(), "no.such.Clazz" })
        {
            factory.getInstance(name);
            assertTrue(defaultContext.hasLogger(name), name);
            assertFalse(parentContext.hasLogger(name), name);
        }
    }
}
