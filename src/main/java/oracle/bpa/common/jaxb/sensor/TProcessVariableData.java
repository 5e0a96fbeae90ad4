package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

/**
 * Variable definition with a select XPath and the value of that XPath.
 */
public interface TProcessVariableData extends TVariableData
{
   /**
    * The creation date of the modified variable.
    */
   void setCreationDate(java.util.Calendar value);

   /**
    * The creation date of the modified variable.
    */
   Calendar getCreationDate();

   /**
    * The last modified date of the modified variable.
    */
   void setModifyDate(java.util.Calendar value);

   /**
    * The last modified date of the modified variable.
    */
   Calendar getModifyDate();

}
