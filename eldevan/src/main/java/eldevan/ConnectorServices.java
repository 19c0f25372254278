/*
 * Gives a connector access to the surrounding system: running rules or scripts, looking up, saving
 * and copying objects, writing application attributes, decrypting values, reading feature and
 * product flags, and building info, warn and error messages. Because it is set after construction
 * and before configure(), a connector should not use it in its constructor, and it reads the
 * instance back through Connector.getConnectorServices(). The default methods all throw
 * UnsupportedOperationException, so a connector that calls them depends on the implementation
 * overriding them.
 */
package eldevan;

import java.util.List;
import java.util.Map;

/**
 * Connector services provide access to the rest of the system and are injected
 * by the framework after the class is instantiated and before configure() is called.
 */
public interface ConnectorServices {
    
    /**
     * Run process or workflow
     * It could be a script or any expression evaluation language
     *       
     * @param processNameOrScript   Script or process name
     * @param ruleVariables         Rule/Script variables.
     *                               
     * @throws Exception.
     */ 
    Object runRule(Object processNameOrScript, Map<String, Object> ruleVariables) throws Exception;

    /**
     * Run rule with the specific name.
     *
     * @param   ruleName        The name of the Rule to run.
     * @param   ruleVariables   The variables to pass into the Rule context.
     *
     */
    @Deprecated
    Object runRule(String ruleName, Map<String, Object> ruleVariables) throws Exception;

    /**
     * Lookup an object by id or name.
     * @param clazz the object class
     * @param uidOrName the unique id (uid) or name
     * @return an object
     * @throws Exception if there is a problem looking up the object
     */
    Object getObject(Class clazz, String uidOrName) throws Exception;

    /**
     * Save an object
     * @param object the object to save
     * @throws Exception if there is a problem saving the object
     */
    void saveObject(Object object) throws Exception;

    /**
     * Gets the attributes of matching objects
     *
     * @param clazz the class of the object to get
     * @param searchAttributes attributes and values for filtering returned objects
     * @param attributes the object attributes to return
     * @return a map of the matching attributes
     * @throws Exception if there is a problem reading
     */
    default Map<String, Object> getAttributes(Class clazz, Map<String, Object> searchAttributes, List<String> attributes) throws Exception {
      // This throws for every input, null included, and never reaches the declared Exception path.
      // Attribute lookups work only with an implementation that overrides this; otherwise callers
      // must catch the unchecked UnsupportedOperationException.
      throw new UnsupportedOperationException("getAttributes() method is not implemented");
    }

    /**
     * Sets an application attribute for an application
     * @param applicationName the name of the application
     * @param attributeName the application attribute name
     * @param attributeValue the application attribute value
     * @throws Exception if there is a problem setting the application attribute
     */
    void setApplicationAttribute (String applicationName, String attributeName, Object attributeValue) throws Exception;

    
    /**
     * Sets a dictionary of application attributes for an application
     * @param applicationName the name of the application
     * @param attributes a dictionary of attributes to save
     * @throws Exception if there is a problem setting the application attributes
     */
    void setApplicationAttributes (String applicationName, Map<String,Object> attributes) throws Exception;

    /**
     * Decrypt the encrypted value
     * @param value the value to decrypt
     * @return the decrypted value
     * @throws Exception if there is a problem decrypting the encrypted value
     */
    String decrypt(final String value) throws Exception;

    /**
     * Create a deep copy of an object
     * @param object the object to copy
     * @return a copy of the object
     * @throws Exception if there is a problem creating a copy of the object
     */   
    Object deepCopy(final Object object) throws Exception;


    /**
     * Get the value of a feature flag or the default value if not present.
     * @param name The feature flag name
     * @param defaultValue the default value
     * @return the feature flag value
     */
    default boolean getFeatureFlagValue(final String name, boolean defaultValue) {
        // The defaultValue parameter is ignored here. An implementation that does not override
        // this method throws instead of falling back to it, so getFeatureFlagValue(name, false)
        // does not return false by default.
        throw new UnsupportedOperationException("getFeatureFlagValue() method is not implemented");
    }

    /**
     * Get the value of a product flag or the default value if not present.
     * @param name The product flag name
     * @param defaultValue the default value
     * @return the product flag value
     */
    default boolean getProductFlagValue(final String name, boolean defaultValue) {
        // The same rule holds as for the feature-flag method: without an override the call throws,
        // and defaultValue is never returned.
        throw new UnsupportedOperationException("getProductFlagValue() method is not implemented");
    }

    /**
     * Sync the credentials present in application and the device
     * @param configAttr Proxy authentication parameters
     * @return updated credentials map
     */
    default Map<String, Object> syncCredentialsInApplication(final Map<String, Object> configAttr) {
        // This throws whatever configAttr holds, so a connector that syncs proxy credentials works
        // only against an implementation that overrides it. Since the throw is unchecked and the
        // method declares nothing, the compiler will not force a caller to handle it.
        throw new UnsupportedOperationException("retrieveCredentials() method is not implemented.");
    }

    /**
     * Create a message that can be added with the addMessage() method of an AccountRequest or
     * ProvisioningPlan[Request].
     */
    OpenMessagePart createEmptyMessage();

    /**
     * Create a message with a convenience method, formatting the message and detecting if the last
     * parameter is a throwable.
     */
    OpenMessagePart createInfoMessage(String template, Object... args);

    /**
     * Create a message with a convenience method, formatting the message and detecting if the last
     * parameter is a throwable.
     */
    OpenMessagePart createWarnMessage(String template, Object... args);

    /**
     * Create a message with a convenience method, formatting the message and detecting if the last
     * parameter is a throwable.
     */
    OpenMessagePart createErrorMessage(String template, Object... args);
}
