/*
 * Thrown by Connector.authenticate() when the user's password has expired.
 */
package eldevan;

public class ExpiredPasswordException extends ConnectorException {

    public ExpiredPasswordException(String message) {
        super(message);
    }
}
