/* Stand-in for the maker's decision-service model: a ruleEngineProvider of a .decs file. */
package oracle.bpel.services.rules.rpi.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tRuleEngineProvider")
public class TRuleEngineProvider {

	@XmlAttribute
	protected String name;
	protected TRuleEngineRepository repository;

	public String getName() {
		return name;
	}

	public TRuleEngineRepository getRepository() {
		return repository;
	}
}
