/* Stand-in for the maker's decision-service model: the kinds of rule repository. */
package oracle.bpel.services.rules.rpi.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tRuleEngineRepositoryType")
@XmlEnum
public enum TRuleEngineRepositoryType {
	FILE,
	@XmlEnumValue("WEBDAV")
	WEB_DAV
}
