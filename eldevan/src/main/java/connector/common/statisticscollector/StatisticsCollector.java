/*
 * Gathers profiling data for the host. The host hands one to a connector through
 * Connector.setStatisticsCollector(), which a connector need not implement.
 */
package connector.common.statisticscollector;

public interface StatisticsCollector {
}
