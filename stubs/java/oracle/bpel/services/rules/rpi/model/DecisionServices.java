/* Stand-in for the maker's decision-service model: the decisionServices root of a .decs file. */
package oracle.bpel.services.rules.rpi.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "decisionServices")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"ruleEngineProvider", "decisionService"})
public class DecisionServices {

	@XmlElement(name = "ruleEngineProvider")
	protected List<TRuleEngineProvider> ruleEngineProvider = new ArrayList<TRuleEngineProvider>();
	@XmlElement(name = "decisionService")
	protected List<TDecisionService> decisionService = new ArrayList<TDecisionService>();

	public List<TRuleEngineProvider> getRuleEngineProvider() {
		return ruleEngineProvider;
	}

	public List<TDecisionService> getDecisionService() {
		return decisionService;
	}
}
