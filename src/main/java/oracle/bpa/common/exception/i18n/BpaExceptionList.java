/*
 * Supplies the text for the numbered BPA error codes as a standard Java resource bundle, so a
 * caller can look up any piece of an error's message by a string key. Every key has the form
 * "exception.<code>.<field>", and each code in the table has five fields: severity, type, name,
 * description and fix. The codes fall into three numbered groups: 20001 to 20028 (with no 20004 to
 * 20006), 21001 to 21012, and 23001 to 23004. The single static table is handed to
 * ListResourceBundle through getContents, and ListResourceBundle answers every getString or
 * getObject call from the pairs it reads there.
 */
package oracle.bpa.common.exception.i18n;

import java.util.ListResourceBundle;

/**
 * List of Exceptions and warnings thrown by the Bpa util.
 */
public class BpaExceptionList extends ListResourceBundle
{
  /* 
  *	BPA EXCEPTION-CODE-LIST BEGIN
  */
  // key: 
  //       "exception.#{msgCode}.severity" -- severity of the exception
  //       "exception.#{msgCode}.type" -- exception type, for example: error
  //       "exception.#{msgCode}.name" -- short name of the exception
  //       "exception.#{msgCode}.description" -- description of the exception.  More detail.
  //       "exception.#{msgCode}.fix" -- suggested corrective action to resolve the exception.
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this when it first needs to resolve a key and copies the pairs into
    // its own lookup map. For example, getString("exception.20007.name") then returns "XSD not
    // found". A key that is not in the table, such as a code in the 20004 to 20006 gap, makes
    // getString throw MissingResourceException unless a parent bundle supplies it. Because the
    // shared static array is returned directly, every instance of this bundle reads the same
    // table.
    return contents;
  }

  /**
   * Each row is a two-element pair of String key and String value. ListResourceBundle rejects a
   * null key or null value with a NullPointerException when it loads the table, and if a key
   * appears twice, the later row wins. The order of rows has no effect on lookup. When adding a
   * code, add all five fields, because a caller that asks for a missing field gets
   * MissingResourceException rather than an empty string. Severity is stored as the string "1" and
   * type as "error" for every code shown, so a caller needing a number must parse it. The values
   * split with + are joined at compile time into one constant string. The escaped \' sequences are
   * plain apostrophes in the resulting text.
   */
  static final Object[][] contents =
    {
      {"exception.20001.severity", "1"},
	  {"exception.20001.type", "error"},
	  {"exception.20001.name", "Error while creating JAXBContext"},
	  {"exception.20001.description", "Attempt to create JAXBContext instance for bpel.xml marshalling/unmarshalling " + 
	    "resulted in an error"},
	  {"exception.20001.fix","Recheck if the jaxb path specified for BpelXml jaxbObjects is correct and if the path is loaded by the classloader. "
      + "Check if the error happens while marshalling/unmarshalling the document, due to invalid format"},
      {"exception.20002.severity", "1"},
	  {"exception.20002.type", "error"},
	  {"exception.20002.name", "Error while creating JAXBContext"},
	  {"exception.20002.description", "Attempt to create JAXBContext instance for Sensor marshalling/unmarshalling "+ 
	   "resulted in an error"},
	  {"exception.20002.fix","Recheck if the jaxb path specified for Sensor jaxbObjects is correct and if the path is loaded by the classloader. "
	   +"Check if the error happens while marshalling/unmarshalling the document, due to invalid format"},
      {"exception.20003.severity", "1"},
	  {"exception.20003.type", "error"},
	  {"exception.20003.name", "HumanTask marshalling JAXB error"},
	  {"exception.20003.description", "Attempt to create JAXBContext instance for HumanTask marshalling "+ 
	   "resulted in an error"},
	  {"exception.20003.fix","Recheck if the jaxb path specified for HumanTask jaxbObjects is correct and if the path is loaded by the classloader. "
	   +"Check if the task file being marshalled has the proper/acceptable format."},
	  {"exception.20007.severity", "1"},
      {"exception.20007.type", "error"},
      {"exception.20007.name", "XSD not found"},
      {"exception.20007.description", "One of the XSD's generated during export is not found in the classpath"},
      {"exception.20007.fix","Make sure all the required XSDs are available in the classpath i.e. xsds.jar is available in the classpath"},
      {"exception.20008.severity", "1"},
      {"exception.20008.type", "error"},
      {"exception.20008.name", "XSD Parsing exception"},
      {"exception.20008.description", "Error occurred when parsing the XSD available in the classpath"},
      {"exception.20008.fix","Check if any of the XSD\'s available in the classpath is invalid or cannot be parsed by the DomParser "},
      {"exception.20009.severity", "1"},
      {"exception.20009.type", "error"},
      {"exception.20009.name", "Error while generating XSDs from classpath"},
      {"exception.20009.description", "XSD could not be generated due to Exception while creating the XSDs from classpath"},
      {"exception.20009.fix","Recheck if any of the XSD's is unavailable or invalid or is not loaded by the classloader"},
      {"exception.20010.severity", "1"},
      {"exception.20010.type", "error"},
      {"exception.20010.name", "Task annotation document error"},
      {"exception.20010.description", "The task annotation document referenced does not have an annotation top level element"},
      {"exception.20010.fix","Check the Task annotation document referenced to ensure that it has an annotation element."},
      {"exception.20011.severity", "1"},
      {"exception.20011.type", "error"},
      {"exception.20011.name", "The Bpel Object does not have a type"},
      {"exception.20011.description", "The Bpel Object does not have any valid object type associated with it"},
      {"exception.20011.fix","Check the bpel model in BpaSuite to check it has been properly modeled or if has any invalid activities. If the problem " 
       + "persists it is due to a flaw in storing object metadata information in BPASuite"},
      {"exception.20012.severity", "1"},
      {"exception.20012.type", "error"},
      {"exception.20012.name", "The Attribute on a Bpel Object does not have a type"},
      {"exception.20012.description", "An attribute on the Bpel Object does not have attribute type associated with it"},
      {"exception.20012.fix","Verify the bpel model in BpaSuite to check it has been properly modeled or if it has any invalid activities. If the problem " 
       + "persists it is due to a flaw in storing object\'s metadata information in BPAsuite"},
      {"exception.20013.severity", "1"},
      {"exception.20013.type", "error"},
      {"exception.20013.name", "Business Process identifier unavailable on BPEL process "},
      {"exception.20013.description", "The BPEL Process does not have its associated Business Process identifier"},
      {"exception.20013.fix","Verify the bpel model in BpaSuite to check it has been properly transformed from the Business process. "
       + "Recheck if the transformation sets the process attributes as required if any of the attribute type names have changed internally"},
      {"exception.20014.severity", "1"},
      {"exception.20014.type", "error"},
      {"exception.20014.name", "BPEL Process identifier unavailable on BPEL process"},
      {"exception.20014.description", "The BPEL Process does not have its Process identifier as a process attribute"},
      {"exception.20014.fix","Verify the bpel model in BpaSuite to check it has been properly transformed from the Business process. "
       + "Recheck if the transformation sets the process attributes as required."},
      {"exception.20015.severity", "1"},
      {"exception.20015.type", "error"},
      {"exception.20015.name", "Filter unavailable on BPEL Process"},
      {"exception.20015.description", "The filter used in the Business process definition is not avaialable as a Process attribute on the BPEL Process"},
      {"exception.20015.fix","Verify the bpel model in BpaSuite to check it has been properly transformed from the Business process. "
       + "Recheck if the transformation sets the process attributes as required."},
      {"exception.20016.severity", "1"},
      {"exception.20016.type", "error"},
      {"exception.20016.name", "Label attribute on the bpel object is unavailable"},
      {"exception.20016.description", "The label attribute of the Bpel Object, which is mandatory, is unavailable"},
      {"exception.20016.fix","Recheck if the transformation sets the attrbutes of the bpel Object properly or if any of the attribute type names have changed internally"},
      {"exception.20017.severity", "1"},
      {"exception.20017.type", "error"},
      {"exception.20017.name", "\'Priority\' attribute on HumanTask object is unavailable"},
      {"exception.20017.description", "\'Priority\' attribute on the human task Object, which is mandatory, is unavailable"},
      {"exception.20017.fix","Recheck if the transformation sets the attrbutes of the bpel Object properly or if any of the attribute type names have changed internally"},
      {"exception.20018.severity", "1"},
      {"exception.20018.type", "error"},
      {"exception.20018.name", "\'Workflow Pattern\' attribute on HumanTask object is unavailable"},
      {"exception.20018.description", "The \'Workflow Pattern\' attribute on HumanTask object, which is mandatory, is unavailable"},
      {"exception.20018.fix","Recheck if the transformation sets the attrbutes of the bpel Object properly or if any of the attribute type names have changed internally"},
      {"exception.20019.severity", "1"},
      {"exception.20019.type", "error"},
      {"exception.20019.name", "\'Outcomes\' attribute on HumanTask object is unavailable"},
      {"exception.20019.description", " \'Outcomes\' attribute on HumanTask object, which is mandatory, is unavailable"},
      {"exception.20019.fix","Recheck if the transformation sets the attrbutes of the bpel Object properly or if any of the attribute type names have changed internally"},
      {"exception.20020.severity", "1"},
      {"exception.20020.type", "error"},
      {"exception.20020.name", "The \'Channel\' attribute on Notification object is unavailable"},
      {"exception.20020.description", "The \'Channel\' attribute on Notification object, which is mandatory, is unavailable"},
      {"exception.20020.fix","Recheck if the transformation sets the attrbutes of the bpel Object properly or if any of the attribute type names have changed internally"},
      {"exception.20021.severity", "1"},
      {"exception.20021.type", "error"},
      {"exception.20021.name", "The \'Receiver\' attribute on Notification object is unavailable"},
      {"exception.20021.description", "The \'Receiver\' attribute on Notification object, which is mandatory, is unavailable"},
      {"exception.20021.fix","Recheck if the transformation sets the attrbutes of the bpel Object properly or if any of the attribute type names have changed internally"},
      {"exception.20022.severity", "1"},
      {"exception.20022.type", "error"},
      {"exception.20022.name", " \'TransformTo\' attribute on AutomatedActivity object is unavailable"},
      {"exception.20022.description", "The  \'TransformTo\' attribute on AutomatedActivity object , which is mandatory, is unavailable"},
      {"exception.20022.fix","Recheck if the transformation sets the attrbutes of the bpel Object properly or if any of the attribute type names have changed internally"},
      {"exception.20023.severity", "1"},
      {"exception.20023.type", "error"},
      {"exception.20023.name", "The \'Outcome\' attribute on the Case connection is unavailable"},
      {"exception.20023.description", "The \'Outcome\' attribute on the Case connection, which is mandatory, is unavailable"},
      {"exception.20023.fix","Recheck if the transformation sets the attrbutes of the bpel Connection properly or if any of the attribute type names have changed internally"},
      {"exception.20024.severity", "1"},
      {"exception.20024.type", "error"},
      {"exception.20024.name", "Task Annotation File not found"},
      {"exception.20024.description", "The Annotation file associated with the human task metadata file is not found"},
      {"exception.20024.fix","Make sure every human task metadata file is accompanied by the business user annotation file for that human task. Check if the annotation file is available in the same path as the human task metadata file."},
      {"exception.20025.severity", "1"},
      {"exception.20025.type", "error"},
      {"exception.20025.name", "Task Annotation File Parsing exception"},
      {"exception.20025.description", "Error occurred when parsing the human task annotation file"},
      {"exception.20025.fix","Check the format of the human task annotation file to check if its a valid xml file."},
      {"exception.20026.severity", "1"},
      {"exception.20026.type", "error"},
      {"exception.20026.name", "Bpel XSD template Parsing exception"},
      {"exception.20026.description", "Error occurred when parsing the string template of the Bpel process xsd"},
      {"exception.20026.fix","Check the format of the bpel process xsd template string, if it represents a valid xml file."},
      {"exception.20027.severity", "1"},
      {"exception.20027.type", "error"},
      {"exception.20027.name", "Bpel XSD Parsing Runtime error"},
      {"exception.20027.description", "Error occurred when parsing the string template of the Bpel process xsd"},
      {"exception.20027.fix","Check the format of the bpel process xsd template string, if it represents a valid xml file. Further check if the StringReader is able to read from the string template."},
      {"exception.20028.severity", "1"},
      {"exception.20028.type", "error"},
      {"exception.20028.name", "\'Expiration Duration\' attribute on HumanTask object is of Improper format"},
      {"exception.20028.description", " \'Expiration Duration\' attribute on HumanTask object has incorrect format and hence could not be parsed"},
      {"exception.20028.fix","Recheck if the transformation sets the \'Expiration Duration\' attribute of the human task bpel object in the correct format or if any of the internal type names have changed"},

      {"exception.21001.severity", "1"},
	  {"exception.21001.type", "error"},
	  {"exception.21001.name", "Error while reading Bpel file"},
	  {"exception.21001.description", "Error while reading bpel file"},
	  {"exception.21001.fix","Check if the Bpel file is available at the location specified(In the zip archive) and if it is valid"},
	  {"exception.21002.severity", "1"},
      {"exception.21002.type", "error"},
      {"exception.21002.name", "Error in parsing Bpel file"},
      {"exception.21002.description", "Error when parsing the bpel file based upon the oracle standard bpel construct schema"},
      {"exception.21002.fix","Check if the bpel file is valid as per Oracle standards. Further check if there has been any change in the Bpel Object model used."},
      {"exception.21003.severity", "1"},
      {"exception.21003.type", "error"},
      {"exception.21003.name", "Process annotations unavailable for import"},
      {"exception.21003.description", "Attempt to deduce the business process and bpel process identifiers from the Process annotations failed"},
      {"exception.21003.fix","Check if the Bpel process has the annotations required at the process level for successful import. If not available, check the export module for process annotation generation errors, if the process had been generated from BPASuite"},     
      {"exception.21004.severity", "1"},
	  {"exception.21004.type", "error"},
	  {"exception.21004.name", "Decision Service JAXB context error"},
	  {"exception.21004.description", "Attempt to unmarshall/marshal the decision service file failed"},
	  {"exception.21004.fix","Check if the decision service file is valid/conforms to the schema. Further ensure that the schema/jaxbobject model hasnt changed"},
	  {"exception.21005.severity", "1"},
      {"exception.21005.type", "error"},
      {"exception.21005.name", "Human Task JAXB Context error"},
      {"exception.21005.description", "Attempt to unmarshall/marshal the human task file failed"},
      {"exception.21005.fix","Check if the human task file is valid/conforms to the schema. Further ensure that the schema/jaxbobject model hasnt changed"},
      {"exception.21006.severity", "1"},
      {"exception.21006.type", "error"},
      {"exception.21006.name", "Human Task File missing for import"},
      {"exception.21006.description", "Human Task file required for importing the human task is missing/unavailable"},
      {"exception.21006.fix","Check if the human task file associated with the human task activity in the process is avaialable in the zip file."},
      {"exception.21007.severity", "1"},
      {"exception.21007.type", "error"},
      {"exception.21007.name", "Decision Service file missing for import"},
      {"exception.21007.description", "Decision service file required for importing the decision services in the bpel process is missing"},
      {"exception.21007.fix","Check if the decision service file associated with the bpel process is avaialable in the zip file."},
      {"exception.21008.severity", "1"},
      {"exception.21008.type", "error"},
      {"exception.21008.name", "Notification payload missing/erroneous"},
      {"exception.21008.description", "Payload for the notification activity, which is required for importing the notification activity is missing"},
      {"exception.21008.fix","Check if the notification activity has the required payload associated with it and if the "+ 
       "payload has the mandatory attribute 'Receiver'"},
      {"exception.21009.severity", "1"},
      {"exception.21009.type", "error"},
      {"exception.21009.name", "\'Priority\' attribute associated with the HumanTask object is unavailable in task file"},
      {"exception.21009.description", "Attempt to read the \'Priority\' attribute for the human task Object, from the Task file associated with it failed"},
      {"exception.21009.fix","Check if the Priority attribute is available in the task file associated with the human task. If not provide the same."},
      {"exception.21010.severity", "1"},
      {"exception.21010.type", "error"},
      {"exception.21010.name", "\'Workflow Pattern\' attribute associated with the HumanTask object is unavailable in task file"},
      {"exception.21010.description", "Attempt to read the \'Workflow Pattern\' attribute for the human task Object, from the Task file associated with it failed"},
      {"exception.21010.fix","Check if the \'Workflow Pattern\' attribute is available in the task file associated with the human task. If not provide the same."},
      {"exception.21011.severity", "1"},
      {"exception.21011.type", "error"},
      {"exception.21011.name", "\'Outcomes\' attribute associated with the HumanTask object is unavailable in task file"},
      {"exception.21011.description", " Attempt to read the \'Outcomes\' attribute for the human task Object, from the Task file associated with it failed"},
      {"exception.21011.fix","Check if the \'Outcomes\' attribute is available in the task file associated with the human task. If not provide the same."},
      {"exception.21012.severity", "1"},
      {"exception.21012.type", "error"},
      {"exception.21012.name", "The \'Receiver\' associated with the Notification object is unavailable"},
      {"exception.21012.description", "Attempt to read the \'Receiver\' attribute for the Notification object from the notification payload failed"},
      {"exception.21012.fix","Check if the \'Receiver\' attribute is available in payload of the notification. If not provide the same."},

      {"exception.23001.severity", "1"},
	  {"exception.23001.type", "error"},
	  {"exception.23001.name", "Error in reading configuration file"},
	  {"exception.23001.description", "Error while reading the configuration file used for mapping type names for export/import "},
	  {"exception.23001.fix","Check if the configuration file is available/packaged in the utility jar file."},
	  {"exception.23002.severity", "1"},
      {"exception.23002.type", "error"},
      {"exception.23002.name", "Error in parsing configuration file"},
      {"exception.23002.description", "Error when parsing the configuration file based upon the configuration schema "},
      {"exception.23002.fix","Check if the configuration file confirms to the standard schema of the bpa team"},
      {"exception.23003.severity", "1"},
      {"exception.23003.type", "error"},
      {"exception.23003.name", "Error in parsing configuration file"},
      {"exception.23003.description", "Error when parsing the configuration file based upon the configuration schema "},
      {"exception.23003.fix","Check if the libraries required for the bpa utility have been correctly deployed"},
      {"exception.23004.severity", "1"},
      {"exception.23004.type", "error"},
      {"exception.23004.name", "The Workflow Pattern defined in the configuration file is invalid"},
      {"exception.23004.description", "The Workflow Pattern defined in the configuration file is invalid or has been erroneously parsed"},
      {"exception.23004.fix","Check if the configuration file is available/packaged in the utility jar file. " 
       + "Check if the configurationfile has the Workflow pattern properly defined. " 
       + "Check if the parsing of the config file is being done correctly."},      
    };
  /* 
  *	BPA EXCEPTION-CODE-LIST END
  */
}
