package oracle.bpa.common.jaxb.sensor;

import java.util.List;

/**
 * Sensor configuration for a variable: three attributes plus text content.
 */
public interface TVariableConfig extends TSensorConfig {

  public void setOutputDataType(String value);

  public String getOutputDataType();

  public void setOutputNamespace(String value);

  public String getOutputNamespace();

  public void setQueryName(String value);

  public String getQueryName();

  // The content in the order of the schema for XSD

  public List getContent();
}
