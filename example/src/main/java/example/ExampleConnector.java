/*
 * A connector for the object type account whose accounts are the names in the setting accounts of
 * its configuration. It reads one account by name and iterates all of them; each account travels
 * as a map holding its name. Every other operation throws UnsupportedOperationException.
 */
package example;

import connector.common.statisticscollector.StatisticsCollector;
import eldevan.Connector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorServices;
import eldevan.ConnectorStateChangeListener;
import eldevan.Filter;
import eldevan.ObjectNotFoundException;
import eldevan.Partition;
import eldevan.Plan;
import eldevan.Result;
import eldevan.Schema;
import org.apache.commons.logging.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExampleConnector implements Connector {

    /**
     * The setting that lists the names of the accounts.
     */
    public static final String ACCOUNTS = "accounts";

    private ConnectorConfig config;
    private Log log;
    private String objectType;
    private ConnectorServices connectorServices;

    @Override
    public List<String> getSupportedObjectTypes() {
        return List.of(OBJECT_TYPE_ACCOUNT);
    }

    @Override
    public List<Feature> getSupportedFeatures(String objectType) {
        return OBJECT_TYPE_ACCOUNT.equals(objectType) ? List.of(Feature.GET, Feature.ITERATE) : List.of();
    }

    @Override
    public void configure(ConnectorConfig appConfig, Log log) throws IllegalArgumentException {
        if (!(appConfig.get(ACCOUNTS) instanceof List)) {
            throw new IllegalArgumentException("the setting " + ACCOUNTS + " is missing");
        }
        this.config = appConfig;
        this.log = log;
        log.info("Configured with " + accounts().size() + " accounts");
    }

    @Override
    public ConnectorConfig getConfig() {
        return config;
    }

    @Override
    public void setObjectType(String objectType) throws IllegalArgumentException {
        if (!getSupportedObjectTypes().contains(objectType)) {
            throw new IllegalArgumentException("unsupported object type " + objectType);
        }
        this.objectType = objectType;
    }

    @Override
    public String getObjectType() {
        return objectType;
    }

    @Override
    public Log getLog() {
        return log;
    }

    @Override
    public void setConnectorServices(ConnectorServices connectorServices) {
        this.connectorServices = connectorServices;
    }

    @Override
    public ConnectorServices getConnectorServices() {
        return connectorServices;
    }

    @Override
    public Map<String, Object> read(String uid) throws ObjectNotFoundException {
        if (!accounts().contains(uid)) {
            throw new ObjectNotFoundException("no account " + uid);
        }
        return account(uid);
    }

    @Override
    public Iterator<Map<String, Object>> iterate(Filter filter) {
        if (filter != null) {
            throw new UnsupportedOperationException("filters are not supported");
        }
        return accounts().stream().map(ExampleConnector::account).iterator();
    }

    /**
     * Nothing is held open, so there is nothing to free.
     */
    @Override
    public void close() {
    }

    /**
     * Gathers no statistics, as the contract allows.
     */
    @Override
    public void setStatisticsCollector(StatisticsCollector collector) {
    }

    @Override
    public boolean supportsPartitionedDeltaAggregation() {
        return false;
    }

    private List<?> accounts() {
        return (List<?>) config.get(ACCOUNTS);
    }

    private static Map<String, Object> account(Object name) {
        return Map.of("name", name);
    }

    @Override
    public void registerListener(ConnectorStateChangeListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void notifyListeners() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setConnectorState(String key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveConnectorState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void testConnection() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Schema discoverSchema() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Partition> getIteratorPartitions(int numPartitions, Filter filter, Map<String, Object> options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Map<String, Object>> iterate(Partition partition) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> authenticate(String uid, String password) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> authenticate(String uid, Map<String, Object> args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void provision(Plan plan) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Result checkStatus(String uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> getConfigOptions(String operation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void destroy(Map<String, Object> attributes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map doHealthCheck(Map<String, Object> attributes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Map<String, Object>> getUtilizationExtract(Map<String, Object> options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Map<String, Object>> getSecurityExtract(Map<String, Object> options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Map<String, Object>> getChangeLogExtract(Map<String, Object> options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> getExtractPartitions(Map<String, Object> options, String objectName) {
        throw new UnsupportedOperationException();
    }
}
