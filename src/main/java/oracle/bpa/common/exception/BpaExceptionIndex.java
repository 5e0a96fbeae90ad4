package oracle.bpa.common.exception;

import oracle.bpa.common.log.BpaDiagnosticService;

/**
 * Error numbers used by the BPA exceptions and the mapping of
 * their ranges to component ids.
 */
public class BpaExceptionIndex {

  /* *************************************************************************
   * Below is internal range definitions for various component
   * *************************************************************************
   */
  private static int[] EXPORT_RANGE = new int[] { 20001, 21000 };
  /**
   * These ranges are inclusive at both ends and must stay disjoint, because getLogComponent
   * returns the first range that holds the number.
   */
  private static int[] IMPORT_RANGE = new int[] { 21001, 22000 };
  private static int[] MERGE_RANGE  = new int[] { 22001, 23000 };
  /**
   * UTIL_RANGE holds the BPA_UTIL_* codes 23001-23004 below.
   */
  private static int[] UTIL_RANGE   = new int[] { 23001, 24000 };

  /* *************************************************************************
   * Below is internal list of error constant used by Exception Framework.
   *
   * *************************************************************************
   */

  /**
   **BPA export errors defined in range 20001 - 21000
   **/
  /** BPA_EXPORT_BPELXML_JAXBCONTEXT_ERROR: BPA-20001
    *  Error creating the JAXBContext object
    *  for jaxb.index itbexport.xml.jaxb */
  public final static int BPA_EXPORT_BPELXML_JAXBCONTEXT_ERROR=20001;
  /** BPA_EXPORT_SENSOR_JAXBCONTEXT_ERROR: BPA-20002
    *  Error creating the JAXBContext object
    *  for jaxb.index itbexport.sensors.jaxb */
  public final static int BPA_EXPORT_SENSOR_JAXBCONTEXT_ERROR=20002;
  /** BPA_EXPORT_HT_JAXBCONTEXT_ERROR: BPA-20003
    *  Error creating the JAXBContext object
    *  for jaxb.index itbexport.humantask.jaxb */
  public final static int BPA_EXPORT_HT_JAXBCONTEXT_ERROR=20003;
  /** BPA_EXPORT_XSD_NOT_FOUND: BPA-20007
    *  Unable to find bradiff.xsd
    */
  public final static int BPA_EXPORT_XSD_NOT_FOUND=20007;
  /** BPA_EXPORT_XSD_PARSE_ERROR: BPA-20008
    *  Unable to parse bradiff.xsd
    */
  public final static int BPA_EXPORT_XSD_PARSE_ERROR=20008;
  /** BPA_EXPORT_XSD_GENERATION_ERROR: BPA-20009
    *  Unable to generate the final .xsd file
    */
  public final static int BPA_EXPORT_XSD_GENERATION_ERROR=20009;
  /** BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR: BPA-20010
    *  Error creating Task Annotation doc
    */
  public final static int BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR=20010;
  /** BPA_OBJECT_TYPE_MISSING_ERROR: BPA-20011
    *  BPA_OBJECT_TYPE attribute is missing for object in .mrd file
    */
  public final static int BPA_OBJECT_TYPE_MISSING_ERROR=20011;
  /** BPA_ATTRIBUTE_TYPE_MISSING_ERROR: BPA-20012
    *  BPA_ATTRIBUTE_TYPE attribute is missing for attribute in .mrd file
    */
  public final static int BPA_ATTRIBUTE_TYPE_MISSING_ERROR=20012;
  /** BPA_PROCESS_ATTR_BUSSPROCESSGUID_MISSING: BPA-20013
    *  Business Process GUID is missing
   */
  public final static int BPA_PROCESS_ATTR_BUSSPROCESSGUID_MISSING=20013;
  /** BPA_PROCESS_ATTR_BPELPROCESSGUID_MISSING: BPA-20014
    *  BPEL Process GUID is missing
   */
  public final static int BPA_PROCESS_ATTR_BPELPROCESSGUID_MISSING=20014;
  /** BPA_PROCESS_ATTR_FILTER_MISSING: BPA-20015
    *  A filter for this process is missing
   */
  public final static int BPA_PROCESS_ATTR_FILTER_MISSING=20015;
  /** BPA_OBJECT_LABEL_MISSING_ERROR: BPA-20016
    *  Label is missing for an object in br .mrd file
    */
  public final static int BPA_OBJECT_LABEL_MISSING_ERROR=20016;
  /** BPA_OBJECT_HT_PRIO_MISSING_ERROR: BPA-20017
    *  Task priority is missing for an object in br .mrd file
    */
  public final static int BPA_OBJECT_HT_PRIO_MISSING_ERROR=20017;
  /** BPA_OBJECT_HT_WFPATTERN_MISSING_ERROR: BPA-20018
    *  Task WF Pattern is missing for an object in br .mrd file
    */
  public final static int BPA_OBJECT_HT_WFPATTERN_MISSING_ERROR=20018;
  /** BPA_OBJECT_HT_OUTCOMES_MISSING_ERROR: BPA-20019
    *  Task Outcomes are missing for an object in br .mrd file
    */
  public final static int BPA_OBJECT_HT_OUTCOMES_MISSING_ERROR=20019;
  /**
   * These export codes must stay within 20001-21000 to be reported as component 0. A code placed
   * outside every range is reported as 4.
   */
  public final static int BPA_OBJECT_NOTIF_CHANNEL_MISSING_ERROR=20020;
  public final static int BPA_OBJECT_NOTIF_RECEIVER_MISSING_ERROR=20021;
  public final static int BPA_OBJECT_AA_TRANSFORMTO_MISSING_ERROR=20022;
  public final static int BPA_OBJECT_CASE_OUTCOME_MISSING_ERROR=20023;
  public final static int BPA_EXPORT_TASKANNOTN_FILE_NOT_FOUND=20024;
  public final static int BPA_EXPORT_TASKANNOTN_FILE_PARSE_ERROR=20025;
  public final static int BPA_EXPORT_BPEL_XSD_TEMPLATE_STRING_PARSE_ERROR=20026;
  public final static int BPA_EXPORT_BPEL_XSD_TEMPLATE_RUNTIME_PARSE_ERROR=20027;
  public final static int BPA_OBJECT_HT_EXPIRATION_FORMAT_ERROR=20028;

  /**
   **BPA import errors defined in range 21001 - 22000
   **/
  /** BPA_IMPORT_BPEL_FILE_READ_ERROR: BPA-21001
    *  BPEL File read error
    */
  public final static int BPA_IMPORT_BPEL_FILE_READ_ERROR=21001;
  /** BPA_IMPORT_BPEL_FILE_INVALID_ERROR: BPA-21002
    *  Neither BPELProcessGUID nor BPELProcessName TPanel annotation
    *  found for the BPEL File . Cannot generate `business` object
    */
  public final static int BPA_IMPORT_BPEL_FILE_INVALID_ERROR=21002;
  /** BPA_IMPORT_PROCESS_ANNOTN_MISSING_ERROR: BPA-21003
    *  $'<1>' process annotation missing in $'<2>'
    */
  public final static int BPA_IMPORT_PROCESS_ANNOTN_MISSING_ERROR=21003;
  /** BPA_IMPORT_DECS_JAXB_ERROR: BPA-21004
    *  Error creating the JAXBContext object
    *  for jaxb.index itbimport.decisionservice.jaxb
    */
  public final static int BPA_IMPORT_DECS_JAXB_ERROR=21004;
  /** BPA_IMPORT_HT_JAXB_ERROR: BPA-21005
    *  Error creating the JAXBContext object
    *  for jaxb.index itbimport.humantask.jaxb
    */
  public final static int BPA_IMPORT_HT_JAXB_ERROR=21005;
  /** BPA_IMPORT_HT_NO_TASK_FILE_ERROR: BPA-21006
    *  Could not read HT xml file
    */
  public final static int BPA_IMPORT_HT_NO_TASK_FILE_ERROR=21006;
  /** BPA_IMPORT_DECS_NO_DECS_FILE_ERROR: BPA-21007
    *  Could not read DECS xml file
    */
  public final static int BPA_IMPORT_DECS_NO_DECS_FILE_ERROR=21007;
  /** BPA_IMPORT_NOTIF_NO_PAYLOAD_ERROR: BPA-21008
    *  Could not process Notification Payload file
    */
  public final static int BPA_IMPORT_NOTIF_NO_PAYLOAD_ERROR=21008;
  /** BPA_IMPORT_HT_PRIO_MISSING_ERROR: BPA-21009
    *  Priority missing for the Task
    */
  public final static int BPA_IMPORT_HT_PRIO_MISSING_ERROR=21009;
  /** BPA_IMPORT_HT_WFPATTERN_MISSING_ERROR: BPA-21010
    *  WF Pattern missing for the Task
    */
  public final static int BPA_IMPORT_HT_WFPATTERN_MISSING_ERROR=21010;
  /** BPA_IMPORT_HT_OUTCOMES_MISSING_ERROR: BPA-21011
    *  Task Outcomes missing for the Task
    */
  public final static int BPA_IMPORT_HT_OUTCOMES_MISSING_ERROR=21011;
  /** BPA_IMPORT_NOTIF_RECEIVER_MISSING_ERROR: BPA-21012
   *  Task Receiver is missing for an object in br .mrd file
   */
  public final static int BPA_IMPORT_NOTIF_RECEIVER_MISSING_ERROR=21012;

  /**
   **BPA utility errors defined in range 23001 - 24000
   **/
  /** Error reading the configuration file
   */
  public final static int BPA_UTIL_CONFIG_FILE_READ_ERROR=23001;
  /** Configuration file does not contain all required information
   */
  public final static int BPA_UTIL_CONFIG_FILE_INVALID_CONFIG_ERROR=23002;
  /** Command line usage is invalid
   */
  public final static int BPA_UTIL_CONFIG_FILE_USAGE_ERROR=23003;
  /** Workflow patterns have not been configured
   */
  public final static int BPA_UTIL_WFPATTERN_CONFIG_ERROR=23004;


  /**
   * True when errno lies between range[0] and range[1] with both ends included. For example, 21000
   * falls in the export range and 21001 in the import range.
   */
  private static boolean between(int errno, int[] range)
  {
      return ( (errno >= range[0] && errno <= range[1]) );

  }

  // export 0, import 1, merge 2, utility 3, anything else 4
  public static int getLogComponent(int errno)
  {
    // Checks run export, import, merge, then utility. Since the ranges are disjoint, the order
    // does not change the result: 20028 gives 0, 21012 gives 1, 22500 gives 2, 23004 gives 3.
    if (between(errno, EXPORT_RANGE))
    {
      return BpaDiagnosticService.EXPORTCOMPONENT;
    }
    else if (between(errno, IMPORT_RANGE))
    {
      return BpaDiagnosticService.IMPORTCOMPONENT;
    }
    else if (between(errno, MERGE_RANGE))
    {
      return BpaDiagnosticService.MERGECOMPONENT;
    }
    else if (between(errno, UTIL_RANGE))
    {
      return BpaDiagnosticService.UTILCOMPONENT;
    }
    else
    {
      // Any number below 20001 or above 24000 gives 4, the same value the exception classes use as
      // their default component id.
      return BpaDiagnosticService.GENERALCOMPONENT;
    }
  }
}
