/*
 * One part of the objects of a type, as returned by Connector.getIteratorPartitions() and read
 * with iterate(Partition).
 */
package eldevan;

public class Partition {
}
