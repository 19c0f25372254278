/*
 * The schema of the target system, as returned by Connector.discoverSchema().
 */
package eldevan;

public class Schema {
}
