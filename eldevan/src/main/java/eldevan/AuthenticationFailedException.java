/*
 * Thrown by Connector.authenticate() when the password or other credentials are wrong for the user.
 */
package eldevan;

public class AuthenticationFailedException extends ConnectorException {

    public AuthenticationFailedException(String message) {
        super(message);
    }
}
