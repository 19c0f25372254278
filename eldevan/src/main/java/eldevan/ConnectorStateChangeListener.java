/*
 * Implemented by the host to learn of changes to a connector's persistent state. A connector keeps
 * the listeners given to Connector.registerListener() and notifies them in notifyListeners().
 */
package eldevan;

public interface ConnectorStateChangeListener {
}
