/*
 * The status of an operation, as returned by Connector.checkStatus().
 */
package eldevan;

public class Result {
}
