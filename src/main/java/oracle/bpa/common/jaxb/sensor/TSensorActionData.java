package oracle.bpa.common.jaxb.sensor;

/**
 * Data for a sensor action: header information and sensor data payload.
 */
public interface TSensorActionData
{
  /**
   * The header information.
   */
  void setHeader(THeaderInfo value);

  /**
   * The header information.
   */
  THeaderInfo getHeader();

  /**
   * The sensor data payload.
   */
  void setPayload(TSensorData value);

  /**
   * The sensor data payload.
   */
  TSensorData getPayload();

}
