/*
 * Reads a decision-services XML stream into the rule engine's JAXB model, lets callers read or
 * overwrite the catalog, ruleset, repository, facts and watches of a service chosen by name, and
 * marshals the model back to a DOM document. Every lookup compares the trimmed service name with
 * the trimmed argument and skips services that have no name. Getters stop at the first matching
 * service, while setters change every service with that name. The constructor must succeed first,
 * because every method walks the service and provider lists it stores, and setters change the
 * objects that writeToDocument later marshals.
 */
package oracle.bpa.common.helper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.bpa.common.exception.BpaExceptionIndex;
import oracle.bpa.common.exception.BpaRuntimeException;
import oracle.bpa.common.log.BpaDiagnosticService;
import oracle.bpel.services.rules.rpi.RuleEngineFactory;
import oracle.bpel.services.rules.rpi.model.DecisionServices;
import oracle.bpel.services.rules.rpi.model.ObjectFactory;
import oracle.bpel.services.rules.rpi.model.TArgumentList;
import oracle.bpel.services.rules.rpi.model.TAssert;
import oracle.bpel.services.rules.rpi.model.TDecisionService;
import oracle.bpel.services.rules.rpi.model.TDecisionServicePatternName;
import oracle.bpel.services.rules.rpi.model.TPattern;
import oracle.bpel.services.rules.rpi.model.TRuleEngineProvider;
import oracle.bpel.services.rules.rpi.model.TRuleEngineRepository;
import oracle.bpel.services.rules.rpi.model.TRuleEngineRepositoryType;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

public class DecsFileWrapper {

	XMLDocument xmlDocument;
	DecisionServices decsServices;
	List decisionServices;
	List ruleEngProviders;	
	/**
	 * The factory supplies the unmarshaller, the marshaller and the object factory used to build
	 * new assert entries.
	 */
	RuleEngineFactory ruleEngineFactory = RuleEngineFactory.getInstance();
	ObjectFactory objectFactory = ruleEngineFactory.getObjectFactory();
	
	public DecsFileWrapper(InputStream decsStream){
		
		try {
			// If unmarshalling fails, the constructor throws, so no wrapper without services is
			// returned.
			Unmarshaller m = ruleEngineFactory.createUnmarshaller();
			decsServices = (DecisionServices)m.unmarshal(decsStream);
			// Services and rule engine providers are read once here; lookups and setters walk
			// these two lists rather than the root.
			decisionServices = decsServices.getDecisionService();
			ruleEngProviders = decsServices.getRuleEngineProvider();
			
			BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT, BpaDiagnosticService.DEBUG, "Unmarshalled");
	    } catch (JAXBException j) {
	    	
	    	Object [] obj = {decsStream};
            BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT, BpaDiagnosticService.DEBUG, "DecisionService Unmarshalling JAXB Exception :" + j.getMessage());
	    	throw new BpaRuntimeException(BpaExceptionIndex.BPA_IMPORT_DECS_JAXB_ERROR, BpaDiagnosticService.IMPORTCOMPONENT, obj, null, j );
	    }
		// Logged only on success; a failure has thrown above.
		BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT, BpaDiagnosticService.DEBUG, ".decs file unmarshalled");
	}
	
	/**
	 * Returns the catalog of the first matching service, or null if none matches; for example "
	 * Credit " finds a service named "Credit". The name argument must not be null, since it is
	 * trimmed on every pass.
	 */
	public String getCatalog(String decisionServiceName){
		
        ListIterator l = decisionServices.listIterator();
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();
        	if (decsService.getName() != null && decsService.getName().trim().equals(decisionServiceName.trim())){
            	return decsService.getCatalog();
            }            
        }
        return null;
	}
	
	//Ruleset
	public String getRuleset(String decisionServiceName){
		
        // Same matching as getCatalog; returns the first matching service's ruleset, or null.
        ListIterator l = decisionServices.listIterator();
        // go through the decision services 
        while(l.hasNext()){
        	
        	TDecisionService decsService = (TDecisionService)l.next();
        	if(decsService.getName()!=null && decsService.getName().trim().equals(decisionServiceName.trim())){

        		return decsService.getRuleset();
        	}
        }
        return null;
	}


	/**
	 * Resolves the service's provider reference against provider names, both trimmed, and answers
	 * by repository type: the file value for FILE, or url, user name and password joined as
	 * U&#&#N&#&#P for WEB_DAV. A provider of any other type is passed over and the search goes on,
	 * so null comes back when no service, provider or type matches.
	 */
	public String getRepository(String decisionServiceName){
		
        ListIterator l = decisionServices.listIterator();
        // go through the decision services
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();
        	if(decsService.getName() != null && decsService.getName().trim().equals(decisionServiceName.trim())){

            	// get the rule engine provider 
	        	String ref = decsService.getRuleEngineProviderReference();
	        	ListIterator i = ruleEngProviders.listIterator();
	        	// go through the rule engine providers
	        	while(i.hasNext()){
	        		
	        		TRuleEngineProvider ruleEng = (TRuleEngineProvider)i.next();
	        		if(ref.trim().equals(ruleEng.getName().trim())){

	        			TRuleEngineRepository repository = ruleEng.getRepository();
	            		if (repository.getType().equals(TRuleEngineRepositoryType.FILE)){

	            			return repository.getFile();
	            		}
	            		else if (repository.getType().equals(TRuleEngineRepositoryType.WEB_DAV)){

	            			// url, user name and password joined by the "&#&#" separator
	            			String rep = repository.getWebdav().getUrl()+"&#&#"+repository.getWebdav().getUsername()+"&#&#"+repository.getWebdav().getPassword();
	            			return rep;
	            		}
	        		}
	        	}
        	}
        }
        return null;
	}

	/**
	 * Collects the assert values of the first ASSERT pattern of the first matching service, in
	 * order. Null is returned when no service matches or the matching service has no ASSERT
	 * pattern.
	 */
	public List getFacts(String decisionServiceName){
		List facts = null;
        ListIterator l = decisionServices.listIterator();
        // go through the decision services
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();
        	if(decsService.getName()!=null && decsService.getName().trim().equals(decisionServiceName.trim())){

            	List patterns = decsService.getPattern();
            	ListIterator iter = patterns.listIterator();
            	// go through patterns(actions)
            	while(iter.hasNext()){
            		TPattern pattern = (TPattern)iter.next();
            		// if pattern name is assert
            		if(pattern.getName().equals(TDecisionServicePatternName.ASSERT))
            		{
            			facts = new ArrayList();
            			TArgumentList args = pattern.getArguments();
            			List asserts = args.getAssert();
            			ListIterator i = asserts.listIterator();
            			while(i.hasNext()){
            				TAssert assertion = (TAssert)i.next();
            				facts.add(assertion.getValue());
            			}
            			return facts;
            		}
            	}
            	// Later services with the same name are not searched once the first match has no
            	// ASSERT pattern.
            	return facts;
        	}
        }
        return facts;
	}

	/**
	 * Mirrors getFacts for the WATCH pattern; each watch entry is cast to String, and null means
	 * no matching service or no WATCH pattern.
	 */
	public List getWatches(String decisionServiceName){
		
		List watches = null;
        ListIterator l = decisionServices.listIterator();
        // go through the decision services
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();
        	if(decsService.getName()!=null && decsService.getName().trim().equals(decisionServiceName.trim())){

            	List patterns = decsService.getPattern();
            	ListIterator iter = patterns.listIterator();
            	// go through patterns(actions)
            	while(iter.hasNext()){
            		TPattern pattern = (TPattern)iter.next();
            		// if pattern name is watch
            		if(pattern.getName().equals(TDecisionServicePatternName.WATCH))
            		{
            			watches = new ArrayList();
            			TArgumentList args = pattern.getArguments();
            			List watchList = args.getWatch();
            			ListIterator i = watchList.listIterator();
            			while(i.hasNext()){

            				watches.add((String)i.next());
            			}
            			return watches;
            		}
            	}
            	return watches;
        	}
        }
        return watches;	
	}

	/**
	 * Unlike getCatalog, this sets the catalog on every service whose trimmed name matches; with
	 * no match nothing changes.
	 */
	public void setCatalog(String decisionServiceName, String catalog){
		
        ListIterator l = decisionServices.listIterator();
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();
        	if (decsService.getName() != null && decsService.getName().trim().equals(decisionServiceName.trim())){
            	decsService.setCatalog(catalog);
            }            
        }
	}
	
	
	/**
	 * Sets the ruleset on every matching service, like setCatalog.
	 */
	public void setRuleset(String decisionServiceName, String ruleSet){
		
        ListIterator l = decisionServices.listIterator();
        // go through the decision services 
        while(l.hasNext()){
        	
        	TDecisionService decsService = (TDecisionService)l.next();
        	if(decsService.getName()!=null && decsService.getName().trim().equals(decisionServiceName.trim())){
        		decsService.setRuleset(ruleSet);
        	}
        }
	}


	/**
	 * For each matching service, every provider named by its reference gets a FILE repository
	 * holding rep, whatever type it had; afterwards getRepository returns rep itself instead of a
	 * joined WebDAV string.
	 */
	public void setRepository(String decisionServiceName, String rep){
		
        ListIterator l = decisionServices.listIterator();
        // go through the decision services
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();
        	if(decsService.getName() != null && decsService.getName().trim().equals(decisionServiceName.trim())){

            	// get the rule engine provider 
	        	String ref = decsService.getRuleEngineProviderReference();
	        	ListIterator i = ruleEngProviders.listIterator();
	        	// go through the rule engine providers
	        	while(i.hasNext()){
	        		TRuleEngineProvider ruleEng = (TRuleEngineProvider)i.next();
	        		if(ref.trim().equals(ruleEng.getName().trim())){

	        			TRuleEngineRepository repository = ruleEng.getRepository();
	        				repository.setType(TRuleEngineRepositoryType.FILE);
	            			repository.setFile(rep);
	        		}
	        	}
        	}
        }
	}

	/**
	 * Replaces the asserts of every pattern of each matching service, whatever the pattern's name,
	 * as long as its assert list is not null. Each element of facts must be a String and becomes a
	 * new TAssert, in the list's order.
	 */
	public void setFacts(String decisionServiceName, List facts){
		
        ListIterator l = decisionServices.listIterator();
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();

        	if(decsService.getName()!=null && decsService.getName().trim().equals(decisionServiceName.trim())){

        		List patterns = decsService.getPattern();
            	ListIterator iter = patterns.listIterator();
            	while(iter.hasNext()){
            		TPattern pattern = (TPattern)iter.next();
            		TArgumentList args = pattern.getArguments();
            		List asserts = args.getAssert();
            		if(asserts != null){	                       		
            			// Cleared first so the old asserts are replaced rather than added to.
            			asserts.clear();
            			ListIterator iterator = facts.listIterator();
            			while(iterator.hasNext()){
            				TAssert assertion = objectFactory.createTAssert();
            				assertion.setValue((String)iterator.next());
            				asserts.add(assertion);
            			}
            		}
            	}	
        	}
        }
	}

	
	/**
	 * Replaces the watch lists of all patterns of each matching service in the same way as
	 * setFacts, copying the given strings in order.
	 */
	public void setWatches(String decisionServiceName, List watch){
		
        ListIterator l = decisionServices.listIterator();
        while(l.hasNext()){
        	TDecisionService decsService = (TDecisionService)l.next();
        	if(decsService.getName()!=null && decsService.getName().trim().equals(decisionServiceName.trim())){
            	List patterns = decsService.getPattern();
            	ListIterator iter = patterns.listIterator();
            	while(iter.hasNext()){
            		TPattern pattern = (TPattern)iter.next();
            		TArgumentList args = pattern.getArguments();
            		List watches = args.getWatch();
            		if(watches != null){	                       		
            			watches.clear();
            			ListIterator iterator = watch.listIterator();
            			while(iterator.hasNext()){
            				watches.add((String)iterator.next());
            			}
            		}
            	}
        	}
        }	
	}
	
	public Document writeToDocument(){
		// A fresh document on each call. A marshalling failure is thrown rather than returned as
		// an empty document.
		XMLDocument xmlDocument = new XMLDocument();
		try {
			Marshaller m = ruleEngineFactory.createMarshaller();
	        // The whole root is marshalled, so changes made through the setters are in the
	        // returned document.
	        m.marshal(decsServices, xmlDocument);
		} catch (JAXBException j) {
		    	
		    	Object [] obj = {decsServices};
		        BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT, BpaDiagnosticService.DEBUG, "Decision service marshalling JAXB Exception :" + j.getMessage());
		    	throw new BpaRuntimeException(BpaExceptionIndex.BPA_IMPORT_DECS_JAXB_ERROR, BpaDiagnosticService.IMPORTCOMPONENT, obj, null, j );
		 }
		return xmlDocument;
	}
}
