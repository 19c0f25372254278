/*
 * Details the changes that Connector.provision() applies: create, update, delete, set password,
 * enable and disable.
 */
package eldevan;

public class Plan {
}
