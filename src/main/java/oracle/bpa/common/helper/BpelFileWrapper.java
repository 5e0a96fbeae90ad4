package oracle.bpa.common.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.bpa.common.exception.BpaException;
import oracle.bpa.common.exception.BpaExceptionIndex;
import oracle.bpa.common.exception.BpaRuntimeException;
import oracle.bpa.common.log.BpaDiagnosticService;
import oracle.tip.tools.ide.common.bpelparser.Activity;
import oracle.tip.tools.ide.common.bpelparser.ContainerActivity;
import oracle.tip.tools.ide.common.bpelparser.ParserContext;
import oracle.tip.tools.ide.common.bpelparser.extension.annotation.Property;
import oracle.tip.tools.ide.common.bpelparser.impl.ProcessImpl;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Wraps one parsed BPEL process and collects the activities whose analysis annotation carries a
 * BusinessId, keyed by that id.
 */
public class BpelFileWrapper {
	// represents the parsed process
	oracle.tip.tools.ide.common.bpelparser.Process process;
	
	// BpelFileWrapper stores the activity map, which has a mapping from GUID
	// (of an activity) to
	// the Activity
	
	HashMap activityMap;

	// values of the process analysis annotations
	String[] processAnnots;

	
	public static String ID = "BusinessId";
	public static String LAST_UPDATED = "LastUpdateDate";

	public BpelFileWrapper(InputStream bpelFileStream) {
		try {
			activityMap = new HashMap();
			// Two slots, filled by getProcessAnnotations with one value per analysis property
			// except the last; it grows when a process has more than three properties.
			processAnnots = new String[2];
			DOMParser domParser = new DOMParser();
			domParser.setPreserveWhitespace(false);
			domParser.parse(bpelFileStream);
			Document document = domParser.getDocument();
			process = new ProcessImpl();
			process.setDOMElement(document.getDocumentElement());
			ParserContext parserContext = process.createParserContext();
			process.readFromElement(document.getDocumentElement(), parserContext, true);
		} catch (SAXException e) {
			// A failed parse or read is logged and thrown, so no wrapper without a process is
			// returned.
			Object [] obj = {bpelFileStream};
			BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT,BpaDiagnosticService.DEBUG,"BpelFileWrapper","BpelFileWrapper(InputStream bpelFileStream)","The Bpel file cannot be parsed - check if it is invalid or the object model has changed");
			throw new BpaRuntimeException(BpaExceptionIndex.BPA_IMPORT_BPEL_FILE_INVALID_ERROR, BpaDiagnosticService.IMPORTCOMPONENT, obj, null, e );
			
		} catch (IOException exc){
			Object [] obj = {bpelFileStream};
			BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT,BpaDiagnosticService.DEBUG,"BpelFileWrapper","BpelFileWrapper(InputStream bpelFileStream)","The Bpel file cannot be read - check if the file is available or if its invalid");
			throw new BpaRuntimeException(BpaExceptionIndex.BPA_IMPORT_BPEL_FILE_READ_ERROR, BpaDiagnosticService.IMPORTCOMPONENT, obj, null, exc );
			
		}
	}

	/**
	 * Parses the process and returns the map from activity GUID to activity.
	 */
	public HashMap getActivityMap() {
		// Every call walks the tree again. Map keys are GUIDs, so a repeat walk replaces entries
		// rather than adding duplicates.
		parseTopLevel();
		
		//printing for debugging  
		printActivityMap();
		
		return activityMap;
	}
	
	/*
	 * Retrieves the values of the process analysis annotations as a String array.
	 */
	public String[] getProcessAnnotations() {
		int i = 0;
		if (process.getAnnotation()!= null){
			if (process.getAnnotation().getAnalysis() != null){
				List analsAnnots = process.getAnnotation().getAnalysis().getProperties();
				processAnnots = Arrays.copyOf(processAnnots, Math.max(processAnnots.length, analsAnnots.size() - 1));
				System.out.println("Process Annotations :");
				// With three properties, indices 0 and 1 are copied. With an empty list the bound
				// is -1 and nothing is copied.
				for(int j=0;j<analsAnnots.size() - 1;j++){     //the last property is skipped
					Property annot = (Property) analsAnnots.get(j);
					processAnnots[i++] = annot.getValue();
					System.out.println(annot.getName() + " - " + annot.getValue());
				}
				// Slots not written in this call keep their earlier value or null.
				return processAnnots;
			}
			else{
                BpaException exception = new BpaException(BpaExceptionIndex.BPA_IMPORT_PROCESS_ANNOTN_MISSING_ERROR);
                BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT, BpaDiagnosticService.ERRORS, exception);
				BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT,BpaDiagnosticService.DEBUG,"BpelFileWrapper","getProcessAnnotations()","Process annotations missing in the Bpel File. Check the Bpel File.");

			}
		}
		// Also reached when the process has no annotation at all; only a missing analysis section
		// is logged.
		return null;
	}


	/*
	 * Walks the activity tree starting from the top level sequence of the process.
	 */
	public void parseTopLevel() {
		
		log("Begin printing for: " + process.getName());
		Iterator children = process.getActivities();

		// pulls out the top level sequence, and goes in from there
		Activity topSequence = (Activity)children.next();
		log("top sequence name " + topSequence.getName());
		parseActivity(process, topSequence);
	}

	public void parseActivity(ContainerActivity root, Activity activity) {
		
		log("Begin printing for: " + activity.getName());
		
		// Added before its children, so the walk is depth-first pre-order. Activities without a
		// GUID are not mapped, but their children are still walked.
		addToMap(activity);
		
		if (activity instanceof ContainerActivity) {
			
			log(activity.getDOMElement().getTagName() + " is a container");
			Iterator children = ((ContainerActivity) activity).getActivities();
			while (children.hasNext()) {
				Activity child = (Activity) children.next();
				parseActivity((ContainerActivity) activity, child);
			}

		}
	}

	/*
	 * Reads the GUID and last updated date from the activity's analysis
	 * annotation and maps the GUID to the activity when both are present.
	 * Returns the GUID, or null if the activity has none.
	 */
	
	private String addToMap(Activity activity){
		
		if(activity.getAnnotation() != null &&
				activity.getAnnotation().getAnalysis() != null){
			// Get the activity annotations
			
			List annotations = activity.getAnnotation().getAnalysis().getProperties();
			
			log("addtoMap: " + activity.getName());
			log("  Printing annotation");			
			
			String guid = null;
			String lastUpdated = null;
			log(String.valueOf(annotations.size()));
			for (int i = 0; i < annotations.size(); i++) {
				Property annotationData = (Property) annotations.get(i);

					// pick out the guid and last updated date
					if (annotationData.getName().equals(BpelFileWrapper.ID)){
						guid = annotationData.getValue();
					}else if (annotationData.getName().equals(BpelFileWrapper.LAST_UPDATED)) {
						lastUpdated = annotationData.getValue();
					}

			}
			
			// no guid found, so this is probably a user generated activity
			if (guid == null) {
				log("Guid is null, assuming user generated activity");
				return null;
			}
			
			
			if (lastUpdated == null) {
				log("Warning, last updated date is null");
			}else {
				log("Adding to map: " + guid + ", " + lastUpdated);
				// put it all in the map
				activityMap.put(guid,activity);
			}
			
			// The guid is returned even when a missing last-updated date kept the activity out of
			// the map.
			return guid;
		}else {
			return null;	
		}		
	}

	private void log(String str) {
		System.out.println(str);
	}

	public void printAllMaps() {
		// Printing for testing
		printActivityMap();

	}
	
	private void printActivityMap() {
		//Printing for testing
		log("printing activityMap");
		// HashMap order is unspecified, so pairs may print in any order.
		Set guidSet = activityMap.keySet();
		Iterator iterator = guidSet.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			Activity value = (Activity) activityMap.get(key);
			log("pair: " + key + ", " + value.getName());
		}
	}
	
	public static void main(String[] args) throws IOException {
		BpelFileWrapper bpelFileWrapper;
		try (FileInputStream in = new FileInputStream(new File("C:/OrderBooking.bpel"))) {
			bpelFileWrapper = new BpelFileWrapper(in);
		}
		bpelFileWrapper.getProcessAnnotations();
		bpelFileWrapper.getActivityMap();
		bpelFileWrapper.printAllMaps();		
	}

}
