/* Stand-in for the maker's human-task model (.task files): namespace of its elements. */
@XmlSchema(namespace = "urn:bpasync:task", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.bpel.services.workflow.metadata.config.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
