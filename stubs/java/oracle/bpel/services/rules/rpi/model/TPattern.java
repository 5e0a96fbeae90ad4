/* Stand-in for the maker's decision-service model: a pattern (Assert or Watch) of a decision service. */
package oracle.bpel.services.rules.rpi.model;

import java.util.ArrayList;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tPattern")
public class TPattern {

	@XmlAttribute
	protected TDecisionServicePatternName name;
	protected TArgumentList arguments = new TArgumentList();

	public TDecisionServicePatternName getName() {
		return name;
	}

	public TArgumentList getArguments() {
		return arguments;
	}

	// An Assert pattern holds a list of asserts and a Watch pattern one of watches, even when empty.
	void afterUnmarshal(Unmarshaller unmarshaller, Object parent) {
		if (name == TDecisionServicePatternName.ASSERT && arguments.getAssert() == null)
			arguments._assert = new ArrayList<TAssert>();
		if (name == TDecisionServicePatternName.WATCH && arguments.getWatch() == null)
			arguments.watch = new ArrayList<String>();
	}
}
