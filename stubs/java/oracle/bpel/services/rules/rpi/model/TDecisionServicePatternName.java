/* Stand-in for the maker's decision-service model: the names a decision-service pattern can have. */
package oracle.bpel.services.rules.rpi.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tDecisionServicePatternName")
@XmlEnum
public enum TDecisionServicePatternName {
	@XmlEnumValue("Assert")
	ASSERT,
	@XmlEnumValue("Watch")
	WATCH
}
