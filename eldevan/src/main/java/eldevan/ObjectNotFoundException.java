/*
 * Thrown when the object that an operation names does not exist in the target system.
 */
package eldevan;

public class ObjectNotFoundException extends ConnectorException {

    public ObjectNotFoundException(String message) {
        super(message);
    }
}
