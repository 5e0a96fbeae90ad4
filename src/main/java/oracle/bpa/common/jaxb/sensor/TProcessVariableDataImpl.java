/*
 * Extends the variable data type with two dates, creationDate and modifyDate, each stored as
 * xs:dateTime text. The inherited fields take slots 0 to 5, named target through dataType in the
 * schema array, and this class adds slots 6 and 7. populateNodeArray records only the two date
 * children and then calls the parent's populateNodeArray. getSchemaObject overrides the parent's,
 * so its array repeats the six inherited names before the two dates.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Variable definition with a select XPath and the value of that XPath.
 */
public class TProcessVariableDataImpl
   extends TVariableDataImpl
   implements TProcessVariableData
{

   public TProcessVariableDataImpl()
   {
   }

   public TProcessVariableDataImpl(XMLDocument ownerDoc)
   {
      super("tProcessVariableData", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
   }

   public TProcessVariableDataImpl(String name, String namespace, XMLDocument ownerDoc)
   {
      super(name, namespace, ownerDoc);
   }

   public TProcessVariableDataImpl(XMLElement node)
   {
      super(node);
   }

   public void setCreationDate(Calendar value)
   {
      String lexval = JaxbDatatypeConverter.printDateTime(value);
      // Slot 6 comes right after the six inherited names, matching creationDate's place in
      // _TProcessVariableData.
      super.setJaxbElement("creationDate", "http://xmlns.oracle.com/bpel/sensor", lexval, 6);
   }

   public Calendar getCreationDate()
   {
      String lexval = super.getJaxbElement("creationDate", "http://xmlns.oracle.com/bpel/sensor", 6);
      return JaxbDatatypeConverter.parseDateTime(lexval);
   }

   public void setModifyDate(Calendar value)
   {
      String lexval = JaxbDatatypeConverter.printDateTime(value);
      // Slot 7 is modifyDate, the last position in the schema array.
      super.setJaxbElement("modifyDate", "http://xmlns.oracle.com/bpel/sensor", lexval, 7);
   }

   public Calendar getModifyDate()
   {
      String lexval = super.getJaxbElement("modifyDate", "http://xmlns.oracle.com/bpel/sensor", 7);
      // parseDateTime reads the xs:dateTime text written by printDateTime in setModifyDate.
      return JaxbDatatypeConverter.parseDateTime(lexval);
   }

   public void populateNodeArray(XMLNode node)
   {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null)
     {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if(name == null)
        {
           n = (XMLNode)n.getNextSibling();
           i++;
           continue;
        }
        if(namespace == null)
         namespace = "";
        // Only the two date elements are matched here; the loop does not look at the six inherited
        // names.
        if (null != name && name.equals("creationDate") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(6, n);
        if (null != name && name.equals("modifyDate") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(7, n);
        n = (XMLNode)n.getNextSibling();
        i++;
     }
     // Delegates to TVariableDataImpl's populateNodeArray after the date slots are set.
     super.populateNodeArray(node);
   }

   /**
    * Index 6 and 7 here match the slots the date accessors use, and indexes 0 to 5 are the
    * inherited fields in order.
    */
   static final Object[] _TProcessVariableData = new Object[]{"target", "queryName", "updaterName",  "updaterType", "data", "dataType", "creationDate", "modifyDate"};

   protected Object[] getSchemaObject()
   {
      return _TProcessVariableData;
   }

}
