/*
 * Thrown when the connector's account lacks the rights that an operation needs on the target
 * system.
 */
package eldevan;

public class InsufficientPermissionException extends ConnectorException {

    public InsufficientPermissionException(String message) {
        super(message);
    }
}
