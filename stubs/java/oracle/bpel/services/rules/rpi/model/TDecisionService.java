/* Stand-in for the maker's decision-service model: one decisionService of a .decs file. */
package oracle.bpel.services.rules.rpi.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDecisionService", propOrder = {"catalog", "ruleset", "pattern"})
public class TDecisionService {

	@XmlAttribute
	protected String name;
	@XmlAttribute
	protected String ruleEngineProviderReference;
	protected String catalog;
	protected String ruleset;
	protected List<TPattern> pattern = new ArrayList<TPattern>();

	public String getName() {
		return name;
	}

	public String getRuleEngineProviderReference() {
		return ruleEngineProviderReference;
	}

	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public String getRuleset() {
		return ruleset;
	}

	public void setRuleset(String ruleset) {
		this.ruleset = ruleset;
	}

	public List<TPattern> getPattern() {
		return pattern;
	}
}
