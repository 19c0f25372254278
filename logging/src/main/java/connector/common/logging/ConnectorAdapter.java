/*
 * Builds Commons Logging loggers backed by Log4j, choosing which Log4j context a logger belongs to
 * from the class loader of the class its name refers to. Names of classes loaded by a connector
 * class loader get their logger from the parent loader's context; all other names use the context
 * passed in by the caller.
 */
package connector.common.logging;

import org.apache.commons.logging.Log;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.jcl.Log4jLog;
import org.apache.logging.log4j.jcl.LogAdapter;
import org.apache.logging.log4j.spi.LoggerContext;

import sailpoint.connector.ConnectorClassLoader;

public class ConnectorAdapter extends LogAdapter
{
    @Override
    protected Log newLogger(String name, LoggerContext context)
    {
        try
        {
            // Classes loaded by a connector class loader log through the context of its parent loader
            if (Class.forName(name).getClassLoader() instanceof ConnectorClassLoader)
            {
                ConnectorClassLoader cl = (ConnectorClassLoader) Class.forName(name).getClassLoader();
                // With false, the context is chosen by the given parent loader, not by the calling
                // thread.
                LoggerContext ctx = LogManager.getContext(cl.getConnectorClassLoaderParent(), false);
                return new Log4jLog(ctx.getLogger(name));
            }
            else
            {
                return new Log4jLog(context.getLogger(name));
            }
        }
        catch (ClassNotFoundException ex)
        {
            // Names that are not loadable class names fall back to the caller's context.
            return new Log4jLog(context.getLogger(name));
        }
    }
}
