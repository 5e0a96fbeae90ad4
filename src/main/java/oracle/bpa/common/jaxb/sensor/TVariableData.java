/*
 * Declares getters and setters for six values: four strings, an AnyType payload and a BigInteger.
 * TVariableDataImpl stores each as a child element.
 */
package oracle.bpa.common.jaxb.sensor;

import java.math.BigInteger;

public interface TVariableData {

  public void setTarget(String value);

  public String getTarget();

  public void setQueryName(String value);

  public String getQueryName();

  public void setUpdaterName(String value);

  public String getUpdaterName();

  public void setUpdaterType(String value);

  public String getUpdaterType();

  public void setData(AnyType value);

  public AnyType getData();

  public void setDataType(BigInteger value);

  public BigInteger getDataType();
}
