/*
 * Declares the contract a connector implements to reach one back-end system. It describes the
 * connector's object types and features, reads, iterates, authenticates and provisions objects,
 * and produces extracts and health checks. Objects travel as Map<String, Object> keyed by
 * attribute names, including the reserved names below. A caller injects services, calls
 * configure(), selects a type with setObjectType(), and then runs operations. State stored through
 * setConnectorState() is persisted on close(). Partitioned reads pair getIteratorPartitions() with
 * iterate(Partition), and any optional operation signals that it is absent by throwing
 * UnsupportedOperationException.
 */
package eldevan;

import connector.common.statisticscollector.StatisticsCollector;
import org.apache.commons.logging.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field here is implicitly public, static and final, so the explicit final changes nothing.
 * Each constant is shared by all implementations rather than held per instance, and callers refer
 * to them as Connector.OBJECT_TYPE_ACCOUNT and so on. The three object-type strings are the kind
 * of value passed to setObjectType() or getSupportedFeatures(). ARG_EXPIRATION and ARG_CURRENT are
 * keys in the args map of authenticate(String, Map), while ARG_PARTITION names a read argument.
 */
public interface Connector {

    /**
     * The Predefined Object Type for Accounts
     */
    final String OBJECT_TYPE_ACCOUNT = "account";

    /**
     * The Predefined Object Type for Groups
     */
    final String OBJECT_TYPE_GROUP = "group";

    /**
     * The Predefined Object Type for Tickets
     */
    final String OBJECT_TYPE_TICKET = "ticket";

    /**
     * Common CAF predefined application attribute names.
     */
    final String ATT_PASSWORD = "*password*";
    /**
     * Like ATT_PASSWORD, the name keeps its surrounding asterisks, so code that reads or writes
     * this flag in an object map must use the whole string; a plain key such as disabled is a
     * different map key.
     */
    final String ATT_DISABLED = "*disabled*";
    /**
     * This is the key for the lock state in an object map, written in the same asterisk form as
     * the other reserved names. No method in this interface is dedicated to unlocking, and the
     * related capability is reported as Feature.UNLOCK.
     */
    final String ATT_LOCKED = "*locked*";
    /**
     * This is the reserved key for permission data in an object map. Because it is an ordinary
     * String constant, a typo in a literal elsewhere compiles fine and silently misses the key, so
     * code should reference this field rather than repeat the text.
     */
    final String ATT_PERMISSIONS = "*permissions*";
    /**
     * This is the reserved key marking deletion in an object map. Map lookups compare keys with
     * equals(), so matching is exact and case-sensitive: *Deleted* or deleted would not hit this
     * entry.
     */
    final String ATT_DELETED = "*deleted*";

    /**
     * The name of the authentication argument specifying how long the authentication is good for.
     */
    final String ARG_EXPIRATION = "expiration";

    /**
     * The name of the authentication argument specifying the current password value if the connector
     * should compare it to the password read from the back end.
     */
    final String ARG_CURRENT = "current";
    
    /**
     * The name of the read argument specifying a ConnectorPartition.
     */
    final String ARG_PARTITION = "partition";

    /**
     * Returns a list of the objects types that this connector supports.
     * @return a list of supported object types
     * @throws ConnectorException  Thrown if there is a problem getting supported object types.
     */
    List<String> getSupportedObjectTypes();

    /**
     * Returns the Features supported for the specified object type
     *
     * @param objectType The object type
     * @return  The features supported for the specified object type
     * @throws ConnectorException  Thrown if there is a problem getting supported object types.
     */
    List<Connector.Feature> getSupportedFeatures(String objectType);

    /**
     * Passes role configuration settings to the connector
     * @param appConfig configuration settings
     * @param log access to logging facilities
     * @exception IllegalArgumentException the connector configuration is not valid
     */
    void configure(ConnectorConfig appConfig, Log log) throws IllegalArgumentException;

    /**
     * Returns the connector configuration
     * @return the connector configuration
     */
    ConnectorConfig getConfig();

    /**
     * Register a ConnectorStateChangeListener to be notified of persistent
     * connector state changes.
     * @param listener The ConnectorStateChangeListener to notify.
     */
    void registerListener(ConnectorStateChangeListener listener);

    /**
     * Notify all registered listeners of connector state changes.
     */
    void notifyListeners();

    /**
     * Set a connector state value under the specified key.  Connector state
     * must be serializable as JSON values (maps, lists, basic types).  The
     * state is presisted on close() unless set to null.
     * @param key the key for the state value
     * @param value the state to save, or null to remove it
     */
    void setConnectorState(String key, Object value);

    /**
     * Saves the connector state to persistent storage, this is done automatically
     * in close(), not needed here.
     */
    void saveConnectorState();
    
    /**
     * Sets the object type
     * @param objectType the object type
     * @exception IllegalArgumentException the object type is not supported
     */
    void setObjectType(String objectType) throws IllegalArgumentException;

    /**
     * Returns the object type
     * @return the object type
     */
    String getObjectType();

    /**
     * Returns access to logging facilities
     * @return the log accessor
     */
    Log getLog();

    /**
     * Sets reference to the access to optional services
     * @param connectorServices the connector services
     */
    void setConnectorServices(ConnectorServices connectorServices);

    /**
     * Returns the access to optional services
     * @return connectorServices the connector services
     */
    ConnectorServices getConnectorServices();

    /**
     * Cleanup and free any managed resources
     */
    void close();

    /**
     * Perform configuration testing.
     * @throws ConnectorException if a problem occurs during configuration testing
     */
    void testConnection() throws ConnectorException;
    
    /**
     * Perform discovery of the schema.
     *
     * @return the discovered schema
     * @throws ConnectorException if a problem occurs during schema discovery
     * @throws UnsupportedOperationException if discovery of the schema is not supported for the connector
     */
    Schema discoverSchema() throws ConnectorException, UnsupportedOperationException;

    /**
     * Read an object.
     * @param uid the unique identifier of an existing object
     * @return The resulting partial or full object.
     * @throws ConnectorException if a problem occurs reading the object
     * @throws ObjectNotFoundException if the object does not exist in a target system
     * @throws UnsupportedOperationException if reading this object type is not supported for the connector
     */
    Map<String, Object> read(String uid) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException;

    /**
     * Iterate objects of the connector object type supported by the connector
     * @param filter if not null, then only return objects matching the specified filter
     * @return an Iterator of objects of the connector object type supported by the connector
     * @throws ConnectorException if a problem occurs iterating objects
     * @throws UnsupportedOperationException if iterating objects is not supported for the connector
     */
    Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException, UnsupportedOperationException;
    
    /**
     * Get partitions to use when iterating objects.
     * 
     * @param   numPartitions       The desired number of partitions.
     * @param   filter              A filter for identifying objects to
     *                              include.
     * @param   options             A Map of options that control how
     *                              partitions are generated.
     *                              
     * @throws ConnectorException if a problem occurs getting the partitions.
     * @throws UnsupportedOperationException If this is not implemented.
     */
    List<Partition> getIteratorPartitions(int numPartitions, Filter filter, Map<String, Object> options) throws ConnectorException, UnsupportedOperationException;
    
    /**
     * Iterate objects in a partition of the objects of the connector object
     * type.
     * 
     * @param   partition           The partition of the objects to iterate.
     * 
     * @return  An Iterator of objects in the specified partition.
     * 
     * @throws ConnectorException if a problem occurs iterating objects
     * @throws UnsupportedOperationException If this is not implemented.
     */
    Iterator<Map<String, Object>> iterate(Partition partition) throws ConnectorException, UnsupportedOperationException;

    /**
     * Authenticates a user and returns a map of attributes if valid
     * @param uid the user's unique identifier
     * @param password the user's password
     * @return a map of attributes if valid
     * @throws ConnectorException if there is no authentication
     * @throws AuthenticationFailedException if the password is incorrect for the the user
     * @throws ExpiredPasswordException if the password has expired
     * @throws ObjectNotFoundException if no identity for the uid is found by the remote system
     * @throws UnsupportedOperationException if authentication is not supported by the connector
     */
    Map<String, Object> authenticate(final String uid, final String password) throws ConnectorException, AuthenticationFailedException, ExpiredPasswordException, ObjectNotFoundException, UnsupportedOperationException;
    
    /**
     * Authenticates a user and returns a map of attributes if valid
     * @param uid the user's unique identifier
     * @param args arguments used for authentication
     * @return a map of attributes if valid
     * @throws ConnectorException if there is no authentication
     * @throws AuthenticationFailedException if the authentication fails
     * @throws ExpiredPasswordException if the password has expired
     * @throws ObjectNotFoundException if no identity for the uid is found by the remote system
     * @throws UnsupportedOperationException if authentication is not supported by the connector
     */
    Map<String, Object> authenticate(String uid, Map<String, Object> args) throws ConnectorException, AuthenticationFailedException, ExpiredPasswordException, ObjectNotFoundException, UnsupportedOperationException;

    /**
     * Apply the provisioning to perform the create, update, delete, set password, enable and disable operations specified in the plan.
     * @param plan a plan detailing what changes to make
     * @throws ConnectorException if there is a problem provisioning the specified plan
     * @throws UnsupportedOperationException if the attempted operation is not supported
     */
    void provision(Plan plan) throws ConnectorException, UnsupportedOperationException;

    /**
     * Checks the status of an operation identified by the uid.
     * @param uid identifier for the request
     * @return request status
     * @throws ConnectorException if there is a problem checking the status
     * @throws ObjectNotFoundException if no identity is found by the remote system for the uid 
     * @throws UnsupportedOperationException if checking status is not supported by the connector
     */
    Result checkStatus(String uid) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException;

    /**
     * Returns the application configuration options for the specified operation.
     * @param operation The operation (create, update)
     * @return a map containing the configuration options for the specified operation
     * @throws ConnectorException if there is a problem getting configuration options
     * @throws ObjectNotFoundException if no object is found by the remote system for the objectType
     * @throws UnsupportedOperationException if getting configuration options is not supported by the connector
     */
    Map<String, Object> getConfigOptions(String operation) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException;
    
    /**
     * Return true if the connector can support computing deltas for
     * partitioned aggregations across multiple nodes.  This requires that
     * {@link connector.common.partition.AggregationDeltaPartition} is
     * partitions are returned when performing iterate() or when partitioning
     * discovered deltas.  This is not required.
     * 
     * @return
     *    Whether or not the connector supports partitioned delta aggregation
     *    discovery.
     */
    boolean supportsPartitionedDeltaAggregation();

    /**
     * Perform optional operations to destroy the target repository (only used in testing).
     * @param attributes The user configuration parameters to destroy the target repository. Eg. {singleUse:false}
     * @throws ConnectorException if there is a problem destroying the target repository
     * @throws UnsupportedOperationException if the attempted operation is not supported
     */
    void destroy(Map<String,Object> attributes) throws ConnectorException;

    /**
     * Perform an health check on the connection.
     * <p/>
     * @param   attributes Map of attributes, this will be specific
     * to the healthcheck class
     * <p/>
     * @return  Map which will contain the HealthCheckResult, and any class specific fields
     * @throws   ConnectorException
     * @throws   UnsupportedOperationException If connect does not
     * support HealthCheck (backwards compatibility)
     * <p/>
     */
    Map doHealthCheck(Map<String, Object> attributes) throws ConnectorException, UnsupportedOperationException;
    
    /**
     * Set the StatisticsCollector used for gathering profiling data.  This
     * is not required to be implemented.  In that case, nothing will happen.
     * 
     * @param collector The ServiceStatsTracker to use.
     */
    void setStatisticsCollector(StatisticsCollector collector);

    /**
     * Retrieves the Envision Utilization extract as an Iterator of maps
     * containing the connector schema attributes.
     * @param options extraction configuration options
     * @return an Iterator of objects of the connector object type supported
     * by the connector
     * @throws ConnectorException if there is a problem retrieving the
     * envision utilization extract
     * @throws UnsupportedOperationException if the method is not
     * implemented for this connector
     */
    Iterator<Map<String, Object>> getUtilizationExtract(final Map<String, Object> options)
            throws ConnectorException, UnsupportedOperationException;

    /**
     * Retrieves the Envision Security extract as an Iterator of maps
     * containing the connector schema attributes.
     * @param options extraction configuration options
     * @return an Iterator of objects of the connector object type supported
     * by the connector
     * @throws ConnectorException if there is a problem retrieving the
     * envision security extract
     * @throws UnsupportedOperationException if the method is not
     * implemented for this connector
     */
    Iterator<Map<String, Object>> getSecurityExtract(final Map<String, Object> options)
            throws ConnectorException, UnsupportedOperationException;

    /**
     * Retrieves the Envision ChangeLog extract as an Iterator of maps
     * containing the connector schema attributes.
     * @param options extraction configuration options
     * @return an Iterator of objects of the connector object type supported
     * by the connector
     * @throws ConnectorException if there is a problem retrieving the
     * envision changelog extract
     * @throws UnsupportedOperationException if the method is not
     * implemented for this connector
     */
    Iterator<Map<String, Object>> getChangeLogExtract(final Map<String, Object> options)
            throws ConnectorException, UnsupportedOperationException;

    /**
     * Retrieves the envision extract partitions.
     * <p/>
     * @param   options Map of attributes, this will be specific
     * to the application class
     * @param objectName object name to get the partitions
     * <p/>
     * @return  List which will contain the partitions to get the extract.
     * Each object should contain a Map with a structure like
     * [
     *     {
     *         id=fb:ba:c0:44:27:82,
     *         startDate=1890-01-13 07:30:01,
     *         endDate=1980-01-14 06:02:48
     *     }, ...
     * ]
     * @throws   ConnectorException thrown for generic connector errors.
     * @throws   UnsupportedOperationException if implementation doesn't support the method
     */
    List<Map<String, Object>> getExtractPartitions(Map<String, Object> options, String objectName)
            throws ConnectorException, UnsupportedOperationException, InsufficientPermissionException;

    /**
     * An enum representing the different features that a connector may
     * support.               
     */
    public enum Feature {
        /**
         * getSupportedFeatures() reports this for an object type whose objects can be fetched one
         * at a time with read(uid). Checking the list before calling read() lets a caller avoid
         * relying on UnsupportedOperationException.
         */
        GET,
        /**
         * This pairs with iterate(Filter), where a null filter means no filtering. The partitioned
         * calls getIteratorPartitions() and iterate(Partition) each declare their own
         * UnsupportedOperationException for when they are not implemented.
         */
        ITERATE,
        /**
         * CREATE, UPDATE and DELETE match the create, update and delete operations that
         * provision() applies from a Plan. getConfigOptions() also takes an operation name such as
         * create or update.
         */
        CREATE,
        /**
         * Update support can differ per object type, since getSupportedFeatures() takes the type
         * as its argument; for example, an account type might list UPDATE while a ticket type does
         * not.
         */
        UPDATE,
        /**
         * Deletion is one of the plan operations provision() performs, and ATT_DELETED is the
         * reserved attribute name for the matching state in an object map.
         */
        DELETE,
        /**
         * One value stands for both the enable and disable operations that provision() lists.
         * There is no separate DISABLE constant, and ATT_DISABLED is the attribute name that
         * carries that state.
         */
        ENABLE,
        /**
         * Lock state travels under ATT_LOCKED, and this value is the only place in the interface
         * where unlocking appears as a capability.
         */
        UNLOCK,
        /**
         * This matches the set-password operation of provision(). The password value itself is
         * keyed by ATT_PASSWORD, and ConnectorServices.decrypt() is available for encrypted
         * values.
         */
        SET_PASSWORD,
        /**
         * Both authenticate() overloads fall under this one value. The String form takes a
         * password, while the Map form reads keys such as ARG_EXPIRATION and ARG_CURRENT from
         * args.
         */
        AUTHENTICATE,
        /**
         * This pairs with discoverSchema(), whose declared contract is to throw
         * UnsupportedOperationException when schema discovery is not supported.
         */
        DISCOVER_SCHEMA,
        /**
         * As the last constant, its ordinal() is 10, with GET at 0. Ordinals and compareTo()
         * follow declaration order, so inserting or reordering values changes them for any code
         * that stores or compares ordinals, while name() and valueOf() stay stable.
         */
        PERMISSIONS;
    }

}
