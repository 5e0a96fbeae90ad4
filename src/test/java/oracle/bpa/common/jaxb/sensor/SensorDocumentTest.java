/*
 * Exercises the JAXB classes of the sensor package against the sensor namespace. A two-sensor
 * document is unmarshalled from a file, then checked field by field. One name is changed, and the
 * result is marshalled into an Oracle XMLDocument, printed and read back. It also checks the
 * enabled default of actions and that ObjectFactory builds elements from their interface.
 */
package oracle.bpa.common.jaxb.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.xml.parser.v2.XMLDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SensorDocumentTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void sensorsAreReadAndAChangedNameIsWrittenBack() throws Exception
  {
    File file = tmp.newFile("sensor.xml");
    Files.writeString(file.toPath(),
      "<sensors xmlns=\"http://xmlns.oracle.com/bpel/sensor\">\n"
      + "  <sensor sensorName=\"ReceiveSensor\" kind=\"activity\" target=\"receiveInput\">\n"
      + "    <activityConfig evalTime=\"completion\">\n"
      + "      <variable outputDataType=\"string\" target=\"$inputVariable/payload\"/>\n"
      + "    </activityConfig>\n  </sensor>\n"
      + "  <sensor sensorName=\"OrderSensor\" kind=\"variable\" target=\"$order\">\n"
      + "    <variableConfig outputDataType=\"OrderType\" outputNamespace=\"urn:order\"/>\n"
      + "  </sensor>\n</sensors>\n");
    // The context is built from the package name, so it covers every bound class of that package.
    JAXBContext context = JAXBContext.newInstance("oracle.bpa.common.jaxb.sensor");
    Unmarshaller unmarshaller = context.createUnmarshaller();
    Sensors sensors = (Sensors) unmarshaller.unmarshal(file);

    List list = sensors.getSensor();
    assertEquals(2, list.size());
    // Sensors come back in document order, so index 0 is the activity sensor.
    TSensor activity = (TSensor) list.get(0);
    assertEquals("ReceiveSensor", activity.getSensorName());
    assertEquals("activity", activity.getKind());
    assertEquals("receiveInput", activity.getTarget());
    assertEquals("completion", activity.getActivityConfig().getEvalTime());
    TActivityVariableConfig variable =
      (TActivityVariableConfig) activity.getActivityConfig().getVariable().get(0);
    assertEquals("$inputVariable/payload", variable.getTarget());
    assertEquals("string", variable.getOutputDataType());
    // An activity sensor has no variableConfig, so that field is null instead of empty.
    assertEquals(null, activity.getVariableConfig());
    TSensor variableSensor = (TSensor) list.get(1);
    assertEquals("variable", variableSensor.getKind());
    assertEquals("$order", variableSensor.getTarget());
    assertEquals("OrderType", variableSensor.getVariableConfig().getOutputDataType());
    assertEquals("urn:order", variableSensor.getVariableConfig().getOutputNamespace());

    variableSensor.setSensorName("OrderTotalSensor");
    XMLDocument doc = new XMLDocument();
    // Marshals into a DOM document rather than a stream; printing it to bytes then yields input
    // the unmarshaller can read again.
    context.createMarshaller().marshal(sensors, doc);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    doc.print(out);
    Sensors again = (Sensors) unmarshaller.unmarshal(new ByteArrayInputStream(out.toByteArray()));
    assertEquals("OrderTotalSensor", ((TSensor) again.getSensor().get(1)).getSensorName());
    // Only the renamed sensor changes; the other keeps its name and its place.
    assertEquals("ReceiveSensor", ((TSensor) again.getSensor().get(0)).getSensorName());

    // an action is enabled unless its enabled attribute says false
    Actions actions = (Actions) unmarshaller.unmarshal(new ByteArrayInputStream(
      ("<actions xmlns=\"http://xmlns.oracle.com/bpel/sensor\"><action name=\"Off\" enabled=\"false\"/>"
       + "<action name=\"Default\"/></actions>").getBytes(StandardCharsets.UTF_8)));
    assertFalse(((TSensorAction) actions.getAction().get(0)).isEnabled());
    assertTrue(((TSensorAction) actions.getAction().get(1)).isEnabled());

    // the factory builds this package's elements by interface
    assertTrue(new ObjectFactory().newInstance(Sensor.class) instanceof Sensor);
  }
}
