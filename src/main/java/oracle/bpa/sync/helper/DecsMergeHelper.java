/*
 * Merges decision-service settings from an analyst .decs file into an IT one, driven by
 * annotations on matching BPEL activities. mergeActivity takes one activity from each side and
 * finds each side's decision service name through getDecsInvokeName. For each of five analysis
 * properties (Catalog, Ruleset, Repository, Facts, Watch) that both sides have with different
 * values, it copies the analyst's setting into the IT wrapper. getMergedDecsFile then writes the
 * IT wrapper out, reflecting every mergeActivity call made before it. main runs one such merge
 * over fixed local files.
 */
package oracle.bpa.sync.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import oracle.bpa.common.helper.BpelFileWrapper;
import oracle.bpa.common.helper.DecsFileWrapper;
import oracle.bpa.sync.SyncLogger;
import oracle.tip.tools.ide.common.bpelparser.Activity;
import oracle.tip.tools.ide.common.bpelparser.Invoke;
import oracle.tip.tools.ide.common.bpelparser.Scope;
import oracle.tip.tools.ide.common.bpelparser.Sequence;
import oracle.tip.tools.ide.common.bpelparser.extension.annotation.Property;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

/**
 * This helper obtains unique decs units between the analyst and integration
 * team's versions, and merges the unique decs units.
 */



public class DecsMergeHelper {
	
	/**
	 * Receives every change; the analyst wrapper is only read.
	 */
	DecsFileWrapper m_decsFileWrapper_IT;
	DecsFileWrapper m_decsFileWrapper_Analyst;
	
	public DecsMergeHelper(InputStream decsFile_IT, InputStream decsFile_Analyst) {
		m_decsFileWrapper_IT = new DecsFileWrapper(decsFile_IT);
		m_decsFileWrapper_Analyst = new DecsFileWrapper(decsFile_Analyst);
	}
	
    /**
     * Both activities must be Scopes carrying an annotation with analysis properties, or the calls
     * below throw.
     */
    public void mergeActivity(Activity act_IT, Activity act_Analyst) {
    	log("DecsfileWrappers constructed");
    	List annots_IT = act_IT.getAnnotation().getAnalysis().getProperties();
    	List annots_Analyst = act_Analyst.getAnnotation().getAnalysis().getProperties();
    
    	// The names can differ between the sides; each is used only with its own file's wrapper.
    	String decsName_IT = getDecsInvokeName(act_IT);
    	String decsName_Analyst = getDecsInvokeName(act_Analyst);
    	
    	log(decsName_IT + " ---- "+ decsName_Analyst);
    	
    	// A property is merged only when both sides have it; one present on a single side leaves
    	// the IT file untouched. Example: Catalog C1 against C2 sets the IT catalog of decsName_IT
    	// to the analyst's catalog of decsName_Analyst, while C1 against C1 changes nothing.
    	if(getAnnotationValue(annots_IT,"Catalog") != null && getAnnotationValue(annots_Analyst,"Catalog") != null) {
    		log("Catalog :"+ getAnnotationValue(annots_IT,"Catalog") + " - "+ getAnnotationValue(annots_Analyst,"Catalog"));
	    	if(!getAnnotationValue(annots_IT,"Catalog").equals(getAnnotationValue(annots_Analyst,"Catalog")))
	    		m_decsFileWrapper_IT.setCatalog(decsName_IT, m_decsFileWrapper_Analyst.getCatalog(decsName_Analyst));
    	}
    	
    	if(getAnnotationValue(annots_IT,"Ruleset") != null && getAnnotationValue(annots_Analyst,"Ruleset") != null) {
    		log("Ruleset :"+ getAnnotationValue(annots_IT,"Ruleset") + " - "+ getAnnotationValue(annots_Analyst,"Ruleset"));
	    	if(!getAnnotationValue(annots_IT,"Ruleset").equals(getAnnotationValue(annots_Analyst,"Ruleset")))
	    		m_decsFileWrapper_IT.setRuleset(decsName_IT, m_decsFileWrapper_Analyst.getRuleset(decsName_Analyst));
    	}
    	
    	if(getAnnotationValue(annots_IT,"Repository") != null && getAnnotationValue(annots_Analyst,"Repository") != null) {
    		log("Repository :"+ getAnnotationValue(annots_IT,"Repository") + " - "+ getAnnotationValue(annots_Analyst,"Repository"));
	    	if(!getAnnotationValue(annots_IT,"Repository").equals(getAnnotationValue(annots_Analyst,"Repository")))
	    		m_decsFileWrapper_IT.setRepository(decsName_IT, m_decsFileWrapper_Analyst.getRepository(decsName_Analyst));
    	}
    	
    	if(getAnnotationValue(annots_IT,"Facts") != null && getAnnotationValue(annots_Analyst,"Facts") != null) {
    		log("Facts :"+ getAnnotationValue(annots_IT,"Facts") + " - "+ getAnnotationValue(annots_Analyst,"Facts"));
	    	if(!getAnnotationValue(annots_IT,"Facts").equals(getAnnotationValue(annots_Analyst,"Facts")))
	    		m_decsFileWrapper_IT.setFacts(decsName_IT, m_decsFileWrapper_Analyst.getFacts(decsName_Analyst));
    	}
    	
    	// The Watch annotation drives the watches setting.
    	if(getAnnotationValue(annots_IT,"Watch") != null && getAnnotationValue(annots_Analyst,"Watch") != null) {
    		log("Watch :"+ getAnnotationValue(annots_IT,"Watch") + " - "+ getAnnotationValue(annots_Analyst,"Watch"));
	    	if(!getAnnotationValue(annots_IT,"Watch").equals(getAnnotationValue(annots_Analyst,"Watch")))
	    		m_decsFileWrapper_IT.setWatches(decsName_IT, m_decsFileWrapper_Analyst.getWatches(decsName_Analyst));
    	}
    }
    
    /**
     * Returns the IT file with all changes made so far.
     */
    public Document getMergedDecsFile() {
    	return m_decsFileWrapper_IT.writeToDocument();
    }
    
    /**
     * Returns the value of the first property with the given name, or null for a null list, a null
     * name or no match.
     */
    private String getAnnotationValue(List annotationData, String annotationName) {
    	if(annotationData==null || annotationName == null)
    		return null;
    		
    	ListIterator l = annotationData.listIterator();
    	
    	while(l.hasNext()) {
    		Property data = (Property)l.next();
    		
    		if(data.getName().equals(annotationName))
    			return data.getValue();
    	}
    	return null;
    }
    
    /**
     * Searches the scope's direct children for Sequences, and inside each for its first direct
     * Invoke child; the search ends at the first Invoke found. The cast needs act to be a Scope,
     * and without such an Invoke the dereference at the end throws NullPointerException.
     */
    public String getDecsInvokeName(Activity act) {
    	Invoke decsInvoke = null;
    	Scope rule = (Scope)act;
    	Activity ruleAct;
    	Sequence ruleSeq;
    	Activity seqAct;
    	String decsName;

    	Iterator ruleIter = rule.getActivities();
    	while(ruleIter.hasNext()){
    		ruleAct = (Activity)ruleIter.next();
    		if(ruleAct instanceof Sequence) {
    			ruleSeq = (Sequence)ruleAct;
    			Iterator seqIter = ruleSeq.getActivities();
    			while(seqIter.hasNext()) {
    				seqAct = (Activity)seqIter.next();
    				if(seqAct instanceof Invoke) {
    					decsInvoke = (Invoke)seqAct;
    					break;
    				}
    			}
    			if(decsInvoke != null)
    				break;
    		}
    	}
    	decsName = decsInvoke.getPartnerLink().trim(); 
    	// Drops the last two characters of the trimmed partner link: "abcde" gives "abc"; names
    	// shorter than two characters throw.
    	decsName = decsName.substring(0,decsName.length()-2);
    	log("DecsName: "+ decsName);
    	return decsName;
    }
    

	public static void main(String[] args) throws FileNotFoundException, IOException {
		InputStream decsFile_IT = new FileInputStream(new File("C:/test/decsmerge/decisionservices_IT.decs"));
		InputStream decsFile_Analyst = new FileInputStream(new File("C:/test/decsmerge/decisionservices_Analyst.decs"));
		DecsMergeHelper decsMerge = new DecsMergeHelper(decsFile_IT, decsFile_Analyst);
		
		BpelFileWrapper bpelFile_IT = new BpelFileWrapper(new FileInputStream(new File("C:/test/decsmerge/OrderBooking_IT.bpel")));
		BpelFileWrapper bpelFile_Analyst = new BpelFileWrapper(new FileInputStream(new File("C:/test/decsmerge/OrderBooking_Analyst.bpel")));
		// The same fixed key selects the activity from both BPEL files.
		Activity act_IT = (Activity)bpelFile_IT.getActivityMap().get("c73627b6-4698-11db-7eb4-a60a8f145b7b");
		Activity act_Analyst = (Activity)bpelFile_Analyst.getActivityMap().get("c73627b6-4698-11db-7eb4-a60a8f145b7b");
		log("Calling merge");
		decsMerge.mergeActivity(act_IT, act_Analyst);
		// The cast assumes writeToDocument returns an XMLDocument, whose print writes the merged
		// file.
		XMLDocument doc = (XMLDocument)decsMerge.getMergedDecsFile();
		try (FileWriter writer = new FileWriter("C:/test/decsmerge/mergedfile.decs")) {
			doc.print(writer);
		}
	}
	
    private static void log(String msg) {
        SyncLogger.log(msg);
    }
}
