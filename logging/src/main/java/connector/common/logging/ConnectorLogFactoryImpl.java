/*
 * Routes every Commons Logging lookup through the adapter, using the context of the loader that
 * loaded ConnectorClassLoader as the default.
 */
package connector.common.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogConfigurationException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.jcl.LogFactoryImpl;

import sailpoint.connector.ConnectorClassLoader;

public class ConnectorLogFactoryImpl extends LogFactoryImpl
{

    /**
     * Shared by all lookups on this factory instance.
     */
    ConnectorAdapter connectorAdapter = new ConnectorAdapter();

    public Log getInstance(String name) throws LogConfigurationException
    {
        // The same default context applies to every name.
        return this.connectorAdapter.newLogger(name,
                LogManager.getContext(ConnectorClassLoader.class.getClassLoader(), false));
    }
}
