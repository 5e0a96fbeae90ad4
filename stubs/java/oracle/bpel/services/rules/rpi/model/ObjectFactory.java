/* Stand-in for the maker's decision-service model: the JAXB object factory of the package. */
package oracle.bpel.services.rules.rpi.model;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public DecisionServices createDecisionServices() {
		return new DecisionServices();
	}

	public TAssert createTAssert() {
		return new TAssert();
	}
}
