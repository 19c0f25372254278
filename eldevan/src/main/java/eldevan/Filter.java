/*
 * Selects the objects that Connector.iterate(Filter) and getIteratorPartitions() return; a null
 * filter means all objects.
 */
package eldevan;

public class Filter {
}
