/*
 * Does a host's part for ExampleConnector: installs the logging factory, loads the connector
 * through a ConnectorClassLoader that also holds the logging library, configures it with the
 * accounts given as arguments, and prints what it iterates and reads.
 */
package example;

import connector.common.logging.ConnectorAdapter;
import connector.common.logging.ConnectorLogFactoryImpl;
import eldevan.Connector;
import eldevan.ConnectorConfig;
import eldevan.Filter;
import eldevan.ObjectNotFoundException;
import org.apache.commons.logging.LogFactory;
import sailpoint.connector.ConnectorClassLoader;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Main {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: Main ACCOUNT...");
            System.exit(2);
        }
        System.setProperty(LogFactory.FACTORY_PROPERTY, ConnectorLogFactoryImpl.class.getName());
        ConnectorClassLoader loader = new ConnectorClassLoader(new URL[] { location(ConnectorAdapter.class),
                location(ExampleConnector.class) }, Main.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        Class<?> connectorClass = loader.loadClass(ExampleConnector.class.getName());

        Connector connector = (Connector) connectorClass.getConstructor().newInstance();
        ConnectorConfig config = new ConnectorConfig();
        config.put(ExampleConnector.ACCOUNTS, List.of(args));
        connector.configure(config, LogFactory.getLog(connectorClass));
        connector.setObjectType(Connector.OBJECT_TYPE_ACCOUNT);
        for (Iterator<Map<String, Object>> it = connector.iterate((Filter) null); it.hasNext();) {
            System.out.println("account: " + it.next());
        }
        System.out.println("read " + args[0] + ": " + connector.read(args[0]));
        try {
            connector.read("unknown-uid");
        } catch (ObjectNotFoundException e) {
            System.out.println("read unknown-uid: " + e);
        }
        connector.close();
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
