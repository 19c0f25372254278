/*
 * Signals the generic connector errors that the operations of Connector declare.
 * ObjectNotFoundException and the other specific failures extend it, so a caller may catch this
 * one for all of them.
 */
package eldevan;

public class ConnectorException extends Exception {

    public ConnectorException(String message) {
        super(message);
    }
}
