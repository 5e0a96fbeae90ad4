/* Stand-in for the maker's decision-service model: the arguments (asserted facts, watched objects)
 * of a pattern. */
package oracle.bpel.services.rules.rpi.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tArgumentList", propOrder = {"_assert", "watch"})
public class TArgumentList {

	@javax.xml.bind.annotation.XmlElement(name = "assert")
	// Left null when the pattern's XML holds no such element and the pattern is not of that kind
	// (see TPattern): callers test for null.
	protected List<TAssert> _assert;
	protected List<String> watch;

	public List<TAssert> getAssert() {
		return _assert;
	}

	public List<String> getWatch() {
		return watch;
	}
}
