/*
 * Creates and unmarshals sensor binding objects, all attached to the one XMLDocument held in
 * ownerDocument. Each create method builds one Impl class on that document. newInstance chooses
 * among five element interfaces by class name, and unmarshal chooses among the same five by the
 * node's local name. Every call reads ownerDocument at the moment it runs, so setOwnerDocument
 * must come before any create or newInstance call that should use the new document.
 */
package oracle.bpa.common.jaxb.sensor;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Class ObjectFactory
 * 
 */

public class ObjectFactory 
{

  /**
   * Starts as a fresh empty document so the factory works without setOwnerDocument; only
   * setOwnerDocument replaces it.
   */
  private XMLDocument ownerDocument = new XMLDocument();

  /**
   * Method createTProcessFaultData
   * 
   */
  public TProcessFaultData createTProcessFaultData() {
    // Each no-argument create method has this shape: build the Impl on ownerDocument and return it
    // as its interface, with no other setup.
    TProcessFaultData elem = new oracle.bpa.common.jaxb.sensor.TProcessFaultDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTActivityData
   * 
   */
  public TActivityData createTActivityData() {
    // The Impl constructor names the new element tActivityData in the sensor namespace.
    TActivityData elem = new oracle.bpa.common.jaxb.sensor.TActivityDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTActivityConfig
   * 
   */
  public TActivityConfig createTActivityConfig() {
    // Yields an element named tActivityConfig in the sensor namespace.
    TActivityConfig elem = new oracle.bpa.common.jaxb.sensor.TActivityConfigImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createSensor
   * 
   */
  public Sensor createSensor() {
    // Yields a top-level sensor element; newInstance and unmarshal produce the same class for
    // Sensor.
    Sensor elem = new oracle.bpa.common.jaxb.sensor.SensorImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensor
   * 
   */
  public TSensor createTSensor() {
    TSensor elem = new oracle.bpa.common.jaxb.sensor.TSensorImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTFaultData
   * 
   */
  public TFaultData createTFaultData() {
    TFaultData elem = new oracle.bpa.common.jaxb.sensor.TFaultDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensorList
   * 
   */
  public TSensorList createTSensorList() {
    TSensorList elem = new oracle.bpa.common.jaxb.sensor.TSensorListImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensorAction
   * 
   */
  public TSensorAction createTSensorAction() {
    TSensorAction elem = new oracle.bpa.common.jaxb.sensor.TSensorActionImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createAnyType
   * 
   */
  public AnyType createAnyType() {
    // Yields an anyType element in the XML Schema instance namespace, already marked as any-type.
    AnyType elem = new oracle.bpa.common.jaxb.sensor.AnyTypeImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTProcessSensorValueList
   * 
   */
  public TProcessSensorValueList createTProcessSensorValueList() {
    TProcessSensorValueList elem = new oracle.bpa.common.jaxb.sensor.TProcessSensorValueListImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTProcessSensorValue
   * 
   */
  public TProcessSensorValue createTProcessSensorValue() {
    TProcessSensorValue elem = new oracle.bpa.common.jaxb.sensor.TProcessSensorValueImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createSensorValues
   * 
   */
  public SensorValues createSensorValues() {
    // Yields a sensorValues element.
    SensorValues elem = new oracle.bpa.common.jaxb.sensor.SensorValuesImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createActionData
   * 
   */
  public ActionData createActionData() {
    // Yields an actionData element.
    ActionData elem = new oracle.bpa.common.jaxb.sensor.ActionDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensorData
   * 
   */
  public TSensorData createTSensorData() {
    TSensorData elem = new oracle.bpa.common.jaxb.sensor.TSensorDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensorActionProperty
   * 
   * @param  value
   */
  public TSensorActionProperty createTSensorActionProperty(String value) {
    // Same as the no-argument form, then stores value on the new property before returning it.
    TSensorActionProperty elem = new oracle.bpa.common.jaxb.sensor.TSensorActionPropertyImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }

  /**
   * Method createTSensorActionProperty
   * 
   */
  public TSensorActionProperty createTSensorActionProperty() {
    TSensorActionProperty elem = new oracle.bpa.common.jaxb.sensor.TSensorActionPropertyImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createActions
   * 
   */
  public Actions createActions() {
    // Yields an actions element.
    Actions elem = new oracle.bpa.common.jaxb.sensor.ActionsImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTProcessSensorValueHeader
   * 
   */
  public TProcessSensorValueHeader createTProcessSensorValueHeader() {
    TProcessSensorValueHeader elem = new oracle.bpa.common.jaxb.sensor.TProcessSensorValueHeaderImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTHeaderInfo
   * 
   */
  public THeaderInfo createTHeaderInfo() {
    THeaderInfo elem = new oracle.bpa.common.jaxb.sensor.THeaderInfoImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensorConfig
   * 
   */
  public TSensorConfig createTSensorConfig() {
    TSensorConfig elem = new oracle.bpa.common.jaxb.sensor.TSensorConfigImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTProcessInstanceInfo
   * 
   */
  public TProcessInstanceInfo createTProcessInstanceInfo() {
    TProcessInstanceInfo elem = new oracle.bpa.common.jaxb.sensor.TProcessInstanceInfoImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createSensors
   * 
   */
  public Sensors createSensors() {
    // Yields a sensors element.
    Sensors elem = new oracle.bpa.common.jaxb.sensor.SensorsImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTProcessSensorData
   * 
   */
  public TProcessSensorData createTProcessSensorData() {
    TProcessSensorData elem = new oracle.bpa.common.jaxb.sensor.TProcessSensorDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTProcessVariableData
   * 
   */
  public TProcessVariableData createTProcessVariableData() {
    TProcessVariableData elem = new oracle.bpa.common.jaxb.sensor.TProcessVariableDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTFaultConfig
   * 
   */
  public TFaultConfig createTFaultConfig() {
    TFaultConfig elem = new oracle.bpa.common.jaxb.sensor.TFaultConfigImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTProcessActivityData
   * 
   */
  public TProcessActivityData createTProcessActivityData() {
    TProcessActivityData elem = new oracle.bpa.common.jaxb.sensor.TProcessActivityDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensorActionList
   * 
   */
  public TSensorActionList createTSensorActionList() {
    TSensorActionList elem = new oracle.bpa.common.jaxb.sensor.TSensorActionListImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTVariableConfig
   * 
   */
  public TVariableConfig createTVariableConfig() {
    TVariableConfig elem = new oracle.bpa.common.jaxb.sensor.TVariableConfigImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTActivityVariableConfig
   * 
   */
  public TActivityVariableConfig createTActivityVariableConfig() {
    TActivityVariableConfig elem = new oracle.bpa.common.jaxb.sensor.TActivityVariableConfigImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTSensorActionData
   * 
   */
  public TSensorActionData createTSensorActionData() {
    TSensorActionData elem = new oracle.bpa.common.jaxb.sensor.TSensorActionDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method createTVariableData
   * 
   */
  public TVariableData createTVariableData() {
    TVariableData elem = new oracle.bpa.common.jaxb.sensor.TVariableDataImpl(ownerDocument);
    return elem;
  }

  /**
   * Method newInstance
   * 
   * @param  javaContentInterface
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    // Dispatch compares the fully qualified interface name. For example, Sensor.class gives
    // oracle.bpa.common.jaxb.sensor.Sensor, and the method returns a SensorImpl on ownerDocument.
    // Only the five element interfaces are recognized; type interfaces such as TSensor, and any
    // other class, return null rather than throwing. getName runs before the try, so a null class
    // surfaces as NullPointerException, not JAXBException.
    Object newInstance = null;
    String elemName = javaContentInterface.getName();
    // Any exception from an Impl constructor is rethrown as a JAXBException that carries only the
    // exception's toString text, so the cause and its stack trace are not attached.
    try {
    if ( elemName.equals("oracle.bpa.common.jaxb.sensor.Sensor") ) {
      newInstance = new oracle.bpa.common.jaxb.sensor.SensorImpl( ownerDocument);
      return newInstance;
    }
    else
    if ( elemName.equals("oracle.bpa.common.jaxb.sensor.SensorValues") ) {
      newInstance = new oracle.bpa.common.jaxb.sensor.SensorValuesImpl( ownerDocument);
      return newInstance;
    }
    else
    if ( elemName.equals("oracle.bpa.common.jaxb.sensor.ActionData") ) {
      newInstance = new oracle.bpa.common.jaxb.sensor.ActionDataImpl( ownerDocument);
      return newInstance;
    }
    else
    if ( elemName.equals("oracle.bpa.common.jaxb.sensor.Actions") ) {
      newInstance = new oracle.bpa.common.jaxb.sensor.ActionsImpl( ownerDocument);
      return newInstance;
    }
    else
    if ( elemName.equals("oracle.bpa.common.jaxb.sensor.Sensors") ) {
      newInstance = new oracle.bpa.common.jaxb.sensor.SensorsImpl( ownerDocument);
      return newInstance;
    }
    else
    return null;
    } catch ( Exception e ) { throw new JAXBException( e.toString() ); }
  }

  /**
   * Method getProperty
   * 
   * @param  name
   */
  public Object getProperty(String name) {
    // No properties are supported: every name reads as null, and setProperty below discards its
    // arguments.
    return null;
  }

  /**
   * Method setProperty
   * 
   * @param  name
   * @param  value
   */
  public void setProperty(String name, Object value) {
  }

  /**
   * Method unmarshal
   * 
   * @param  node
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    // Dispatch uses only the local name, so a node named sensor in any namespace becomes a
    // SensorImpl; an unknown name returns null.
    String elemName = node.getLocalName();
    // The node must be an XMLElement. A node from another DOM implementation fails the cast, and a
    // node with a null local name fails at equals. Both failures happen inside the try and are
    // reported as UnmarshalException.
    try {
    if (elemName.equals("sensor")) { 
      // Unlike newInstance, this passes the given node to the Impl instead of building a new
      // element on ownerDocument.
      Sensor unode = new SensorImpl((XMLElement)node);
      return unode;
    }
    else if (elemName.equals("sensorValues")) { 
      SensorValues unode = new SensorValuesImpl((XMLElement)node);
      return unode;
    }
    else if (elemName.equals("actionData")) { 
      ActionData unode = new ActionDataImpl((XMLElement)node);
      return unode;
    }
    else if (elemName.equals("actions")) { 
      Actions unode = new ActionsImpl((XMLElement)node);
      return unode;
    }
    else if (elemName.equals("sensors")) { 
      Sensors unode = new SensorsImpl((XMLElement)node);
      return unode;
    }
    else return null;
    } catch (Exception e) { throw new UnmarshalException( e.toString() ); }
  }

  /**
   * Method setOwnerDocument
   * 
   * @param  doc
   */
  public void setOwnerDocument(XMLDocument doc) {
    // Stored without a check, so the next create or newInstance call uses doc even if it is null.
    ownerDocument = doc;
  }

  /**
   * Method getOwnerDocument
   * 
   */
  public XMLDocument getOwnerDocument() {
    return ownerDocument;
  }

  /**
   * Method getSchemaLocation
   * 
   */
  public Object getSchemaLocation() throws Exception {
    // Builds a file URL from a fixed absolute path; the result does not depend on any state of the
    // factory.
    File file = new File ("/ade_autofs/ade_linux/PCBPEL_MAIN_GENERIC.rdd/060724.0803/bpel/everest/src/modules/server/xmllib/Sensor.xsd");
    return file.toURL();
  }
}
