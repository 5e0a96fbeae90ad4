/* Stand-in for the maker's decision-service model (.decs files): namespace of its elements. */
@XmlSchema(namespace = "urn:bpasync:decisionservices", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.bpel.services.rules.rpi.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
