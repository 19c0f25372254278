/*
 * Holds the configuration settings that Connector.configure() receives, each under its name. Like
 * the objects of this API, it travels as a map.
 */
package eldevan;

import java.util.HashMap;

public class ConnectorConfig extends HashMap<String, Object> {
}
