/*
 * A message that ConnectorServices creates, to be added to an account request or a provisioning
 * plan.
 */
package eldevan;

public class OpenMessagePart {
}
