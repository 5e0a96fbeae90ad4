/* Stand-in for the maker's decision-service model: the factory that reads and writes .decs files
 * through the Eclipse JAXB runtime. */
package oracle.bpel.services.rules.rpi;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.bpel.services.rules.rpi.model.ObjectFactory;

public class RuleEngineFactory {

	private static final RuleEngineFactory INSTANCE = new RuleEngineFactory();
	private final ObjectFactory objectFactory = new ObjectFactory();
	private JAXBContext context;

	public static RuleEngineFactory getInstance() {
		return INSTANCE;
	}

	public ObjectFactory getObjectFactory() {
		return objectFactory;
	}

	public Unmarshaller createUnmarshaller() throws JAXBException {
		return context().createUnmarshaller();
	}

	public Marshaller createMarshaller() throws JAXBException {
		return context().createMarshaller();
	}

	private synchronized JAXBContext context() throws JAXBException {
		if (context == null)
			context = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
		return context;
	}
}
