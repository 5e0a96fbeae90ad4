package oracle.bpa.common.jaxb.sensor;

import java.util.List;

/**
 * Configuration of a sensor action. It holds the action's name, whether it is enabled, an optional
 * filter, and the JMS destination type, name and connection-factory target it publishes to.
 * getSensorName and getProperty return untyped lists. They hold the sensors that publish through
 * the action and the properties copied to each published message.
 */
public interface TSensorAction
{
  /**
   * The JMS destination type (queue or topic) for the provider used to publish the action, whose
   * name must be specified by <code>publishName</code> and <code>publishTarget</code>. Optional.
   */
  void setPublishType(String value);

  /**
   * The JMS destination type (queue or topic) for the provider used to publish the action, whose
   * name must be specified by <code>publishName</code> and <code>publishTarget</code>. Optional.
   */
  String getPublishType();

  /**
   * The JMS destination name for the provider used to publish the action. The type must be
   * specified by <code>publishType</code> and the JNDI lookup name for the connection factory must
   * be specified by <code>publishTarget</code>. Optional.
   */
  void setPublishName(String value);

  /**
   * The JMS destination name for the provider used to publish the action. The type must be
   * specified by <code>publishType</code> and the JNDI lookup name for the connection factory must
   * be specified by <code>publishTarget</code>. Optional.
   */
  String getPublishName();

  /**
   * A boolean condition that must be met for the sensor to get fired. If not specified, assumed to
   * be true.
   */
  void setFilter(String value);

  /**
   * A boolean condition that must be met for the sensor to get fired. If not specified, assumed to
   * be true.
   */
  String getFilter();

  /**
   * The enabled state of the action.
   */
  void setEnabled(boolean value);

  /**
   * The enabled state of the action.
   */
  boolean isEnabled();

  /**
   * The publish target of the action.
   */
  void setPublishTarget(String value);

  /**
   * The publish target of the action.
   */
  String getPublishTarget();

  /**
   * The name of the action.
   */
  void setName(String value);

  /**
   * The name of the action.
   */
  String getName();

  /**
   * A sensor that will be publishing the action.
   */
  List getSensorName();

  /**
   * A property that will be copied to the published JMS message.
   */
  List getProperty();

}
